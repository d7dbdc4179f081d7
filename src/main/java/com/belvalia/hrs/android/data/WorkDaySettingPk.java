/*
 * Wraps one nullable Integer setting id as a key: equals and hashCode depend only on it, with two
 * null ids counting as equal, and toString renders the simple class name, the hex identity hash
 * and the id.
 */
package com.belvalia.hrs.android.data;

public class WorkDaySettingPk {

    private java.lang.Integer settingOid = null;

    public WorkDaySettingPk() {

    }

    public WorkDaySettingPk(java.lang.Integer settingOid) {
        this.settingOid = settingOid;
    }

    public java.lang.Integer getSettingOid() {
        return settingOid;
    }

    /**
     * Instances of different runtime classes, including subclasses, are never equal, even with the
     * same settingOid.
     */
    public boolean equals(java.lang.Object arg1) {
        if (this == arg1)
            return true;
        else if (arg1 == null)
            return false;
        else if (getClass() != arg1.getClass())
            return false;
        WorkDaySettingPk pk = (WorkDaySettingPk) arg1;
        if (settingOid == null) {
            if (pk.settingOid != null)
                return false;
        }
        else if (!settingOid.equals(pk.settingOid))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For settingOid 12 this gives 31*1+12 = 43; a null id gives 31.
        result = prime * result + ((settingOid == null) ? 0 : settingOid.hashCode());
        return result;
    }

    public java.lang.String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("settingOid=");
        buffer.append(new StringBuilder().append(settingOid == null ? "<null>" : settingOid).append(",").toString());
        // Drops the comma appended on the line before, so a settingOid of 12 leaves the text
        // ending in "[settingOid=12]" after the closing bracket.
        if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1)
            buffer.delete(buffer.length() - 1, buffer.length());
        buffer.append("]");
        return (buffer.toString());
    }
}
