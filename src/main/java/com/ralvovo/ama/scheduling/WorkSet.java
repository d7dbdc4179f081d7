package com.ralvovo.ama.scheduling;

/**
 * In LoopWorker, init is called first with the taken work and again for each replacement, then add
 * for each grouped work.
 */
public interface WorkSet<W extends Work>
{
	/**
	 * initiate a work set with a work
	 * @param work init work
	 */
	public void init(W work);

	/**
	 * @return the size of the work set
	 */
	public int size();

	/**
	 * add a work to the work set
	 * @param work the new work
	 */
	public void add(W work);

	/**
	 * clean all the work in the work set
	 */
	public void clear();

}
