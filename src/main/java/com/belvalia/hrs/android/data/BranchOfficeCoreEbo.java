/*
 * Holds one branch office record. It combines the record's own columns, the creator and updater
 * account objects, the owning company, and lists of related employee and branch-change records.
 * getLogoFile fills in the upload's file name from logoFileName when the name is missing. toString
 * dumps only the column fields, skipping the linked objects and lists, and logs a warning through
 * SLF4J if building the text fails.
 */
package com.belvalia.hrs.android.data;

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

public abstract class BranchOfficeCoreEbo extends AmaEbo
{
    /**
     * Used only by toString, to report a failure.
     */
    private final static Logger logger = LoggerFactory.getLogger(BranchOfficeCoreEbo.class);
	public String createAccountUid;
	public Account createAccountEbo;
	public TenantMember createAccountMemberEbo;
	public String updateAccountUid;
	public Account updateAccountEbo;
	public TenantMember updateAccountMemberEbo;

	/**
	 * Two separate lists of EmpBranchChgRecEbo, told apart by the 4From and 4To names; like the
	 * other lists here, they stay null until assigned.
	 */
	public List<EmpBranchChgRecEbo> empBranchChgRec4FromList;
	public List<EmpBranchChgRecEbo> empBranchChgRec4ToList;
	public List<EmpImpReqDataEbo> empImpReqDataList;
	public List<EmpStateDataEbo> empStateDataList;
	public List<EmployeeEbo> employeeList;

	public BranchOfficePk pk = null;
	public String tblName = "BranchOffice";
public Integer branchOid;	public String branchOidEnc;

public Integer companyOid;	public String companyOidEnc;
public String name;
public UploadFileInfo logoFile;
/**
 * The logo file name
 * */
public String logoFileName;
/**
 * The phone number without extension
 * */
public String phone;/**
 * The phone extension number
 * */
public String phoneExt;/**
 * The fax number
 * */
public String fax;
public String email;
public String webUrl;
public String address;/**
 * The contact person's name
 * */
public String ctcName;/**
 * The contact person's email
 * */
public String ctcEmail;/**
 * The contact person's phone number without extension
 * */
public String ctcPhone;/**
 * The contact person's phone extension number
 * */
public String ctcPhoneExt;
public StateEnum state;
/**
 * The number of emp
 * */
public Integer empNum;
public Integer createAccountOid;
public Integer updateAccountOid;
public Date createTime;
public Date updateTime;
public Boolean deleted;
public String fullPhone;
public String fullCtcPhone;
public Boolean isEmpty;
	/**
	 * Starts as an empty HashMap, so entries can be put without a null check, unlike the list
	 * fields, which start null.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public CompanyEbo companyEbo = null;
	public String companyAppId = null;

	/**
	 * Changes logoFile in place: when logoFile is non-null and has no file name, logoFileName is
	 * copied into it. A null logoFile returns null, and an existing name is never overwritten.
	 */
	public UploadFileInfo getLogoFile()
	{
		if ( logoFile!=null && logoFile.getFileName()==null )
		{
			logoFile.setFileName(this.logoFileName);
		}

		return logoFile;
	}
	
	public void setLogoFile(UploadFileInfo logoFile)
	{
		this.logoFile = logoFile;
	}

	/**
	 * Reads logoFile directly, not through getLogoFile, so a missing file name is not filled in
	 * here.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// If any field's toString throws, a warning is logged and the text built up to that point
		// is returned.
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			
			sb.append("[");
			sb.append("branchOid="+branchOid);
			sb.append(","+"companyOid="+companyOid);
			sb.append(","+"name="+name);
			sb.append(","+"logoFile="+logoFile);
			sb.append(","+"logoFileName="+logoFileName);
			sb.append(","+"phone="+phone);
			sb.append(","+"phoneExt="+phoneExt);
			sb.append(","+"fax="+fax);
			sb.append(","+"email="+email);
			sb.append(","+"webUrl="+webUrl);
			sb.append(","+"address="+address);
			sb.append(","+"ctcName="+ctcName);
			sb.append(","+"ctcEmail="+ctcEmail);
			sb.append(","+"ctcPhone="+ctcPhone);
			sb.append(","+"ctcPhoneExt="+ctcPhoneExt);
			sb.append(","+"state="+state);
			sb.append(","+"empNum="+empNum);
			sb.append(","+"createAccountOid="+createAccountOid);
			sb.append(","+"updateAccountOid="+updateAccountOid);
			sb.append(","+"createTime="+createTime);
			sb.append(","+"updateTime="+updateTime);
			sb.append(","+"deleted="+deleted);
			sb.append(","+"fullPhone="+fullPhone);
			sb.append(","+"fullCtcPhone="+fullCtcPhone);
			sb.append(","+"isEmpty="+isEmpty);
			sb.append("]");
		} catch(Exception ex) {
            logger.warn("dbgstr failed", ex);
		}
		return sb.toString();
	}
}
