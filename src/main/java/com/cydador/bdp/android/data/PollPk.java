package com.cydador.bdp.android.data;

/**
 * Key of a Poll, made of its pollOid.
 */
public class PollPk {
    private Integer pollOid = null;

    public PollPk() {
    }

    public PollPk(Integer pollOid) {
        this.pollOid = pollOid;
    }

    public Integer getPollOid() {
        return pollOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PollPk other = (PollPk) obj;
        if (pollOid == null) {
            if (other.pollOid != null)
                return false;
        } else if (!pollOid.equals(other.pollOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((pollOid == null) ? 0 : pollOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("pollOid=").append(pollOid == null ? "<null>" : pollOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
