/*
 * Public no-argument concrete form of DepDataForTeamCoreData; it adds no fields or behavior.
 */
package com.belvalia.hrs.android.data;

@SuppressWarnings("unused")
public class DepDataForTeamData extends DepDataForTeamCoreData {

	public DepDataForTeamData() {}
}
