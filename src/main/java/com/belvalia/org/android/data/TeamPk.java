/*
 * Value key holding one nullable teamOid. Two keys are equal when they are of exactly the same
 * class and their teamOid values are equal or both null, and hashCode agrees with that.
 */
package com.belvalia.org.android.data;

/**
 * Key of a Team, made of its teamOid.
 */
public class TeamPk {
    private Integer teamOid = null;

    public TeamPk() {
    }

    public TeamPk(Integer teamOid) {
        this.teamOid = teamOid;
    }

    public Integer getTeamOid() {
        return teamOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing exact classes means an instance of a subclass never equals a TeamPk.
        if (getClass() != obj.getClass())
            return false;
        TeamPk other = (TeamPk) obj;
        if (teamOid == null) {
            if (other.teamOid != null)
                return false;
        } else if (!teamOid.equals(other.teamOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null teamOid hashes to 31, and teamOid 7 hashes to 38 (31 * 1 + 7).
        result = prime * result + ((teamOid == null) ? 0 : teamOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null teamOid prints as "<null>". The trailing comma is removed below, giving for
        // example "TeamPk@1b6d3586[teamOid=7]".
        sb.append("teamOid=").append(teamOid == null ? "<null>" : teamOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
