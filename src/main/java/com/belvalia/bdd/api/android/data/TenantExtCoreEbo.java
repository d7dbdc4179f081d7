/*
 * Entity-style record of a tenant's extension settings: a key, a table name, the tid, timestamps,
 * and group, visibility, chat, post, notification, deletion and invite options, plus lists of
 * business info and invite code requests and a map of uploaded file info. Subclasses such as
 * TenantExtEbo take every field unchanged. toString writes tid through invitePolicy in declaration
 * order, while pk, tblName, the two lists and fileInfoMap stay out of the output.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TenantExtCoreEbo extends AmaEbo
{
	private static final Logger logger = LoggerFactory.getLogger(TenantExtCoreEbo.class);
	public TenantExtPk                	pk = null;
	/**
	 * Set to "TenantExt" on every new instance rather than left null.
	 */
	public String                     	tblName = "TenantExt";
	public String /* tid */           	tid = null;
	public Date                       	createTime = null;
	public Date                       	updateTime = null;
	/* TenantExt */
	public String                     	groupId = null;
	public Boolean                    	groupIdSearchable = null;
	public GeoPoint                   	geoPoint = null;
	public Boolean                    	canSeeOthers = null;
	public ChatAuthorityEnum          	canChat = null;
	public PostAuthorityEnum          	canPost = null;
	public Boolean                    	allowNotification = null;
	public Boolean                    	deleted = null;
	public Boolean                    	mbrNotif = null;
	public Boolean                    	mbrBcst = null;
	public InvitePolicyEnum           	invitePolicy = null;
	/**
	 * bizInfoList and inviteCodeReqList have no initializer, so both start as null, and callers
	 * must check for null before iterating.
	 */
	public List<BizInfoEbo>       	bizInfoList;
	public List<InviteCodeReqEbo> 	inviteCodeReqList;
	/**
	 * Starts as an empty HashMap, so unlike the lists it can be read or filled on a new instance
	 * without a null check. It is not synchronized.
	 */
	public Map<String, UploadFileInfo>	fileInfoMap = new HashMap<String, UploadFileInfo>();

	
	public TenantExtCoreEbo()
	{
	}
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");

		 	sb.append("tid=");
			sb.append(this.tid);
			sb.append(",");

		 	sb.append("createTime=");
			sb.append(this.createTime);
			sb.append(",");

		 	sb.append("updateTime=");
			sb.append(this.updateTime);
			sb.append(",");

		 	sb.append("groupId=");
			sb.append(this.groupId);
			sb.append(",");

		 	sb.append("groupIdSearchable=");
			sb.append(this.groupIdSearchable);
			sb.append(",");

		 	sb.append("geoPoint=");
			sb.append(this.geoPoint);
			sb.append(",");

		 	sb.append("canSeeOthers=");
			sb.append(this.canSeeOthers);
			sb.append(",");

		 	sb.append("canChat=");
			sb.append(this.canChat);
			sb.append(",");

		 	sb.append("canPost=");
			sb.append(this.canPost);
			sb.append(",");

		 	sb.append("allowNotification=");
			sb.append(this.allowNotification);
			sb.append(",");

		 	sb.append("deleted=");
			sb.append(this.deleted);
			sb.append(",");

		 	sb.append("mbrNotif=");
			sb.append(this.mbrNotif);
			sb.append(",");

		 	sb.append("mbrBcst=");
			sb.append(this.mbrBcst);
			sb.append(",");

		 	sb.append("invitePolicy=");
			sb.append(this.invitePolicy);
			sb.append("]");
		}
		catch (Exception e)
		{
			// Only a warning is logged and the text built so far is returned. For example, a
			// geoPoint whose toString throws leaves output that ends at "geoPoint=".
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
