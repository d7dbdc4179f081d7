/*
 * Holds one category record as public fields. These are the id, name, state, a bitmap of attribute
 * types, create and update times and user ids, optional creator and updater objects, and lists of
 * related mapping and event records. toString prints only the scalar columns and logs instead of
 * throwing.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CategoryCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(CategoryCoreEbo.class);
	public CategoryPk pk = null;
	public String tblName = "Category";
	public Integer catOid = null;
	public String catName = null;
	public StateEnum state = null;
	/**
	 * Not printed by toString.
	 */
	public Bitmap<CatAttrTypeEnum> attributeType = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer createUserOid = null;
	public Integer updateUserOid = null;
	/**
	 * The creator and updater are each held three ways, as an account object, a uid string and a
	 * tenant member, apart from the createUserOid and updateUserOid numbers; nothing here keeps
	 * them in step.
	 */
	public Account createUserEbo;
	public String createUserUid;
	public TenantMember createUserMemberEbo;
	public Account updateUserEbo;
	public String updateUserUid;
	public TenantMember updateUserMemberEbo;
	public List<EventCategoryMapEbo> eventCategoryMapList;
	public List<EventEbo> eventList;
	/**
	 * Each instance gets its own empty map, while the key and the lists start null.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	
	public CategoryCoreEbo() {
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			// Leaves out attributeType, the user objects, the lists and fileInfoMap.
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("catOid=").append(this.catOid).append(",");
			sb.append("catName=").append(this.catName).append(",");
			sb.append("state=").append(this.state).append(",");
			sb.append("createTime=").append(this.createTime).append(",");
			sb.append("updateTime=").append(this.updateTime).append(",");
			sb.append("createUserOid=").append(this.createUserOid).append(",");
			sb.append("updateUserOid=").append(this.updateUserOid).append("]");
		} 
		catch (Exception e) {
			// Logs the failure and still returns whatever text was built.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
