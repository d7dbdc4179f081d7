/*
 * Key class around one private String readUuid, set through the constructor and exposed only by a
 * getter, so it does not change after construction. Equality, hash and debug text all derive from
 * readUuid alone.
 */
package com.belvalia.bdc.android.data;

public class ReadPk {
    private java.lang.String readUuid = null;

    public ReadPk() { }

    public ReadPk(java.lang.String readUuid) {
        this.readUuid = readUuid;
    }

    public java.lang.String getReadUuid() {
        return readUuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        ReadPk other = (ReadPk) obj;
        // Two keys that both hold null are equal, which matches hashCode returning 31 for both.
        if (readUuid == null) {
            if (other.readUuid != null) return false;
        } else if (!readUuid.equals(other.readUuid)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((readUuid == null) ? 0 : readUuid.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append("[");
        buffer.append("readUuid").append('=').append(new StringBuilder().append(readUuid == null ? "<null>" : readUuid).append(",").toString());
        // Delete the last comma
        if( buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length()-1 )
        {
            buffer.delete(buffer.length()-1 , buffer.length());
        }
        buffer.append("]");
        return buffer.toString();
    }
}
