/*
 * Instantiable UpcomingLeaveReqCoreEbo with a public no-argument constructor and nothing added.
 */
package com.belvalia.lve.android.data;

public class UpcomingLeaveReqEbo extends UpcomingLeaveReqCoreEbo
{
	public UpcomingLeaveReqEbo()
	{
	}
}
