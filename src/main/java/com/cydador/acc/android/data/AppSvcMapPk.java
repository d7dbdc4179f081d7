/*
 * Holds the single mapOid key of an app-to-service mapping; equals and hashCode depend only on
 * that value, so two keys built from the same number match in hash-based collections.
 */
package com.cydador.acc.android.data;

public class AppSvcMapPk {

	/**
     * Auto Generated class field for [mapOid] extracted from database.
	 * "系統內部唯一地圖ID"
     */
	private Integer mapOid = null;
	

    public AppSvcMapPk(){}
	
	public AppSvcMapPk(Integer mapOid){
	    
        this.mapOid = mapOid;
	}
	
	public Integer getMapOid() {
        return this.mapOid;
    }
	
	/**
	 * Matches only another object of exactly this class with an equal mapOid; two null keys count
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
        AppSvcMapPk other = (AppSvcMapPk) o;
        
        if (this.mapOid == null) {
            if (other.mapOid != null)
                return false;
        }else{
            if (!this.mapOid.equals(other.mapOid))
                return false;
        }
        
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        
        // With prime 31 and a start of 1, a null key hashes to 31 and key 7 hashes to 31 + 7 = 38.
        result = prime * result + ((this.mapOid == null) ? 0 : this.mapOid.hashCode());
        
        return result;
    }
    
    @Override
    public String toString(){
        StringBuffer dbgstr = new StringBuffer();
        
        dbgstr.append(this.getClass().getSimpleName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[");
        
        dbgstr.append("mapOid=")
            .append(this.mapOid == null ? "<null>" : this.mapOid).append(",");

        // Drops the comma left after the last field, giving for example
        // AppSvcMapPk@<hex>[mapOid=7], or mapOid=<null> when unset.
        if(dbgstr.length() > 0 && dbgstr.lastIndexOf(",") == dbgstr.length() - 1)
            dbgstr.delete(dbgstr.length() - 1, dbgstr.length());
        
    	return dbgstr.append("]").toString();
    }
}
