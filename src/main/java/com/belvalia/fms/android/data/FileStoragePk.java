/*
 * Wraps a single nullable fileOid as a key. Its equals and hashCode compare by value, so two keys
 * with the same fileOid match in maps and sets.
 */
package com.belvalia.fms.android.data;

/**
 * Key of a FileStorage, made of its fileOid.
 */
public class FileStoragePk {
    private Integer fileOid = null;

    public FileStoragePk() {
    }

    public FileStoragePk(Integer fileOid) {
        this.fileOid = fileOid;
    }

    public Integer getFileOid() {
        return fileOid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals a FileStoragePk.
        if (getClass() != obj.getClass())
            return false;
        FileStoragePk other = (FileStoragePk) obj;
        if (fileOid == null) {
            if (other.fileOid != null)
                return false;
        } else if (!fileOid.equals(other.fileOid))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // fileOid 7 gives 31 * 1 + 7 = 38; a null fileOid gives 31.
        result = prime * result + ((fileOid == null) ? 0 : fileOid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null id is shown as <null>, e.g. FileStoragePk@1a2b[fileOid=<null>].
        sb.append("fileOid=").append(fileOid == null ? "<null>" : fileOid).append(",");
        // drop the last comma
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
