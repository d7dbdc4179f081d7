/*
 * Composite key pairing a text id with a page number, with value-based equals and hashCode so that
 * two keys built from the same pair match in hash-based maps and sets. Both fields are set only by
 * the two-argument constructor, and no setter is shown, so a stored key's hash stays stable.
 * Either part may be null, and null matches only null.
 */
package com.belvalia.bdc.android.data;

@SuppressWarnings("serial")
public class MemberCachePk {
    
    private String tid = null;
    private Integer pageNo = null;
     
    public MemberCachePk() {
        
    }
    
    public MemberCachePk(String tid,Integer pageNo) {
        this.tid = tid;
        this.pageNo = pageNo;
    }
    
    public String getTid(){
        return this.tid;
    }
    
    public Integer getPageNo(){
        return this.pageNo;
    }

    /**
     * Requires the exact same class rather than instanceof, so a subclass instance never equals a
     * plain key. Each field is then compared, with null counting as equal only to null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        MemberCachePk other = (MemberCachePk) obj;
        if (tid == null) {
            if (other.tid != null) {
                return false;
            }
        } else if (!tid.equals(other.tid)) {
            return false;
        }
        if (pageNo == null) {
            if (other.pageNo != null)
                return false;
        } else if (!pageNo.equals(other.pageNo)) {
            return false;
        }
        return true;
    }
    
    /**
     * Uses the usual multiply-by-31 hash, and a null field adds 0, which keeps it consistent with
     * equals. Example: tid null and pageNo 2 give 31*1+0 = 31, then 31*31+2 = 963.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((tid == null) ? 0 : tid.hashCode());
        result = prime * result + ((pageNo == null) ? 0 : pageNo.hashCode());
        return result;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(this.getClass().getSimpleName());
        buf.append('@');
        buf.append(Integer.toHexString(System.identityHashCode(this)));
        buf.append("[");
        buf.append("tid=");
        buf.append((this.tid == null ? "<null>" : this.tid) + ",");
        buf.append("pageNo=");
        buf.append((this.pageNo == null ? "<null>": this.pageNo) + ",");

        // Removes the comma left after the last field, so the text ends "pageNo=2]" rather than
        // "pageNo=2,]".
        if (buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1) {
            buf.delete(buf.length() - 1, buf.length());
        }
        buf.append("]");
        return buf.toString();
    }
}
