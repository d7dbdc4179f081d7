/*
 * Identifies a JobTitle by its Integer jobTitleOid and compares, hashes and prints keys by that
 * single value.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a JobTitle, made of its jobTitleOid.
 */
public class JobTitlePk {
    private Integer jobTitleOid = null;

    public JobTitlePk() {
    }

    public JobTitlePk(Integer jobTitleOid) {
        this.jobTitleOid = jobTitleOid;
    }

    public Integer getJobTitleOid() {
        return jobTitleOid;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; null, and any object of another class including
        // a subclass, give false.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        JobTitlePk other = (JobTitlePk) obj;
        // A null jobTitleOid equals only another null; non-null values go through Integer.equals,
        // so the value, not object identity, decides.
        if (jobTitleOid == null) {
            if (other.jobTitleOid != null)
                return false;
        } else if (!jobTitleOid.equals(other.jobTitleOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // jobTitleOid 11 gives 31 * 1 + 11 = 42, and null gives 31.
        result = prime * result + ((jobTitleOid == null) ? 0 : jobTitleOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // Null prints as <null>; the trailing comma is trimmed next, giving [jobTitleOid=11] for
        // oid 11.
        sb.append("jobTitleOid=").append(jobTitleOid == null ? "<null>" : jobTitleOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
