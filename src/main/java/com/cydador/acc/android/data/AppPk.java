/*
 * Holds the single appCode key of an app; equals and hashCode depend only on that string, so two
 * keys with the same code match in hash-based collections.
 */
package com.cydador.acc.android.data;

public class AppPk {

	/**
     * Auto Generated class field for [appCode] extracted from database.
     */
	private String appCode = null;
	

    public AppPk(){}
	
	public AppPk(String appCode){
	    
        this.appCode = appCode;
	}
	
	public String getAppCode() {
        return this.appCode;
    }
	
	/**
	 * Matches only another object of exactly this class whose appCode is equal, case included; two
	 * null codes count as equal.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        AppPk other = (AppPk) o;
        
        if (this.appCode == null) {
            if (other.appCode != null)
                return false;
        }else{
            if (!this.appCode.equals(other.appCode))
                return false;
        }
        
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        
        // With prime 31 and a start of 1, a null code hashes to 31 and code "A" (hash 65) hashes
        // to 96.
        result = prime * result + ((this.appCode == null) ? 0 : this.appCode.hashCode());
        
        return result;
    }
    
    @Override
    public String toString(){
        StringBuffer dbgstr = new StringBuffer();
        
        dbgstr.append(this.getClass().getSimpleName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[");
        
        dbgstr.append("appCode=")
            .append(this.appCode == null ? "<null>" : this.appCode).append(",");

        // Drops the comma left after the last field, giving for example AppPk@<hex>[appCode=A], or
        // appCode=<null> when unset.
        if(dbgstr.length() > 0 && dbgstr.lastIndexOf(",") == dbgstr.length() - 1)
            dbgstr.delete(dbgstr.length() - 1, dbgstr.length());
        
    	return dbgstr.append("]").toString();
    }
}
