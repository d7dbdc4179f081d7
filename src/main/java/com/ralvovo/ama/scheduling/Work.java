/*
 * Base work item whose replace, ignore and batch-group checks all return false, so unoverridden
 * work is never merged in a batch.
 */
package com.ralvovo.ama.scheduling;

public class Work
{

	public <W extends Work> boolean canBeReplaceWith(W another)
	{
		return false;
	}

	public <W extends Work> boolean canBeIgnoredWith(W another)
	{
		return false;
	}

	public <W extends Work> boolean inSameBatchGroup(W another)
	{
		return false;
	}
}
