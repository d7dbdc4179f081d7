/*
 * Holds one work-history entry of a contact: the row oid, the contact and company oids with their
 * encrypted forms, free-text company name, department, title and description, a current flag and
 * timestamps. It can also carry the linked contact and company objects with their app ids, and a
 * contact list. Every field is public; all start null except tblName and the empty fileInfoMap.
 * toString reports only the scalar columns.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Working information
 */
public abstract class WorkInfoCoreEbo extends AmaEbo {
	final static private Logger logger = LoggerFactory.getLogger(WorkInfoCoreEbo.class);

	/**
	 * pk object
	 */
	public WorkInfoPk pk = null;

	/**
	 * table name
	 */
	public String tblName = "WorkInfo";

	/**
	 * work info oid
	 */
	public Integer workInfoOid = null;

	/**
	 * contact oid
	 */
	public Integer ctcOid = null;

	/**
	 * encrypted contact oid
	 */
	public String ctcOidEnc = null;

	/**
	 * company oid
	 */
	public Integer companyOid = null;

	/**
	 * encrypted company oid
	 */
	public String companyOidEnc = null;

	/**
	 * company name
	 */
	public String companyName = null;

	/**
	 * department
	 */
	public String department = null;

	/**
	 * title
	 */
	public String title = null;

	/**
	 * description
	 */
	public String description = null;

	/**
	 * is current
	 */
	public Boolean current = null;

	/**
	 * create time
	 */
	public Date createTime = null;

	/**
	 * update time
	 */
	public Date updateTime = null;

	/**
	 * uploaded file info map
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * contact object
     */
    public ContactEbo contactEbo = null;

    /**
     * contact app id
     */
    public String contactAppId = null;

    /**
     * company object
     */
    public CompanyEbo companyEbo = null;

    /**
     * company app id
     */
    public String companyAppId = null;

    /**
     * contact list
     */
    public List<ContactEbo> contactList;

	/**
	 * Builds the full class name, '@', the identity hash in hex, then workInfoOid through
	 * updateTime in brackets, e.g. [workInfoOid=3,ctcOid=7,companyOid=null,...,current=true,...].
	 * The encrypted oids, pk, fileInfoMap, linked objects and contactList are omitted, so the
	 * output never expands related records.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).
				append('@').append(Integer.toHexString(System.identityHashCode(this))).
				append("[");
			sb.append("workInfoOid=").append(workInfoOid).append(",");
			sb.append("ctcOid=").append(ctcOid).append(",");
			sb.append("companyOid=").append(companyOid).append(",");
			sb.append("companyName=").append(companyName).append(",");
			sb.append("department=").append(department).append(",");
			sb.append("title=").append(title).append(",");
			sb.append("description=").append(description).append(",");
			sb.append("current=").append(current).append(",");
			sb.append("createTime=").append(createTime).append(",");
			sb.append("updateTime=").append(updateTime);
			sb.append("]");
		}
		catch (Exception e) {
			// An exception while appending is logged as a warning, and the partly built string is
			// still returned.
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}

}
