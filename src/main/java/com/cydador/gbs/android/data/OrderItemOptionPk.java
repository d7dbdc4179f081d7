/*
 * Wraps one nullable Integer, orderItemOptionOid, as a key; equals and hashCode read only that
 * field, so instances built from the same value are interchangeable as map keys. toString still
 * tells them apart by identity hash. The no-argument constructor leaves the field null, and a null
 * key equals only another null key.
 */
package com.cydador.gbs.android.data;

/**
 * Key of a OrderItemOption, made of its orderItemOptionOid.
 */
public class OrderItemOptionPk {
    private Integer orderItemOptionOid = null;

    public OrderItemOptionPk() {
    }

    public OrderItemOptionPk(Integer orderItemOptionOid) {
        this.orderItemOptionOid = orderItemOptionOid;
    }

    public Integer getOrderItemOptionOid() {
        return orderItemOptionOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        OrderItemOptionPk other = (OrderItemOptionPk) obj;
        // Both-null counts as equal and a null on one side only is unequal; the non-null branch
        // uses Integer.equals, so values are compared rather than references.
        if (orderItemOptionOid == null) {
            if (other.orderItemOptionOid != null)
                return false;
        } else if (!orderItemOptionOid.equals(other.orderItemOptionOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((orderItemOptionOid == null) ? 0 : orderItemOptionOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // For the value 12 the text reads OrderItemOptionPk@<identity hex>[orderItemOptionOid=12]
        // once the trailing comma is removed.
        sb.append("orderItemOptionOid=").append(orderItemOptionOid == null ? "<null>" : orderItemOptionOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
