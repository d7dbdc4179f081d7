/*
 * Holds one row of service-wide settings as public, nullable fields, and renders them as a debug
 * string. The constructor sets every field to null except tblName, which gets the fixed value
 * "SvcCfg". toString lists the data fields after the runtime class name and identity hash. It
 * leaves out pk, tblName and fileInfoMap. Only the concrete subclass SvcCfgEbo can be created.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcCfgCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);

	/**
	 * The constructor does not fill in the key, so it stays null until a caller assigns a
	 * SvcCfgPk.
	 */
	public SvcCfgPk pk;
	public String tblName;
	public String svcName;
	public Boolean simMode;
	public Boolean notifyByXmpp;
	public Integer globalWallRetainedDays;
	public Integer cacheTimeToLive;
	public Integer notifTimeToLive;
	public Integer evtQueueTimeToLive;
	public Integer reloadCacheZoneThread;
	public Integer maxPinCount;
	public java.util.List<Integer> blockNotifList;
	public Integer maxNotifSbjLength;
	public Integer urlPreviewExpiryTime;
	public Integer fireTenantMemberCntTimerTime;
	public Boolean autoItemSeq;
	public Integer faceDoRecheckIntvl;
	public Integer faceDoRecheckTimeout;
	public Integer awsTemporaryTokenDuration;

	/**
	 * Starts as an empty HashMap rather than null, so callers can put entries straight away. It is
	 * not shown in toString.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    protected SvcCfgCoreEbo() {
        super();

        pk = null;
        // This is the only field given a non-null default, so every new instance already names its
        // table.
        tblName = "SvcCfg";
		svcName = null;
		simMode = null;
		notifyByXmpp = null;
		globalWallRetainedDays = null;
		cacheTimeToLive = null;
		notifTimeToLive = null;
		evtQueueTimeToLive = null;
		reloadCacheZoneThread = null;
		maxPinCount = null;
		blockNotifList = null;
		maxNotifSbjLength = null;
		urlPreviewExpiryTime = null;
		fireTenantMemberCntTimerTime = null;
		autoItemSeq = null;
		faceDoRecheckIntvl = null;
		faceDoRecheckTimeout = null;
		awsTemporaryTokenDuration = null;
	}

	/**
	 * With every field null, the output reads "<class>@<hex identity
	 * hash>[svcName=null,simMode=null,...,awsTemporaryTokenDuration=null]", because
	 * StringBuilder.append writes null as "null".
	 */
	public String toString() {
		StringBuilder buf = new StringBuilder();
		try {
			// getClass gives the runtime subclass name, for example SvcCfgEbo. The identity hash
			// stays the same even if a subclass overrides hashCode.
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			buf.append("svcName=").append(svcName);
			buf.append(",");

			buf.append("simMode=").append(simMode);
			buf.append(",");

			buf.append("notifyByXmpp=").append(notifyByXmpp);
			buf.append(",");

			buf.append("globalWallRetainedDays=").append(globalWallRetainedDays);
			buf.append(",");

			buf.append("cacheTimeToLive=").append(cacheTimeToLive);
			buf.append(",");

			buf.append("notifTimeToLive=").append(notifTimeToLive);
			buf.append(",");

			buf.append("evtQueueTimeToLive=").append(evtQueueTimeToLive);
			buf.append(",");

			buf.append("reloadCacheZoneThread=").append(reloadCacheZoneThread);
			buf.append(",");

			buf.append("maxPinCount=").append(maxPinCount);
			buf.append(",");

			buf.append("blockNotifList=").append(blockNotifList);
			buf.append(",");

			buf.append("maxNotifSbjLength=").append(maxNotifSbjLength);
			buf.append(",");

			buf.append("urlPreviewExpiryTime=").append(urlPreviewExpiryTime);
			buf.append(",");

			buf.append("fireTenantMemberCntTimerTime=").append(fireTenantMemberCntTimerTime);
			buf.append(",");

			buf.append("autoItemSeq=").append(autoItemSeq);
			buf.append(",");

			buf.append("faceDoRecheckIntvl=").append(faceDoRecheckIntvl);
			buf.append(",");

			buf.append("faceDoRecheckTimeout=").append(faceDoRecheckTimeout);
			buf.append(",");

			buf.append("awsTemporaryTokenDuration=").append(awsTemporaryTokenDuration);
			// The last field closes the bracket instead of adding a comma, so there is no trailing
			// separator to trim.
			buf.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return buf.toString();
	}
}
