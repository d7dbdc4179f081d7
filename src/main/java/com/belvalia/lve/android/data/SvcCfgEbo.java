/*
 * Instantiable SvcCfgCoreEbo that adds no fields and no behavior.
 */
package com.belvalia.lve.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo
{
	public SvcCfgEbo()
	{
	}
}
