/*
 * A single-Integer value key. equals needs the same class and equal roomOid, and two nulls are
 * equal. hashCode is 31 plus the Integer hash, so roomOid 1 gives 32 and null gives 31.
 */
package com.cydador.rms.android.data;

/**
 * Key of a Room, made of its roomOid.
 */
public class RoomPk {
    /**
     * Set only by the constructor, with no setter; it is null when the no-arg constructor is used.
     */
    private Integer roomOid = null;

    public RoomPk() {
    }

    public RoomPk(Integer roomOid) {
        this.roomOid = roomOid;
    }

    public Integer getRoomOid() {
        return roomOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact class test means a subclass never equals a RoomPk.
        if (getClass() != obj.getClass())
            return false;
        RoomPk other = (RoomPk) obj;
        if (roomOid == null) {
            if (other.roomOid != null)
                return false;
        } else if (!roomOid.equals(other.roomOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((roomOid == null) ? 0 : roomOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // roomOid 1 renders as RoomPk@<identity hex>[roomOid=1]; a null renders as <null>.
        sb.append("roomOid=").append(roomOid == null ? "<null>" : roomOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
