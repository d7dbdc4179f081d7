/*
 * Holds the single logOid key of a log entry; equals and hashCode depend only on that value, so
 * two keys built from the same number match in hash-based collections.
 */
package com.cydador.acc.android.data;

public class AppLogPk {

	/**
     * Auto Generated class field for [logOid] extracted from database.
     */
	private Integer logOid = null;
	

    public AppLogPk(){}
	
	public AppLogPk(Integer logOid){
	    
        this.logOid = logOid;
	}
	
	public Integer getLogOid() {
        return this.logOid;
    }
	
	/**
	 * Matches only another object of exactly this class with an equal logOid; two null keys count
	 * as equal.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        AppLogPk other = (AppLogPk) o;
        
        if (this.logOid == null) {
            if (other.logOid != null)
                return false;
        }else{
            if (!this.logOid.equals(other.logOid))
                return false;
        }
        
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        
        // With prime 31 and a start of 1, a null key hashes to 31 and key 5 hashes to 31 + 5 = 36.
        result = prime * result + ((this.logOid == null) ? 0 : this.logOid.hashCode());
        
        return result;
    }
    
    @Override
    public String toString(){
        StringBuffer dbgstr = new StringBuffer();
        
        dbgstr.append(this.getClass().getSimpleName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[");
        
        dbgstr.append("logOid=")
            .append(this.logOid == null ? "<null>" : this.logOid).append(",");

        // Drops the comma left after the last field, giving for example AppLogPk@<hex>[logOid=5],
        // or logOid=<null> when unset.
        if(dbgstr.length() > 0 && dbgstr.lastIndexOf(",") == dbgstr.length() - 1)
            dbgstr.delete(dbgstr.length() - 1, dbgstr.length());
        
    	return dbgstr.append("]").toString();
    }
}
