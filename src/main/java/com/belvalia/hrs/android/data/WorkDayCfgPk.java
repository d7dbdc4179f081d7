/*
 * Serves as a key whose only field, svcName, starts as "hrs" and has no setter or constructor
 * here, so equality, hashing and the printed form all depend on that one string.
 */
package com.belvalia.hrs.android.data;

public class WorkDayCfgPk {
    private String svcName = "hrs";

    public String getSvcName() {
        return svcName;
    }

    /**
     * A null svcName equals only another null; otherwise String.equals decides, and an object of a
     * different runtime class is never equal.
     */
    public boolean equals(java.lang.Object arg1) {
        if (this == arg1)
            return true;
        else if (arg1 == null)
            return false;
        else if (getClass() != arg1.getClass())
            return false;
        WorkDayCfgPk pk = (WorkDayCfgPk) arg1;
        if (svcName == null) {
            if (pk.svcName != null)
                return false;
        }
        else if (!svcName.equals(pk.svcName))
            return false;
        return true;
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((svcName == null) ? 0 : svcName.hashCode());
        return result;
    }

    public java.lang.String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName());
        buffer.append('@');
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("svcName=");
        buffer.append(new StringBuilder().append(svcName == null ? "<null>" : svcName).append(",").toString());
        // Strips the comma appended just before, so the text ends as "[svcName=hrs]" once the
        // bracket is added.
        if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1)
            buffer.delete(buffer.length() - 1, buffer.length());
        buffer.append("]");
        return (buffer.toString());
    }
}
