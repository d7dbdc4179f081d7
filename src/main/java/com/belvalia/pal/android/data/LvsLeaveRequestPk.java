/*
 * Key for a leave request, wrapping one leaveReqId string, with value equality so keys work in
 * hash-based collections.
 */
package com.belvalia.pal.android.data;

public class LvsLeaveRequestPk
{
		/**
		 * There is no setter, so the id is fixed after construction; the no-arg constructor leaves
		 * it null.
		 */
		private String leaveReqId = null;
		public LvsLeaveRequestPk() {
		}
		public LvsLeaveRequestPk(String leaveReqId) {
			this.leaveReqId = leaveReqId;
		}
		public String getLeaveReqId()	{
			return this.leaveReqId;
		}
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			LvsLeaveRequestPk other = (LvsLeaveRequestPk) obj;
			if (leaveReqId == null) {
				if (other.leaveReqId != null)
					return false;
			} else if (!leaveReqId.equals(other.leaveReqId))
				return false;
			return true;
		}
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// Computed as 31 * 1 + the id's hash, so a null id hashes to 31. This agrees with
			// equals treating two null ids as equal.
			result = prime * result + ((leaveReqId == null) ? 0 : leaveReqId.hashCode());
			return result;
		}
		public String toString()
		{  
	    	StringBuffer displayString = new StringBuffer();
	        displayString.append(this.getClass().getSimpleName())
	          .append('@')
	          .append(Integer.toHexString(System.identityHashCode(this)))
	          .append("[");
	        // Null prints as <null>. The comma appended here is stripped below, giving e.g.
	        // LvsLeaveRequestPk@1a2b[leaveReqId=A1].
	        displayString.append("leaveReqId=").append(leaveReqId == null ? "<null>" : leaveReqId).append(",");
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
