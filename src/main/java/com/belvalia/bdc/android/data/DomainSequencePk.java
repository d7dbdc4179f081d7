/*
 * Primary key wrapping one did string. There is no setter, so the did is fixed once constructed.
 * equals and hashCode both depend only on did, so two keys with the same did act as one key in
 * hash-based collections.
 */
package com.belvalia.bdc.android.data;

/**
 * Primary key class for DomainSequence
 **/
public class DomainSequencePk {

    private String did = null;

    public String getDid() {
        return did;
    }

    public DomainSequencePk() {
    }

    public DomainSequencePk(String did) {
        this.did = did;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a DomainSequencePk,
        // even with the same did.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DomainSequencePk other = (DomainSequencePk)obj;
        // Two null dids count as equal, and a null did never equals a non-null one.
        if (did == null) {
            if (other.did != null) {
                return false;
            }
        } else if (!did.equals(other.did)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;

        // A null did gives 1*31+0 = 31; otherwise the result is 31 plus the string's hash.
        hash = hash * 31 + ((did==null)? 0 : did.hashCode());

        return hash;
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append(getClass().getSimpleName());
        ret.append('@');
        ret.append(Integer.toHexString(System.identityHashCode(this)));
        ret.append("[");
        ret.append("did="); //$NON-NLS-1$
        // A null did prints as <null> instead of null.
        ret.append((did==null)? "<null>" : did); //$NON-NLS-1$
        ret.append(',');

        // Removes the trailing comma written after the last field, so "did=a," becomes "did=a"
        // before the closing bracket.
        if(ret.length()>0 && ret.lastIndexOf(",")==(ret.length()-1)){ //$NON-NLS-1$
            ret.delete(ret.length()-1, ret.length());
        }
        ret.append("]"); //$NON-NLS-1$
        return ret.toString();
    }
}
