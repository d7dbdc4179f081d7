/*
 * Data record for one notification that carries a notificationType. Apart from that field, it
 * mirrors NotificationCoreEbo member for member, except that its pk is a NotificationByTypePk. All
 * fields are public and mutable, and all start null except fileInfoMap, so code elsewhere fills
 * and reads them directly. The class is abstract, so NotificationByTypeEbo is what gets
 * instantiated. Its only behaviour is toString, which renders the scalar fields for logs.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NotificationByTypeCoreEbo extends AmaEbo {
/**
 * Used only by toString, to report an exception raised while the text is being built.
 */
private static final Logger logger = LoggerFactory.getLogger(NotificationByTypeCoreEbo.class);
	/**
	 * Typed NotificationByTypePk here, where NotificationCoreEbo uses NotificationPk. toString
	 * does not print it.
	 */
	public NotificationByTypePk pk = null;

	public String notifUuid = null;
	
	/**
	 * This field is the one member NotificationCoreEbo does not have. toString prints it right
	 * after notifUuid.
	 */
	public NotificationTypeEnum notificationType = null;
	
	public MobileAppTypeEnum notifClient = null;
	
	public String tid = null;
	
	public String did = null;
	
	public Integer tenantOid = null;
	
	public String appCode = null;
	
	public String pageId = null;
	
	public String destId = null;
	
	public String recordId = null;
	
	public String itemId = null;
	
	public Integer targetUserOid = null;

	/**
	 * Account object kept beside targetUserOid. It has no initializer, so as an object field it
	 * starts null, and toString leaves it out, as it does the TenantMember below and the sender
	 * pair.
	 */
	public Account targetUserEbo;

	public TenantMember targetUserMemberEbo;
	
	/**
	 * Sender user
	 */
	public Integer senderUserOid = null;

	public Account senderUserEbo;

	public TenantMember senderUserMemberEbo;
	
	public SenderTypeEnum senderType = null;
	
	public String senderName = null;
	
	public String senderPhotoUrl = null;
	
	public String senderTenantName = null;
	
	public String tblName = null;
	
	public String textCode = null;
	
	/**
	 * A List here, while both query beans hold textParams as a single String. toString prints it
	 * through the list's own toString.
	 */
	public List<String> textParams = null;
	
	public String notifParams = null;
	
	public String extraParams = null;
	
	public Date createTime = null;
	
	public Boolean unread = null;
	
	public String notifMsg = null;
	
	public LocaleEnum locale = null;
	
	public Boolean addBadge = null;

	/**
	 * The only field created non-null, as an empty HashMap, so entries can be put into a fresh
	 * instance without a null check. toString does not print it.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
        
        /**
         * targetUserUid and senderUserUid sit beside the Integer oids and, like the Account and
         * TenantMember fields, are left out of toString.
         */
        public String targetUserUid;

        public String senderUserUid;

    
    
    /**
     * Produces ClassName@hex[notifUuid=...,notificationType=...,...,addBadge=...] in declaration
     * order. A null field prints as null, so a fresh instance shows
     * notifUuid=null,notificationType=null and so on. getClass returns the runtime class, so a
     * NotificationByTypeEbo prints that subclass name rather than this abstract one.
     */
    @Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());

			sb.append('@');
			// identityHashCode is used rather than hashCode, so the hex tag follows object
			// identity and is unaffected by any hashCode override in AmaEbo or a subclass.
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("notifUuid=");
			sb.append(notifUuid);
			sb.append(",");
			sb.append("notificationType=");
			sb.append(notificationType);
			sb.append(",");
			sb.append("notifClient=");
			sb.append(notifClient);
			sb.append(",");
			sb.append("tid=");
			sb.append(tid);
			sb.append(",");
			sb.append("did=");
			sb.append(did);
			sb.append(",");
			sb.append("tenantOid=");
			sb.append(tenantOid);
			sb.append(",");
			sb.append("appCode=");
			sb.append(appCode);
			sb.append(",");
			sb.append("pageId=");
			sb.append(pageId);
			sb.append(",");
			sb.append("destId=");
			sb.append(destId);
			sb.append(",");
			sb.append("recordId=");
			sb.append(recordId);
			sb.append(",");
			sb.append("itemId=");
			sb.append(itemId);
			sb.append(",");
			sb.append("targetUserOid=");
			sb.append(targetUserOid);
			sb.append(",");
			sb.append("senderUserOid=");
			sb.append(senderUserOid);
			sb.append(",");
			sb.append("senderType=");
			sb.append(senderType);
			sb.append(",");
			sb.append("senderName=");
			sb.append(senderName);
			sb.append(",");
			sb.append("senderPhotoUrl=");
			sb.append(senderPhotoUrl);
			sb.append(",");
			sb.append("senderTenantName=");
			sb.append(senderTenantName);
			sb.append(",");
			sb.append("tblName=");
			sb.append(tblName);
			sb.append(",");
			sb.append("textCode=");
			sb.append(textCode);
			sb.append(",");
			sb.append("textParams=");
			sb.append(textParams);
			sb.append(",");
			sb.append("notifParams=");
			sb.append(notifParams);
			sb.append(",");
			sb.append("extraParams=");
			sb.append(extraParams);
			sb.append(",");
			sb.append("createTime=");
			sb.append(createTime);
			sb.append(",");
			sb.append("unread=");
			sb.append(unread);
			sb.append(",");
			sb.append("notifMsg=");
			sb.append(notifMsg);
			sb.append(",");
			sb.append("locale=");
			sb.append(locale);
			sb.append(",");
			sb.append("addBadge=");
			sb.append(addBadge);
			// No comma before the closing bracket, because addBadge is the last field printed.
			sb.append("]");
		} catch (Exception e) {
			// The exception is logged at warn and swallowed, so whatever text was built up to that
			// point is returned instead of the call failing.
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}
}
