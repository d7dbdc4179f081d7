package com.belvalia.hrs.android.data;

/**
 * EBO Primary Key
 */
public class ShiftPk {

	/**
	 * This field is null after the default constructor. equals and hashCode treat two null keys as
	 * equal.
	 */
	private Integer shiftOid = null;

    /**
     * default constructor
     */
	public ShiftPk() {
		super();
	}

	public ShiftPk(
	        Integer shiftOid) {
        super();
        this.shiftOid =
                shiftOid;
    }

    /**
     * Getter of shiftOid 
     * 
     * @return shiftOid
     */
	public Integer getShiftOid() {
		return shiftOid;
	}

    /**
     * Compares the PK by shiftOid
     * 
     * @return true if both PKs hold the same shiftOid
     */
	@Override
    public boolean equals(Object obj) {
	    if (this == obj)
            return true;
        if (obj == null)
            return false;
        // This requires the exact same class, so a subclass instance never equals a plain ShiftPk.
        if (getClass() != obj.getClass())
            return false;
        ShiftPk other = (ShiftPk)obj;
        if (this.shiftOid == null) {
            if (other.shiftOid != null)
                return false;
        } else if (!this.shiftOid.equals(other.shiftOid))
            return false;
        return true;
    }

    /**
     * Get hashCode of the PK 
     * 
     * @return hashCode of the Object
     */
	@Override
    public int hashCode() {
	    final int prime = 31;
        int result = 1;
        // The hash is 31 plus the oid's hash, or 31 when the oid is null. This keeps it consistent
        // with equals.
        result =
                prime * result + ((this.shiftOid == null) ? 0 : this.shiftOid.hashCode());
        return result;
    }

    /**
     *  Convert Object to String 
     *  
     *  @return the String represents value 
     */
	@Override
    public String toString() {
	    StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        // A null oid prints as <null>.
        sb.append("shiftOid").append('=').append(((this.shiftOid == null)?"<null>":this.shiftOid)).append(",");
        // The trailing comma is dropped, so the result reads like ShiftPk@1a2b[shiftOid=5].
        if ((sb.length()>0)&&(sb.lastIndexOf(",")==(sb.length()-1))) {
            sb.delete((sb.length()-1), sb.length());
        }
        sb.append("]");
        return sb.toString();
    }

}
