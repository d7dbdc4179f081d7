/*
 * Wraps the single logOid key with value-based equals, hashCode and a debug string, so two keys
 * can be compared or used in hash collections.
 */
package com.belvalia.bdd.api.android.data;

public class ContactUploadLogPk  {

    private java.lang.Integer logOid = null;



    public ContactUploadLogPk() {
    }



    public ContactUploadLogPk(java.lang.Integer logOid) {
        this.logOid = logOid;
    }


    public java.lang.Integer getLogOid() {
        return this.logOid;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so a subclass instance never equals a plain
        // ContactUploadLogPk even when logOid is the same.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        ContactUploadLogPk other = (ContactUploadLogPk) obj;

        // Two keys whose logOid is null count as equal.
        if (this.logOid == null) {
            if (other.logOid != null) {
                return false;
            }
        } else if (!this.logOid.equals(other.logOid)) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // For logOid 7 this gives 31 * 1 + 7 = 38, and a null logOid gives 31.
        result = prime * result + ( (this.logOid == null) ? 0 : this.logOid.hashCode() );


        return result;
    }

    @Override
    public String toString() {
        StringBuffer dbgstr = new StringBuffer();
        dbgstr.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

        dbgstr.append("logOid").append('=').append((this.logOid == null) ? "<null>" : this.logOid).append(",");


        // Drops the trailing comma left by the last field, so the output ends logOid=<null>]
        // rather than logOid=<null>,].
        if (dbgstr.length() > 0 && dbgstr.lastIndexOf(",") == (dbgstr.length() - 1))
        dbgstr.delete(dbgstr.length() - 1, dbgstr.length());
        dbgstr.append("]");

        return dbgstr.toString();
    }
}
