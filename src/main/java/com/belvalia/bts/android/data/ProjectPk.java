/*
 * Wraps a project's prjOid as a value key whose equality and hash follow that oid.
 */
package com.belvalia.bts.android.data;

/**
 * This is a simple Java Bean Object that represents primary key for class ProjectEbo.
 */
public class ProjectPk {
    /**
     * Set only through the constructor; the no-argument constructor leaves it null.
     */
    private  Integer prjOid = null;

    public ProjectPk() {
    }

    public ProjectPk(Integer prjOid) {
        this.prjOid = prjOid;
    }

    public Integer getPrjOid() {
        return prjOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals a ProjectPk.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ProjectPk other =(ProjectPk) obj;
        // Two null oids count as equal.
        if (prjOid == null) {
          if (other.prjOid != null) {
                return false;
            }
        }
        else if (!prjOid.equals(other.prjOid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // An Integer hashes to its value, so prjOid 7 gives 31 + 7 = 38, and null gives 31.
        result = prime * result + ((prjOid == null)? 0 : prjOid.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer aBuf = new StringBuffer();
        aBuf.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        aBuf.append("prjOid").append('=').append(this.prjOid==null?"<null>":this.prjOid).append(",");
        // Drops the trailing comma, giving text such as ProjectPk@<hex>[prjOid=7].
        if(aBuf.length()>0 && aBuf.lastIndexOf(",")==(aBuf.length()-1)) aBuf.delete(aBuf.length()-1, aBuf.length());
        aBuf.append("]");
        
        return aBuf.toString();
    }

}
