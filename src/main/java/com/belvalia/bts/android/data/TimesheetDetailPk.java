/*
 * Key object wrapping one nullable detailOid, with equals, hashCode and toString all based on that
 * value, so two keys with the same oid, or both null, are equal.
 */
package com.belvalia.bts.android.data;

public class TimesheetDetailPk {
	private Integer detailOid = null;

	public TimesheetDetailPk() {
	}

	public TimesheetDetailPk( Integer detailOid) {
		this.detailOid = detailOid;
	}

	public Integer getDetailOid() {
		return this.detailOid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TimesheetDetailPk other = (TimesheetDetailPk) obj;
		if (this.detailOid == null) {
			if (other.detailOid != null)
				return false;
		} else if (!this.detailOid.equals(other.detailOid))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For detailOid 7 this gives 31*1+7=38; a null oid gives 31.
		result = prime * result + ((this.detailOid == null) ? 0 : this.detailOid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(this.getClass().getSimpleName()).append('@');
		buf.append(Integer.toHexString(System.identityHashCode(this)));
		buf.append("[");
		// The value is written with a trailing comma that the next step always removes, giving
		// e.g. "TimesheetDetailPk@1b6d3586[detailOid=7]", or "<null>" in place of the value for a
		// null oid.
		buf.append("detailOid=").append(new StringBuilder().append(detailOid == null ? "<null>" : detailOid).append(",").toString());
		if (buf.length() > 0 && buf.lastIndexOf(",") == (buf.length() - 1))
			buf.delete(buf.length() - 1, buf.length());
		buf.append("]");
		return buf.toString();
	}
}
