/*
 * Single-id key: the nullable Integer id is fixed by the constructor, read by its getter, and
 * drives equals, hashCode and toString, so keys built from the same number are interchangeable in
 * maps and sets.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for CountryCfg; equality and hash depend only on cfgOid.
 */
public class CountryCfgPk {
    private Integer cfgOid = null;

    public CountryCfgPk() {
        super();
    }

    public CountryCfgPk(Integer cfgOid) {
        super();
        this.cfgOid = cfgOid;
    }

    public Integer getCfgOid() {
        return cfgOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        if ( getClass() != obj.getClass() ) return false;

        CountryCfgPk pk  = (CountryCfgPk) obj;
        // Nulls are handled before equals is called on the field, so a key with a null id does not
        // throw here.
        if ( cfgOid == null ) {
            if ( pk.cfgOid != null ) return false;
        }
        else if ( !cfgOid.equals(pk.cfgOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // cfgOid 3 gives 31+3 = 34; a null id contributes 0, giving 31.
        result = prime * result
            + ((cfgOid == null) ? 0 : cfgOid.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String delimi = ",";
        sb.append(this.getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("cfgOid=").append((cfgOid == null ? "<null>" : cfgOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // lastIndexOf finds the comma just appended at the end, so the check below removes it and
        // the output closes as [cfgOid=3].
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
