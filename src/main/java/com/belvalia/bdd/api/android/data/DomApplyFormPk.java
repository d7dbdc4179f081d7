/*
 * Key object wrapping one nullable Integer, formOid. equality, hashing and the text form depend on
 * that field alone, so equal ids give equal keys with equal hashes. The private field has no
 * setter, so the id stays fixed after construction.
 */
package com.belvalia.bdd.api.android.data;

/**
 * Key wrapper for DomApplyForm; equality and hash depend only on formOid.
 */
public class DomApplyFormPk {
    private Integer formOid = null;

    /**
     * Leaves formOid null; such keys equal one another and hash to 31.
     */
    public DomApplyFormPk() {
        super();
    }

    public DomApplyFormPk(Integer formOid) {
        super();
        this.formOid = formOid;
    }

    public Integer getFormOid() {
        return formOid;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) return true;

        if ( obj == null ) return false;
        // An exact getClass comparison keeps a subclass instance from ever equalling a plain key.
        if ( getClass() != obj.getClass() ) return false;

        DomApplyFormPk pk  = (DomApplyFormPk) obj;
        if ( formOid == null ) {
            if ( pk.formOid != null ) return false;
        }
        else if ( !formOid.equals(pk.formOid) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: formOid 7 gives 31*1+7 = 38; null contributes 0, so the hash is 31.
        result = prime * result
            + ((formOid == null) ? 0 : formOid.hashCode());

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
        sb.append("formOid=").append((formOid == null ? "<null>" : formOid)).append(delimi);
        // drop the trailing delimiter
        int len = sb.length();
        // The single field ends with ",", which lastIndexOf locates at len-1 and the delete
        // strips, so formOid 7 renders as "DomApplyFormPk@", the hex identity hash, then
        // "[formOid=7]".
        int lastIndex = sb.lastIndexOf(delimi);
        if ( len > 0 && lastIndex==len-1 )
            sb.delete(len-1, len);
        sb.append("]");
        return sb.toString();
    }
}
