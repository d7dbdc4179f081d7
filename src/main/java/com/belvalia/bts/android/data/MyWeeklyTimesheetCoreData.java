/*
 * Serializable container holding a list of timesheet records and a list of projects, with a copy
 * constructor and a debug string that also serves as toString.
 */
package com.belvalia.bts.android.data;

import java.util.List;

public abstract class MyWeeklyTimesheetCoreData extends com.ralvovo.ama.data.AmaData implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

    public MyWeeklyTimesheetCoreData() {}

	public List<TimesheetEbo> timesheets = null;

	public List<ProjectEbo> projects = null;

    /**
     * Copies the list references, not the lists, so both objects share the same lists; a null
     * argument throws NullPointerException.
     */
    public MyWeeklyTimesheetCoreData(MyWeeklyTimesheetCoreData other) throws Exception {
        this.timesheets = other.timesheets;
        this.projects = other.projects;
    }

    /**
     * Prints both lists through their own toString, so every element is printed as well.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("timesheets=");
            sb.append(timesheets);
            sb.append(",");
            sb.append("projects=");
            sb.append(projects);
            sb.append("]");
        } catch (Exception e) {
            // On failure logs at debug level and still returns the partial text.
            android.util.Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    public String toString() {
        return dbgstr();
    }
}
