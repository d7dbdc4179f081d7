/*
 * Key object wrapping one DefVarEnum, with value equality and hashing on that enum, so two keys
 * naming the same variable match in hash-based collections. A null defVar is allowed and equals
 * only another null.
 */
package com.belvalia.pal.android.data;

@SuppressWarnings("serial")
public class DefPayrollItemPk {
	private DefVarEnum defVar = null;

	public DefPayrollItemPk() {}
	
	public DefPayrollItemPk(DefVarEnum defVar) {
		this.defVar = defVar;
	}

	public DefVarEnum getDefVar() {
		return defVar;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DefPayrollItemPk other = (DefPayrollItemPk) obj;
		if (defVar == null) {
			if (other.defVar != null)
				return false;
		} else if (!defVar.equals(other.defVar))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null defVar contributes 0, so such a key hashes to 31. Enum hashCode is the identity
		// hash, so this value is stable only within one run.
		result = prime * result + ((defVar == null) ? 0 : defVar.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
		// A trailing comma is appended and then stripped at once, giving e.g.
		// DefPayrollItemPk@1a2b[defVar=BasePay].
		sb.append("defVar").append('=').append(((this.defVar == null) ? "<null>" : this.defVar)).append(",");
		if (sb.length() > 0) {
			if (sb.lastIndexOf(",") == (sb.length() - 1)) {
				sb.delete((sb.length() - 1), sb.length());
			}
		}
		sb.append("]");
        return sb.toString();
	}
}
