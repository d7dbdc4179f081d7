/*
 * Key object that wraps one activityUuid string, which is set only through the constructor and
 * read through its getter. Equality and hashing depend solely on that string, so two keys with the
 * same uuid behave as one in hash-based collections.
 */
package com.belvalia.bdc.android.data;

public class WallActivityPk {
	private String       activityUuid = null;

	public WallActivityPk() {}

	public WallActivityPk(String activityUuid) {
 		this.activityUuid = activityUuid;
	}

	public String getActivityUuid() {
  	return this.activityUuid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// An exact class match is required, so a subclass instance never equals a WallActivityPk.
		if (getClass() != obj.getClass()) return false;
		final WallActivityPk other = (WallActivityPk) obj;
		if (activityUuid == null) {
  		if (other.activityUuid != null) return false;
		} else if (!activityUuid.equals(other.activityUuid)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Evaluates to 31 plus the string's hash, or to exactly 31 when activityUuid is null.
		result = prime * result + (activityUuid == null ? 0 : activityUuid.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getSimpleName());
		buffer.append('@');
		buffer.append(Integer.toHexString(System.identityHashCode(this)));
		buffer.append("[");
  	buffer.append("activityUuid=");
  	buffer.append(new StringBuilder().append(activityUuid == null ? "<null>" : activityUuid).append(",").toString());
  	// Strips the comma appended just above, so uuid a1 gives WallActivityPk@…[activityUuid=a1] and
  	// null gives [activityUuid=<null>].
  	if (buffer.length() > 0 && buffer.lastIndexOf(",") == buffer.length() - 1) buffer.delete(buffer.length() - 1, buffer.length());
  	buffer.append("]");
  	return buffer.toString();
	}

}
