/*
 * Carries the current role's code, name and info text together with the full list of roles of a
 * group tool. The copy constructor copies the four references from another instance. dbgstr
 * renders the fields as class@hash[...], and toString returns that string.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

/**
 * GroupToolRoleInfoCoreData
 */
public abstract class GroupToolRoleInfoCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;

  public GroupToolRoleInfoCoreData() {}
  
  /**
   * Shallow copy, so allRoleInfos refers to the same list object in both instances.
   */
  public GroupToolRoleInfoCoreData(GroupToolRoleInfoCoreData mFrom) throws Exception {
  	roleCode = mFrom.roleCode;
  	roleName = mFrom.roleName;
  	roleInfo = mFrom.roleInfo;
  	allRoleInfos = mFrom.allRoleInfos;
  }

  public String roleCode = null;
  public String roleName = null;
  public String roleInfo = null;
  public List<GroupToolRoleData> allRoleInfos = null;
  /**
   * Builds, for example, "...@7c1d[roleCode=null,roleName=null,roleInfo=null,allRoleInfos=null]",
   * where the list prints through its own toString.
   */
  public String dbgstr() {
		StringBuilder mDbgstrStringBuilder = new StringBuilder();

		try {
			mDbgstrStringBuilder.append(this.getClass().getName());
			mDbgstrStringBuilder.append('@');
			mDbgstrStringBuilder.append(Integer.toHexString(System.identityHashCode(this)));

			mDbgstrStringBuilder.append("[");
			//String
			mDbgstrStringBuilder.append("roleCode=");
			mDbgstrStringBuilder.append(roleCode);
			mDbgstrStringBuilder.append(",");

			//String
			mDbgstrStringBuilder.append("roleName=");
			mDbgstrStringBuilder.append(roleName);
			mDbgstrStringBuilder.append(",");

			//String
			mDbgstrStringBuilder.append("roleInfo=");
			mDbgstrStringBuilder.append(roleInfo);
			mDbgstrStringBuilder.append(",");

			//List<GroupToolRoleData>
			mDbgstrStringBuilder.append("allRoleInfos=");
			mDbgstrStringBuilder.append(allRoleInfos);

			mDbgstrStringBuilder.append("]");
		} catch (Exception e) {
			// Any exception is logged at debug level, and the text built so far is returned.
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return mDbgstrStringBuilder.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
