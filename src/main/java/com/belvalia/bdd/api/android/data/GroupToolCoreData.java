/*
 * Holds the data for one group tool as public fields: codes, names, icon files, a photo set, state
 * enums, role details and lists of related app codes. A new instance has every field null, and the
 * copy constructor fills a new object from an existing one field by field. dbgstr walks the fields
 * in declaration order to build a one-line debug string, and toString returns that same string.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;

import java.io.Serializable;
import java.util.List;

/**
 * GroupToolCoreData
 */
public abstract class GroupToolCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;

  public GroupToolCoreData() {}
  
  /**
   * Shallow copy that assigns references, so the copy and mFrom share the same lists, T3File and
   * T3FileSet objects, and a change to one list shows in both; a null mFrom fails with a
   * NullPointerException on the first assignment.
   */
  public GroupToolCoreData(GroupToolCoreData mFrom) throws Exception {
  	appCode = mFrom.appCode;
  	name = mFrom.name;
  	icon = mFrom.icon;
  	svgIcon = mFrom.svgIcon;
  	description = mFrom.description;
  	groupToolState = mFrom.groupToolState;
  	supportBrand = mFrom.supportBrand;
  	type = mFrom.type;
  	appPhotos = mFrom.appPhotos;
  	roleCode = mFrom.roleCode;
  	roleName = mFrom.roleName;
  	roleInfo = mFrom.roleInfo;
  	allRoleInfos = mFrom.allRoleInfos;
  	needApps = mFrom.needApps;
  	neededByApps = mFrom.neededByApps;
  	userGuidePath = mFrom.userGuidePath;
  	appState = mFrom.appState;
  }

  /**
   * Every field starts null, so code reading a partly filled instance must check for null before
   * use.
   */
  public String appCode = null;
  public String name = null;
  public T3File icon = null;
  public T3File svgIcon = null;
  public String description = null;
  public GroupToolStateEnum groupToolState = null;
  public SupportBrandTypeEnum supportBrand = null;
  public SkyAppTypeEnum type = null;
  public T3FileSet appPhotos = null;
  public String roleCode = null;
  public String roleName = null;
  public String roleInfo = null;
  public List<GroupToolRoleData> allRoleInfos = null;
  public List<String> needApps = null;
  public List<String> neededByApps = null;
  public String userGuidePath = null;
  public AppStateFsm appState = null;

  /**
   * Builds the runtime class name, '@', the identity hash in hex, then "[name=value,...]"; for a
   * fresh GroupToolData this reads like
   * "...GroupToolData@1a2b3c[appCode=null,name=null,...,appState=null]", with null fields shown as
   * "null" and lists shown through their own toString.
   */
  public String dbgstr() {
		StringBuilder mDbgstrStringBuilder = new StringBuilder();

		try {
			mDbgstrStringBuilder.append(this.getClass().getName());
			mDbgstrStringBuilder.append('@');
			// The identity hash is used, so the value identifies this object whether or not a
			// hashCode override exists.
			mDbgstrStringBuilder.append(Integer.toHexString(System.identityHashCode(this)));

			mDbgstrStringBuilder.append("[");
			//String
			mDbgstrStringBuilder.append("appCode=");
			mDbgstrStringBuilder.append(appCode);
			mDbgstrStringBuilder.append(",");

			//String
			mDbgstrStringBuilder.append("name=");
			mDbgstrStringBuilder.append(name);
			mDbgstrStringBuilder.append(",");

			//T3File
			mDbgstrStringBuilder.append("icon=");
			mDbgstrStringBuilder.append(icon);
			mDbgstrStringBuilder.append(",");

			//T3File
			mDbgstrStringBuilder.append("svgIcon=");
			mDbgstrStringBuilder.append(svgIcon);
			mDbgstrStringBuilder.append(",");

			//String
			mDbgstrStringBuilder.append("description=");
			mDbgstrStringBuilder.append(description);
			mDbgstrStringBuilder.append(",");

			//Enum10
			mDbgstrStringBuilder.append("groupToolState=");
			mDbgstrStringBuilder.append(groupToolState);
			mDbgstrStringBuilder.append(",");

			//Enum10
			mDbgstrStringBuilder.append("supportBrand=");
			mDbgstrStringBuilder.append(supportBrand);
			mDbgstrStringBuilder.append(",");

			//Enum10
			mDbgstrStringBuilder.append("type=");
			mDbgstrStringBuilder.append(type);
			mDbgstrStringBuilder.append(",");

			//T3FileSet
			mDbgstrStringBuilder.append("appPhotos=");
			mDbgstrStringBuilder.append(appPhotos);
			mDbgstrStringBuilder.append(",");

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
			mDbgstrStringBuilder.append(",");

			//List<String>
			mDbgstrStringBuilder.append("needApps=");
			mDbgstrStringBuilder.append(needApps);
			mDbgstrStringBuilder.append(",");

			//List<String>
			mDbgstrStringBuilder.append("neededByApps=");
			mDbgstrStringBuilder.append(neededByApps);
			mDbgstrStringBuilder.append(",");

			//String
			mDbgstrStringBuilder.append("userGuidePath=");
			mDbgstrStringBuilder.append(userGuidePath);
			mDbgstrStringBuilder.append(",");

			//AppStateFsm
			mDbgstrStringBuilder.append("appState=");
			// The last field has no comma after it, so the closing bracket follows its value
			// directly.
			mDbgstrStringBuilder.append(appState);

			mDbgstrStringBuilder.append("]");
		} catch (Exception e) {
			// If an exception occurs, it is logged at debug level and the partly built text is
			// still returned, possibly without its closing bracket.
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return mDbgstrStringBuilder.toString();
	}

	/**
	 * String concatenation and logging of this object therefore show the dbgstr form.
	 */
	@Override
	public String toString() {
		return dbgstr();
	}
}
