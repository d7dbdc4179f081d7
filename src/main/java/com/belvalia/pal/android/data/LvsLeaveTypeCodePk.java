/*
 * Key for a leave-type code, wrapping one Integer leaveOid, with value equality for hash-based
 * collections.
 */
package com.belvalia.pal.android.data;

public class LvsLeaveTypeCodePk
{
		/**
		 * There is no setter, so the id is fixed after construction; the no-arg constructor leaves
		 * it null.
		 */
		private Integer leaveOid = null;
		public LvsLeaveTypeCodePk() {
		}
		public LvsLeaveTypeCodePk(Integer leaveOid) {
			this.leaveOid = leaveOid;
		}
		public Integer getLeaveOid()	{
			return this.leaveOid;
		}
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			LvsLeaveTypeCodePk other = (LvsLeaveTypeCodePk) obj;
			if (leaveOid == null) {
				// Two keys with null ids count as equal. Integer.equals compares values, not
				// identity.
				if (other.leaveOid != null)
					return false;
			} else if (!leaveOid.equals(other.leaveOid))
				return false;
			return true;
		}
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// Computed as 31 + leaveOid.hashCode(): leaveOid 5 gives 36, and null gives 31.
			result = prime * result + ((leaveOid == null) ? 0 : leaveOid.hashCode());
			return result;
		}
		public String toString()
		{  
	    	StringBuffer displayString = new StringBuffer();
	        displayString.append(this.getClass().getSimpleName())
	          .append('@')
	          .append(Integer.toHexString(System.identityHashCode(this)))
	          .append("[");
	        // Null prints as <null>. The trailing comma is removed below, giving e.g.
	        // LvsLeaveTypeCodePk@1f[leaveOid=5].
	        displayString.append("leaveOid=").append(leaveOid == null ? "<null>" : leaveOid).append(",");
            // remove the last comma...
	         if ( displayString.length() > 0 ) { 
	            if ( displayString.lastIndexOf(",") == displayString.length() - 1) {
	               displayString.delete(displayString.length() - 1, displayString.length());
	            }
	         }
	         displayString.append("]");
	         return displayString.toString();
		}
}
