/*
 * Wraps a single nullable Integer, orderOid, and compares and hashes by that value, so equal order
 * ids collapse to one entry in hash collections. toString prefixes the class name and identity
 * hash, which makes equal keys print differently.
 */
package com.cydador.gbs.android.data;

/**
 * Key of a Order, made of its orderOid.
 */
public class OrderPk {
    private Integer orderOid = null;

    public OrderPk() {
    }

    public OrderPk(Integer orderOid) {
        this.orderOid = orderOid;
    }

    public Integer getOrderOid() {
        return orderOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        OrderPk other = (OrderPk) obj;
        // Null on both sides is a match and a null only on this side is not; a null only on the
        // other side fails inside Integer.equals.
        if (orderOid == null) {
            if (other.orderOid != null)
                return false;
        } else if (!orderOid.equals(other.orderOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // An orderOid of 0 and a null orderOid both hash to 31, but equals still tells them apart.
        result = prime * result + ((orderOid == null) ? 0 : orderOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("orderOid=").append(orderOid == null ? "<null>" : orderOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
