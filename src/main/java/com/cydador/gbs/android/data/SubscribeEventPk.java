/*
 * Identifies a record by one nullable Integer, subscribeEventOid, with value-based equals and
 * hashCode, so the key can sit in a HashMap or HashSet. The field has only a getter, so it cannot
 * change after construction. toString combines the class name, identity hash and field value.
 */
package com.cydador.gbs.android.data;

/**
 * Key of a SubscribeEvent, made of its subscribeEventOid.
 */
public class SubscribeEventPk {
    private Integer subscribeEventOid = null;

    public SubscribeEventPk() {
    }

    public SubscribeEventPk(Integer subscribeEventOid) {
        this.subscribeEventOid = subscribeEventOid;
    }

    public Integer getSubscribeEventOid() {
        return subscribeEventOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SubscribeEventPk other = (SubscribeEventPk) obj;
        if (subscribeEventOid == null) {
            if (other.subscribeEventOid != null)
                return false;
        } else if (!subscribeEventOid.equals(other.subscribeEventOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash is 31 plus the value, so ids 7 and 8 give 38 and 39; null yields 31, the same
        // as an id of 0.
        result = prime * result + ((subscribeEventOid == null) ? 0 : subscribeEventOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append("subscribeEventOid=").append(subscribeEventOid == null ? "<null>" : subscribeEventOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            // The comma appended just above is the last character, so this removes it and leaves
            // subscribeEventOid=... directly before the closing bracket.
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
