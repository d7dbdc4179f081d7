/*
 * Wraps the single request id that identifies an overtime request, with value-based equality so
 * keys can be compared and used in hash collections. The id is set only through the constructor
 * and read through its getter.
 */
package com.belvalia.pal.android.data;

public class OtsOvertimeReqPk  {

    /*
     * primary key
     */
    private String otReqId = null;


    /**
     * Default Constructor
     */
    public OtsOvertimeReqPk() {
        super();
    }

    /**
     * Constructor with parameters
     */
    public OtsOvertimeReqPk(String otReqId) {
        super();
        this.otReqId = otReqId;
    }


    public String getOtReqId() {
        return otReqId;
    }



    /**
     * Check equality between primary key objects
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass key never equals a base key, even with the
        // same id.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        OtsOvertimeReqPk other = (OtsOvertimeReqPk)obj;
        // Two null ids count as equal.
        if (otReqId == null) {
            if (other.otReqId != null) {
                return false;
            }
        }
        else if(!otReqId.equals(other.otReqId)) {
            return false;
        }

        return true;
    }

    /**
     * Generate hashcode for the EBO primary key
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: a null id gives 31*1+0 = 31; otherwise the result is 31 plus the string's hash,
        // wrapping on overflow.
        result = prime * result + ((otReqId==null)? 0 : otReqId.hashCode());

        return result;
    }

    /**
     * Display primary key as string
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append('@')
        .append(Integer.toHexString(System.identityHashCode(this)));
       sb.append("[");
       // A null id prints as <null>.
       sb.append("otReqId=").append((otReqId==null)? "<null>" : otReqId).append(",");

        // Strips the trailing comma after the last field, giving for example
        // OtsOvertimeReqPk@1a2b[otReqId=A1].
        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append("]");
        return sb.toString();
    }
}
