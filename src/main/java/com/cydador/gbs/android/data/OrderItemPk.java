/*
 * Wraps the nullable Integer orderItemOid as a value key: equals and hashCode look only at that
 * field, and toString prints it with the class name and identity hash. The class has no setter, so
 * a key cannot change once constructed.
 */
package com.cydador.gbs.android.data;

/**
 * Key of a OrderItem, made of its orderItemOid.
 */
public class OrderItemPk {
    private Integer orderItemOid = null;

    public OrderItemPk() {
    }

    public OrderItemPk(Integer orderItemOid) {
        this.orderItemOid = orderItemOid;
    }

    public Integer getOrderItemOid() {
        return orderItemOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The getClass comparison keeps equals symmetric; any other class, subclasses included,
        // returns false.
        if (getClass() != obj.getClass())
            return false;
        OrderItemPk other = (OrderItemPk) obj;
        if (orderItemOid == null) {
            if (other.orderItemOid != null)
                return false;
        } else if (!orderItemOid.equals(other.orderItemOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With orderItemOid 100 the result is 31 * 1 + 100 = 131; a null field yields 31.
        result = prime * result + ((orderItemOid == null) ? 0 : orderItemOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null field prints as <null> rather than the word null.
        sb.append("orderItemOid=").append(orderItemOid == null ? "<null>" : orderItemOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
