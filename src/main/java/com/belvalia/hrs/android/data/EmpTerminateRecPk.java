/*
 * Wraps one nullable Integer key with value semantics: equals and hashCode depend only on recOid,
 * and two null keys count as equal, so instances can serve as map keys.
 */
package com.belvalia.hrs.android.data;

public class EmpTerminateRecPk {
	private Integer recOid = null;

	public EmpTerminateRecPk() {
	}

	public EmpTerminateRecPk(Integer recOid) {
		this.recOid = recOid;
	}

	public Integer getRecOid() {
		return this.recOid;
	}

	@Override
	@SuppressWarnings("RedundantIfStatement")
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (getClass() != o.getClass()) return false;

		EmpTerminateRecPk pk = (EmpTerminateRecPk) o;

		if (recOid == null) {
			if (pk.recOid != null)
				return false;
		} else if (!recOid.equals(pk.recOid))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;

		// A null key hashes to 0, giving 31; recOid 5 gives 31 * 1 + 5 = 36.
		result = prime * result + ((recOid == null) ? 0 : recOid.hashCode());

		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName());
		sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
		sb.append('[');
		sb.append("recOid=");
		sb.append(recOid == null ? "<null>" : recOid).append(",");

		// Drops the comma appended after the key, so recOid 5 prints as ...[recOid=5] and a null
		// key prints as ...[recOid=<null>].
		if ((sb.length() > 0) && (sb.lastIndexOf(",") == sb.length() - 1))
			sb.delete(sb.length() - 1, sb.length());

		sb.append(']');
		return sb.toString();
	}
}
