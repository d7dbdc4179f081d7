/*
 * Describes one role of a group tool: its code, name, info text, sort position, whether it is the
 * current role, and its menu list. The copy constructor copies field references from another
 * instance. dbgstr produces a class@hash[field=value,...] debug line, which toString returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

/**
 * GroupToolRoleCoreData
 */
public abstract class GroupToolRoleCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;

  public GroupToolRoleCoreData() {}
  
  /**
   * Shallow copy: the menus list is shared with mFrom, not duplicated.
   */
  public GroupToolRoleCoreData(GroupToolRoleCoreData mFrom) throws Exception {
  	roleCode = mFrom.roleCode;
  	roleName = mFrom.roleName;
  	roleInfo = mFrom.roleInfo;
  	sortOrder = mFrom.sortOrder;
  	isCurrentRole = mFrom.isCurrentRole;
  	menus = mFrom.menus;
  }

  public String roleCode = null;
  public String roleName = null;
  public String roleInfo = null;
  /**
   * Unlike the other fields, sortOrder starts at 9999 rather than null, so a new instance prints
   * sortOrder=9999 and unboxes without error until someone sets it to null.
   */
  public Integer sortOrder = 9999;
  public Boolean isCurrentRole = null;
  public List<MenuData> menus = null;
  /**
   * Same layout as the other data classes, for example
   * "...@5f3a[roleCode=null,roleName=null,roleInfo=null,sortOrder=9999,isCurrentRole=null,menus=null]".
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

			//Integer
			mDbgstrStringBuilder.append("sortOrder=");
			mDbgstrStringBuilder.append(sortOrder);
			mDbgstrStringBuilder.append(",");

			//Boolean
			mDbgstrStringBuilder.append("isCurrentRole=");
			mDbgstrStringBuilder.append(isCurrentRole);
			mDbgstrStringBuilder.append(",");

			//List<MenuData>
			mDbgstrStringBuilder.append("menus=");
			mDbgstrStringBuilder.append(menus);

			mDbgstrStringBuilder.append("]");
		} catch (Exception e) {
			// On failure the exception is logged at debug level and the partial text is returned.
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return mDbgstrStringBuilder.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
