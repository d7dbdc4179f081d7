/*
 * Value key that wraps one nullable Integer blockOid, set only through the constructor; equals and
 * hashCode both use just that value, so two keys with the same blockOid act as one entry in a map
 * or set.
 */
package com.cydador.acc.android.data;

public class TenantBlockListPk {
	
	/**
	 * Null when built with the no-argument constructor, and a null key still compares and hashes
	 * without error.
	 */
	private Integer blockOid = null;
	
	public TenantBlockListPk() {
	}
	
	public TenantBlockListPk(Integer blockOid) {
		this.blockOid = blockOid;
	}
	
	public Integer getBlockOid() {
		return blockOid;
	}
		
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match, so a subclass instance never equals this key, even with the same
		// blockOid.
		if (getClass() != obj.getClass()) {
			return false;
		}
		TenantBlockListPk other = (TenantBlockListPk)obj;
		if (this.blockOid == null) {
			if (other.blockOid != null) {
				return false;
			}
		} else if (!blockOid.equals(other.blockOid)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null blockOid gives 31, and blockOid 3 gives 31 * 1 + 3 = 34.
		result = (prime * result) + (this.blockOid == null ? 0 : this.blockOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append(this.getClass().getSimpleName());
		result.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		result.append("[");
		// A null value prints as <null>, not null.
		result.append("blockOid=").append(new StringBuilder().append(this.blockOid == null ? "<null>" : this.blockOid).append(",")); 
		if (result.length() > 0) {
			// Removes the comma just appended, so the output reads like
			// TenantBlockListPk@<hex>[blockOid=3].
			if (result.lastIndexOf(",") == (result.length() - 1)) {
				result.delete(result.length() - 1, result.length());
			} 
		}
		return result.append("]").toString();
	}
}
