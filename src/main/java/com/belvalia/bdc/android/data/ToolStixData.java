/*
 * Concrete count type with the fields of ToolStixCoreData and a no-argument constructor only.
 */
package com.belvalia.bdc.android.data;

public class ToolStixData extends ToolStixCoreData
{
	public ToolStixData()
	{
		super();
	}
}
