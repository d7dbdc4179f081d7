/*
 * User entity holding an id, a login id and a name plus a map of upload info, with a toString that
 * prints the scalar fields for logging.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AccUser persistent entity
 */
public abstract class AccUserCoreEbo extends AmaEbo
{
	private static final Logger logger = LoggerFactory.getLogger(AccUserCoreEbo.class);

	public AccUserPk pk = null;
	public String tblName = "AccUser";

	public Integer userOid = null;
	public String loginId = null;
	public String name = null;
	/**
	 * Starts as an empty map rather than null, so entries can be added directly; toString leaves
	 * it out.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try {
			// The identity hash in hex keeps instances with equal fields distinguishable.
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
			sb.append("userOid=").append(this.userOid).append(',');
			sb.append("loginId=").append(this.loginId).append(',');
			sb.append("name=").append(this.name);
			sb.append(']');
		} catch (Exception e) {
			// The failure is logged as a warning and the partly built text is still returned.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
