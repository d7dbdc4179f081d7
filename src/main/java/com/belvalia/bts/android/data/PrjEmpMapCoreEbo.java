/*
 * Holds one participation record that links a project id to an employee id, with an
 * updating-employee id, creating and updating user ids and times, and slots for the linked
 * employee, project and user account objects. Fields are public and used directly; toString prints
 * the scalar columns for logs and logs a warning if that fails.
 */
package com.belvalia.bts.android.data;

/**
 * Core data object of the EO: participation (participation)
 */
public abstract class PrjEmpMapCoreEbo extends com.ralvovo.ama.data.AmaEbo {
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(PrjEmpMapCoreEbo.class);

	/**
	 * Key object, separate from mapOid and not kept in step with it here.
	 */
	public PrjEmpMapPk pk = null;
	public java.lang.String tblName = "PrjEmpMap";
	public java.lang.Integer mapOid = null;
	public java.lang.Integer prjOid = null;
	public java.lang.String prjOidEnc = null;
	public java.lang.Integer empOid = null;
	public java.lang.String empOidEnc = null;
	/**
	 * Audit columns: who created and updated the record and when, all null until assigned.
	 */
	public java.lang.Integer updateEmpOid = null;
	public java.lang.Integer createUserOid = null;
	public java.lang.Integer updateUserOid = null;
	public java.util.Date createTime = null;
	public java.util.Date updateTime = null;
	public java.lang.String createUserUid;
	public com.ralvovo.ama.data.Account createUserEbo;
	public com.ralvovo.ama.data.TenantMember createUserMemberEbo;
	public java.lang.String updateUserUid;
	public com.ralvovo.ama.data.Account updateUserEbo;
	public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;
	
	/**
	 * Initialized to an empty map, unlike the reference fields, which start null.
	 */
	public java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<java.lang.String, com.ralvovo.ama.data.UploadFileInfo>();

	 	/**
	 	 * Linked employee and project objects with their app ids, null until assigned.
	 	 */
	 	public HrsEmployeeEbo employeeEbo = null;
	 	public java.lang.String employeeAppId = null;
	 	public ProjectEbo projectEbo = null;
	 	public java.lang.String projectAppId = null;

	/**
	 * Prints the class name, identity hash and the eight scalar columns in order; encoded ids,
	 * user uids, file info and linked objects are skipped.
	 */
	public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("mapOid=");
            sb.append(mapOid);
            sb.append(",");
            sb.append("prjOid=");
            sb.append(prjOid);
            sb.append(",");
            sb.append("empOid=");
            sb.append(empOid);
            sb.append(",");
            sb.append("updateEmpOid=");
            sb.append(updateEmpOid);
            sb.append(",");
            sb.append("createUserOid=");
            sb.append(createUserOid);
            sb.append(",");
            sb.append("updateUserOid=");
            sb.append(updateUserOid);
            sb.append(",");
            sb.append("createTime=");
            // Dates print through Date.toString, which uses the default time zone.
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(updateTime);
            sb.append("]");
        } catch (Exception e) {
            // Logs the failure and returns whatever was built before it.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
	}
}
