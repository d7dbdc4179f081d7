/*
 * Turns the Integer jobTypeOid of a JobType into a value key, so keys from equal oids are equal
 * and hash alike.
 */
package com.belvalia.hrs.android.data;

/**
 * Key of a JobType, made of its jobTypeOid.
 */
public class JobTypePk {
    /**
     * Nullable; stays null with the no-argument constructor, and there is no setter.
     */
    private Integer jobTypeOid = null;

    public JobTypePk() {
    }

    public JobTypePk(Integer jobTypeOid) {
        this.jobTypeOid = jobTypeOid;
    }

    public Integer getJobTypeOid() {
        return jobTypeOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes, so a JobTitlePk holding the same number is not equal to a
        // JobTypePk.
        if (getClass() != obj.getClass())
            return false;
        JobTypePk other = (JobTypePk) obj;
        if (jobTypeOid == null) {
            if (other.jobTypeOid != null)
                return false;
        } else if (!jobTypeOid.equals(other.jobTypeOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // jobTypeOid 4 yields 31 * 1 + 4 = 35, and null yields 31.
        result = prime * result + ((jobTypeOid == null) ? 0 : jobTypeOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("jobTypeOid=").append(jobTypeOid == null ? "<null>" : jobTypeOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // Trims the comma the field append always leaves, giving JobTypePk@<identity
            // hash>[jobTypeOid=4].
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
