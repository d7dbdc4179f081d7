/*
 * Holds one cash-flow record as public mutable fields, plus optional linked objects for its
 * accounts, category and users, and renders a debug string. Every field starts null except tblName
 * and fileInfoMap, so callers must null-check before use. toString is the only behaviour, and it
 * reads the scalar fields only.
 */
package com.belvalia.fck.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.data.Y6dRg;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CashFlowCoreEbo extends AmaEbo {
    
    private static final Logger logger = LoggerFactory.getLogger(
        CashFlowCoreEbo.class);
    
    /**
     * Starts null; nothing here derives it from flowOid.
     */
    public CashFlowPk pk = null;
    public String tblName = "CashFlow";
    public Integer flowOid = null;
    /**
     * String counterparts such as flowOidEnc sit next to their Integer oid but are neither filled
     * nor read in this class.
     */
    public String flowOidEnc = null;
    public CashFlowTypeEnum type = null;
    public Integer transferUserOid = null;
    public Integer transfereeUserOid = null;
    public Integer flowTrnfOutOid = null;
    public Money amount = null;
    public CalDate recDate = null;
    public Integer categoryOid = null;
    public String categoryOidEnc = null;
    public Integer accountOid = null;
    public String accountOidEnc = null;
    public String note = null;
    public Integer createUserOid = null;
    public Date createTime = null;
    public Date updateTime = null;
    public Integer inAccountOid = null;
    public String inAccountOidEnc = null;
    public Integer outAccountOid = null;
    public String outAccountOidEnc = null;
    public Integer ownerUserOid = null;
    public StatTypeEnum statType = null;
    public String actDesc = null;
    /**
     * The linked Account, TenantMember and uid fields for each user oid (create, transfer,
     * transferee, owner) are left unset here and are not part of toString.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public Y6dRg recRange = null;
    public SearchFlowTypeEnum searchType = null;
    /**
     * Created empty per instance, so it is never null unless reassigned.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    /**
     * Each linked object has a matching AppId string; neither is set or checked here.
     */
    public FlowAccountEbo outAccountEbo = null;	
	public String outAccountAppId = null;
    public FlowAccountEbo inAccountEbo = null;	
	public String inAccountAppId = null;
    public FlowAccountEbo accountEbo = null;	
	public String accountAppId = null;
    public CategoryEbo categoryEbo = null;	
	public String categoryAppId = null;
    public Account transferUserEbo;
    public TenantMember transferUserMemberEbo;
    public String transferUserUid;
    public Account transfereeUserEbo;
    public TenantMember transfereeUserMemberEbo;
    public String transfereeUserUid;
    public Account ownerUserEbo;
    public TenantMember ownerUserMemberEbo;
    public String ownerUserUid;

	/**
	 * Builds the class name, '@' and the identity hash in hex, then the scalar fields in
	 * declaration order, for example
	 * com.belvalia.fck.android.data.CashFlowEbo@1b6d3586[flowOid=7,type=null,...]; null fields
	 * print as null. The Enc strings, linked objects and fileInfoMap are omitted. If a field's own
	 * toString throws, the warning is logged and the partly built text is still returned.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("flowOid=").append(flowOid).append(",");
			sb.append("type=").append(type).append(",");
			sb.append("transferUserOid=").append(transferUserOid).append(",");
			sb.append("transfereeUserOid=").append(transfereeUserOid).append(",");
			sb.append("flowTrnfOutOid=").append(flowTrnfOutOid).append(",");
			sb.append("amount=").append(amount).append(",");
			sb.append("recDate=").append(recDate).append(",");
			sb.append("categoryOid=").append(categoryOid).append(",");
			sb.append("accountOid=").append(accountOid).append(",");
			sb.append("note=").append(note).append(",");
			sb.append("createUserOid=").append(createUserOid).append(",");
			sb.append("createTime=").append(createTime).append(",");
			sb.append("updateTime=").append(updateTime).append(",");
			sb.append("inAccountOid=").append(inAccountOid).append(",");
			sb.append("outAccountOid=").append(outAccountOid).append(",");
			sb.append("ownerUserOid=").append(ownerUserOid).append(",");
			sb.append("statType=").append(statType).append(",");
			sb.append("actDesc=").append(actDesc).append(",");
			sb.append("recRange=").append(recRange).append(",");
			sb.append("searchType=").append(searchType).append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
