/*
 * Holds one BuddyCodeReqBak row as public fields: owner uid and did, brand, bakReason, invite and
 * URL codes, expiry, counters and the Bak audit columns. tblName names the mapped table and pk
 * holds a BuddyCodeReqBakPk key object. The class is abstract, so BuddyCodeReqBakEbo is the type
 * that gets instantiated. toString assembles a one-line dump of the scalar fields and logs a
 * warning through SLF4J if anything fails midway.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BuddyCodeReqBakCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(BuddyCodeReqBakCoreEbo.class);

	/**
	 * pk is separate from reqOid and is not shown by toString; nothing in this class links the
	 * two.
	 */
	public BuddyCodeReqBakPk                pk = null;
	/**
	 * tblName is an instance field with a default, so each object carries its own copy and it can
	 * be reassigned per instance.
	 */
	public String                           tblName = "BuddyCodeReqBak";
	public Integer                          reqOid = null;
	public String                           uid = null;
	public String                           did = null;
	public BrandTypeEnum                    brandType = null;
	public BakReasonEnum                    bakReason = null;
	public String                           inviteCode = null;
	public String                           urlCode = null;
	public Date                             expireTime = null;
	public Integer                          clickedCnt = null;
	public Integer                          mobClickedCnt = null;
	public Integer                          installAppCnt = null;
	public Integer                          openAppCnt = null;
	public Integer                          appViewCnt = null;
	public Integer                          joinCnt = null;
	public Integer                          usedCnt = null;
	public Integer                          createUserOidBak = null;
	public Integer                          updateUserOidBak = null;
	public Date                             createTimeBak = null;
	public Date                             updateTimeBak = null;
	public String                           inviteLink = null;
	public Integer                          cfgExpireMin = null;
	public Date                             createTime = null;
	/**
	 * fileInfoMap is created eagerly, so a newly built object has an empty, non-null map; toString
	 * leaves it out.
	 */
	public Map<String, UploadFileInfo>      fileInfoMap = new HashMap<String, UploadFileInfo>();



	/**
	 * Output looks like ClassName@hex[reqOid=...,uid=...,...,createTime=...]. Fields print in
	 * declaration order, skipping pk, tblName and fileInfoMap, and nulls appear as the word null.
	 */
	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		try{
			str.append(this.getClass().getName());
			str.append('@');
			str.append(Integer.toHexString(System.identityHashCode(this)));
			str.append("[");
			str.append("reqOid=");
			str.append(reqOid);
			str.append(",");
			str.append("uid=");
			str.append(uid);
			str.append(",");
			str.append("did=");
			str.append(did);
			str.append(",");
			str.append("brandType=");
			str.append(brandType);
			str.append(",");
			str.append("bakReason=");
			str.append(bakReason);
			str.append(",");
			str.append("inviteCode=");
			str.append(inviteCode);
			str.append(",");
			str.append("urlCode=");
			str.append(urlCode);
			str.append(",");
			str.append("expireTime=");
			str.append(expireTime);
			str.append(",");
			str.append("clickedCnt=");
			str.append(clickedCnt);
			str.append(",");
			str.append("mobClickedCnt=");
			str.append(mobClickedCnt);
			str.append(",");
			str.append("installAppCnt=");
			str.append(installAppCnt);
			str.append(",");
			str.append("openAppCnt=");
			str.append(openAppCnt);
			str.append(",");
			str.append("appViewCnt=");
			str.append(appViewCnt);
			str.append(",");
			str.append("joinCnt=");
			str.append(joinCnt);
			str.append(",");
			str.append("usedCnt=");
			str.append(usedCnt);
			str.append(",");
			str.append("createUserOidBak=");
			str.append(createUserOidBak);
			str.append(",");
			str.append("updateUserOidBak=");
			str.append(updateUserOidBak);
			str.append(",");
			str.append("createTimeBak=");
			str.append(createTimeBak);
			str.append(",");
			str.append("updateTimeBak=");
			str.append(updateTimeBak);
			str.append(",");
			str.append("inviteLink=");
			str.append(inviteLink);
			str.append(",");
			str.append("cfgExpireMin=");
			str.append(cfgExpireMin);
			str.append(",");
			str.append("createTime=");
			str.append(createTime);
			str.append("]");
		}catch(Exception e){
			// After a failure the text appended so far is returned, so the dump may end without
			// its closing bracket.
			logger.warn("dbgstr failed", e);
		}
		return str.toString();
	}
}
