/*
 * Holds the key of a service configuration record as a single service name, preset to "bdd" with
 * no setter. equals and hashCode both look only at that name and handle null, so keys with equal
 * names are interchangeable in hash-based collections.
 */
package com.belvalia.bdd.api.android.data;

/**
      <zh_TW>管理程式部署的組態選項</zh_TW><en_US>Configs of service</en_US><ja_JP>Configs of service</ja_JP>
    */
public class SvcCfgPk {

	private String svcName = "bdd";

	/**
	    <zh_TW>服務名稱</zh_TW><en_US>Service name</en_US><ja_JP>Configs of service</ja_JP>
    */
	public String getSvcName() {
		return svcName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means an instance of a subclass never equals a plain SvcCfgPk,
		// even with the same name.
		if (getClass() != obj.getClass())
			return false;
		SvcCfgPk other = (SvcCfgPk) obj;
		if (svcName == null) {
			if (other.svcName != null)
				return false;
		} else if (!svcName.equals(other.svcName))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((svcName == null) ? 0 : svcName.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getClass().getSimpleName());
		sb.append('@');
		sb.append(Integer.toHexString(System.identityHashCode(this)));
		sb.append("[");
		sb.append("svcName=");
		sb.append(""+(svcName==null?"<null>":svcName)+",");
		// Drops the comma left after the last field, giving e.g. "SvcCfgPk@1b6d3586[svcName=bdd]".
		if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length()-1)
			sb.delete(sb.length()-1, sb.length());
		sb.append("]");

		return sb.toString();
	}

}
