/*
 * Key object for a Notif row built around one nullable Integer notifOid. Its equals and hashCode
 * are value-based, so a freshly built key finds an existing one in lookups. NotifCoreEbo holds an
 * instance of it in its pk field.
 */
package com.belvalia.bdd.api.android.data;

public class NotifPk {
	private Integer notifOid = null;

	public NotifPk() {
		super();
	}

	public NotifPk(Integer notifOid) {
		super();
		this.notifOid = notifOid;
	}

	public Integer getNotifOid() {
		return notifOid;
	}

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
		// The cast always succeeds because the class check above required an identical class.
		NotifPk other = (NotifPk) obj;
		if (notifOid == null) {
			if (other.notifOid != null) {
				return false;
			}
		}
		else if (!notifOid.equals(other.notifOid)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// notifOid 12 hashes to 31 + 12 = 43.
		result = prime * result + ((notifOid == null) ? 0 : notifOid.hashCode());
		return result;
	}

	/**
	 * Returns object debug string.
	 *
	 * @return object debug string.
	 */
	public String toString() {
		StringBuffer rv = new StringBuffer();
		rv.append(this.getClass().getSimpleName());
		rv.append('@');
		rv.append(Integer.toHexString(System.identityHashCode(this)));
		rv.append("[");
		rv.append("notifOid").append("=").append(
			new StringBuilder().append(notifOid == null ? "<null>" : notifOid).append(",").toString());
		if (rv.length() > 0 && rv.lastIndexOf(",") == rv.length() - 1) {
			rv.delete(rv.length() - 1, rv.length());
		}
		rv.append("]");
		return rv.toString();
	}
}
