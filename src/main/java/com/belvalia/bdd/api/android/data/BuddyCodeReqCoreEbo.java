/*
 * Holds one BuddyCodeReq row as public fields: owner uid and did, brand, invite and URL codes,
 * expiry settings, counters and audit columns. tblName names the mapped table and pk holds a
 * BuddyCodeReqPk key object. Next to the oid columns it keeps Account, TenantMember and uid fields
 * for the creating and updating users, which are null by default. toString writes a one-line dump
 * of the scalar fields and logs a warning through SLF4J if building it fails. BuddyCodeReqEbo is
 * the concrete subclass.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BuddyCodeReqCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(BuddyCodeReqCoreEbo.class);

	/**
	 * pk is kept apart from reqOid and is not printed by toString.
	 */
	public BuddyCodeReqPk                   pk = null;
	/**
	 * Each instance carries its own reassignable tblName, defaulting to BuddyCodeReq.
	 */
	public String                           tblName = "BuddyCodeReq";
	public Integer                          reqOid = null;
	public String                           uid = null;
	public String                           did = null;
	public BrandTypeEnum                    brandType = null;
	public String                           inviteCode = null;
	public String                           urlCode = null;
	/**
	 * noExpire is a nullable Boolean held next to expireTime and cfgExpireMin. This class does not
	 * reconcile the three, so any combination can be stored.
	 */
	public Boolean                          noExpire = null;
	public Date                             expireTime = null;
	public Integer                          clickedCnt = null;
	public Integer                          mobClickedCnt = null;
	public Integer                          installAppCnt = null;
	public Integer                          openAppCnt = null;
	public Integer                          appViewCnt = null;
	public Integer                          joinCnt = null;
	public Integer                          usedCnt = null;
	public Integer                          createUserOid = null;
	public Integer                          updateUserOid = null;
	public Date                             createTime = null;
	public Date                             updateTime = null;
	public Integer                          cfgExpireMin = null;
	public String                           inviteLink = null;
	/**
	 * Created eagerly, so a new object has an empty, non-null map; toString leaves it out.
	 */
	public Map<String, UploadFileInfo>      fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * These user fields have no initializer and are null by default. Nothing in this class fills
	 * them from createUserOid or updateUserOid.
	 */
	public Account                          createUserEbo;
	public TenantMember                     createUserMemberEbo;
	public String                           createUserUid;

	public Account                          updateUserEbo;
	public TenantMember                     updateUserMemberEbo;
	public String                           updateUserUid;


	/**
	 * Produces ClassName@hex[reqOid=...,...,inviteLink=...] in declaration order, omitting pk,
	 * tblName, fileInfoMap and the user Account, TenantMember and uid fields; an identity hash of
	 * 255 shows as ff.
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
			str.append("inviteCode=");
			str.append(inviteCode);
			str.append(",");
			str.append("urlCode=");
			str.append(urlCode);
			str.append(",");
			str.append("noExpire=");
			str.append(noExpire);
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
			str.append("createUserOid=");
			str.append(createUserOid);
			str.append(",");
			str.append("updateUserOid=");
			str.append(updateUserOid);
			str.append(",");
			str.append("createTime=");
			str.append(createTime);
			str.append(",");
			str.append("updateTime=");
			str.append(updateTime);
			str.append(",");
			str.append("cfgExpireMin=");
			str.append(cfgExpireMin);
			str.append(",");
			str.append("inviteLink=");
			str.append(inviteLink);
			str.append("]");
		}catch(Exception e){
			// The partial text built before the failure is returned, possibly without the closing
			// bracket.
			logger.warn("dbgstr failed", e);
		}
		return str.toString();
	}
}
