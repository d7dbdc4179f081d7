/*
 * Wraps a social-profile record's Integer id as a value key whose equality and hash depend only on
 * that id. A null id matches only another null id. toString prints the class name, identity hash
 * and id, so keys can be told apart in logs and used safely as map keys.
 */
package com.cydador.crm.android.data;

/**
 * Key of a SocialInfo, made of its socialInfoOid.
 */
public class SocialInfoPk {
    private Integer socialInfoOid = null;

    public SocialInfoPk() {
    }

    public SocialInfoPk(Integer socialInfoOid) {
        this.socialInfoOid = socialInfoOid;
    }

    public Integer getSocialInfoOid() {
        return socialInfoOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because classes must match exactly, a subclass instance never compares equal, which
        // keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        SocialInfoPk other = (SocialInfoPk) obj;
        if (socialInfoOid == null) {
            if (other.socialInfoOid != null)
                return false;
        } else if (!socialInfoOid.equals(other.socialInfoOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With the single field this is 31 plus the id's hash: id 3 gives 34 and a null id gives
        // 31.
        result = prime * result + ((socialInfoOid == null) ? 0 : socialInfoOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null id appears as <null>. The appended comma is cut by the next check, giving
        // SocialInfoPk@hash[socialInfoOid=3] for id 3.
        sb.append("socialInfoOid=").append(socialInfoOid == null ? "<null>" : socialInfoOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
