/*
 * Key for service configuration whose svcName starts as "ckn". No member assigns it, so every
 * instance holds that value, and any two SvcCfgPk objects are equal and share one hash. equals and
 * hashCode still treat a null name the same way the other key classes do.
 */
package com.belvalia.ckn.android.data;

public class SvcCfgPk {
	// Fields --------------------------------------------------------------------------------------------------------
	private String svcName = "ckn";
	
	// Methods -------------------------------------------------------------------------------------------------------
	public String getSvcName() {
		return svcName;
	}
	
	@Override
	public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Exact class comparison keeps subclass instances from ever matching.
        if (getClass() != obj.getClass()) return false;
        
		final SvcCfgPk other = (SvcCfgPk) obj;
        if (svcName == null) {
            if (other.svcName != null) return false;
        } else if (!svcName.equals(other.svcName)) return false;
        
		return true;
	}
	
	@Override
	public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((svcName == null) ? 0 : svcName.hashCode());
        
		return result;
	}
	
	@Override
	public String toString() {
		StringBuffer dbgstr = new StringBuffer();
		
		dbgstr.append(this.getClass().getSimpleName());
		dbgstr.append('@');
        dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
        dbgstr.append("[");

        dbgstr.append("svcName=");
        // The appended comma is always last and is removed below, so the text reads
        // SvcCfgPk@<hex>[svcName=ckn].
        dbgstr.append(new StringBuilder().append((svcName == null)?"<null>":svcName).append(",").toString());
		// Delete the last ","
		if (dbgstr.length() > 0 && dbgstr.lastIndexOf(",") == dbgstr.length()-1) {
			dbgstr.delete(dbgstr.length()-1, dbgstr.length());
		}
        dbgstr.append("]");
	
		return dbgstr.toString();
	}
}
