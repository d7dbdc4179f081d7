/*
 * Holds one nullable addressInfoOid, compared and hashed by that value alone, so it can serve as a
 * key in a hash map or set.
 */
package com.cydador.crm.android.data;

/**
 * Key of a AddressInfo, made of its addressInfoOid.
 */
public class AddressInfoPk {
    private Integer addressInfoOid = null;

    /**
     * The no-arg form leaves addressInfoOid null, and with no setter it stays so.
     */
    public AddressInfoPk() {
    }

    public AddressInfoPk(Integer addressInfoOid) {
        this.addressInfoOid = addressInfoOid;
    }

    public Integer getAddressInfoOid() {
        return addressInfoOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass is used rather than instanceof, so an instance of a subclass is never equal to
        // an AddressInfoPk and equals stays symmetric.
        if (getClass() != obj.getClass())
            return false;
        AddressInfoPk other = (AddressInfoPk) obj;
        if (addressInfoOid == null) {
            if (other.addressInfoOid != null)
                return false;
        } else if (!addressInfoOid.equals(other.addressInfoOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Consistent with equals: an addressInfoOid of 7 gives 31 + 7 = 38, null gives 31.
        result = prime * result + ((addressInfoOid == null) ? 0 : addressInfoOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("addressInfoOid=").append(addressInfoOid == null ? "<null>" : addressInfoOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
