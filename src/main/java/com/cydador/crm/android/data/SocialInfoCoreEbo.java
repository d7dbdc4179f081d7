/*
 * Holds one social account of a contact: its oid, the contact oid and its encrypted form, network
 * type, account text, display string and timestamps, plus a linked contact object, its app id and
 * an upload map. Fields are public and start null, except tblName and the empty fileInfoMap.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Social information
 */
public abstract class SocialInfoCoreEbo extends AmaEbo {
	final static private Logger logger = LoggerFactory.getLogger(SocialInfoCoreEbo.class);

	/**
	 * pk object
	 */
	public SocialInfoPk pk = null;

	/**
	 * table name
	 */
	public String tblName = "SocialInfo";

	/**
	 * social info oid
	 */
	public Integer socialInfoOid = null;

	/**
	 * contact oid
	 */
	public Integer ctcOid = null;

	/**
	 * encrypted contact oid
	 */
	public String ctcOidEnc = null;

	/**
	 * social type
	 */
	public SocialTypeEnum socialType = null;

	/**
	 * social account
	 */
	public String socialAccount = null;

	/**
	 * create time
	 */
	public Date createTime = null;

	/**
	 * update time
	 */
	public Date updateTime = null;

	/**
	 * display social info
	 */
	public String displaySocialInfo = null;

	/**
	 * uploaded file info map
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * contact object
     */
    public ContactEbo contactEbo = null;

    /**
     * contact app id
     */
    public String contactAppId = null;

	/**
	 * Output is the full class name, '@', the identity hash in hex, then
	 * socialInfoOid=5,ctcOid=2,... in brackets. socialType prints its constant name rather than
	 * the localized label, and pk, ctcOidEnc, fileInfoMap and the contact fields are left out.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).
				append('@').append(Integer.toHexString(System.identityHashCode(this))).
				append("[");
			sb.append("socialInfoOid=").append(socialInfoOid).append(",");
			sb.append("ctcOid=").append(ctcOid).append(",");
			sb.append("socialType=").append(socialType).append(",");
			sb.append("socialAccount=").append(socialAccount).append(",");
			sb.append("createTime=").append(createTime).append(",");
			sb.append("updateTime=").append(updateTime).append(",");
			sb.append("displaySocialInfo=").append(displaySocialInfo);
			sb.append("]");
		}
		catch (Exception e) {
			// If an append throws, the warning is logged and the partly built text is still
			// returned.
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}

}
