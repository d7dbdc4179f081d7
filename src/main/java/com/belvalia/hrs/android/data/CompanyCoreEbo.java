/*
 * Company record that keeps the table's columns as public fields. It also holds Account and
 * TenantMember references for the creating and updating accounts, lists of related branch office,
 * employee, import request, attachment and company-change rows, and extra fields such as
 * fullPhone, isEmpty and fileNum. getLogoFile patches the logo upload's name from logoFileName
 * before returning it, and toString prints the scalar fields for debugging.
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

public abstract class CompanyCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(CompanyCoreEbo.class);

    public CompanyPk pk = null;

    public String tblName = "Company";

    public Integer companyOid = null;
    public String companyOidEnc = null;

    public String companyName = null;

    /**
     * Upload metadata for the logo; its file name may be unset, and in that case getLogoFile fills
     * it from logoFileName.
     */
    public UploadFileInfo logoFile = null;
    public String logoFileName = null;

    public String phone = null;
    public String phoneExt = null;

    public String fax = null;

    public String email = null;

    public String webUrl = null;

    public String address = null;

    public String ctcName = null;
    public String ctcEmail = null;

    public String ctcPhone = null;
    public String ctcPhoneExt = null;

    /**
    * @see com.belvalia.hrs.android.data.StateEnum
    */
    public StateEnum state = null;

    public Integer empNum = null;

    public String compTaxId = null;

    public String businessOwner = null;

    public Integer createAccountOid = null;
    public Integer updateAccountOid = null;

    public Date createTime = null;
    public Date updateTime = null;

    public Boolean deleted = null;

	/**
	 * The resolved account, uid and tenant-member values for createAccountOid; nothing in this
	 * class fills them, and toString leaves them out.
	 */
	public Account createAccountEbo;
	public String createAccountUid;

	public TenantMember createAccountMemberEbo;

	public Account updateAccountEbo;
	public String updateAccountUid;

	public TenantMember updateAccountMemberEbo;

    /**
     * The related-row lists start null rather than empty, so callers must null-check them before
     * iterating; toString does not print them.
     */
    public List<BranchOfficeEbo> branchOfficeList;

    public List<EmpCompanyChgRecEbo> empCompanyChgRec4FromList;

    public List<EmpCompanyChgRecEbo> empCompanyChgRec4ToList;

    public List<EmpImpReqDataEbo> empImpReqDataList;

    public List<EmployeeEbo> employeeList;

    public String fullPhone = null;

    public String fullCtcPhone = null;

    public Boolean isEmpty = null;

    public List<CompAttachFileEbo> compAttachFileList;

    public Integer fileNum = null;

    /**
     * This map is the only collection created eagerly, so it is non-null on a new object, unlike
     * the lists above.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * This changes the held UploadFileInfo: if it has no file name, logoFileName is copied into
     * it, and later readers of that object see the name too. Example: a logoFile with a null name
     * and logoFileName "a.png" gives back the same object, now named "a.png". A null logoFile is
     * returned as null, and logoFileName is ignored.
     */
    public UploadFileInfo getLogoFile() {
        if (this.logoFile != null &&
            this.logoFile.getFileName() == null) {
            this.logoFile.setFileName(this.logoFileName);
        }
        return this.logoFile;
    }

    /**
     * Stores the reference as given; the name patch happens on the next getLogoFile call, not
     * here.
     */
    public void setLogoFile(UploadFileInfo logoFile) {
        this.logoFile = logoFile;
    }

    /**
     * Prints the class name, the identity hash and the scalar columns. pk, tblName, companyOidEnc,
     * the account and member references, the uids, the related lists and fileInfoMap are all left
     * out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            // System.identityHashCode keeps this tag independent of any hashCode override.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("companyOid=").append(this.companyOid).append(",");
            sb.append("companyName=").append(this.companyName).append(",");
            sb.append("logoFile=").append(this.logoFile).append(",");
            sb.append("logoFileName=").append(this.logoFileName).append(",");
            sb.append("phone=").append(this.phone).append(",");
            sb.append("phoneExt=").append(this.phoneExt).append(",");
            sb.append("fax=").append(this.fax).append(",");
            sb.append("email=").append(this.email).append(",");
            sb.append("webUrl=").append(this.webUrl).append(",");
            sb.append("address=").append(this.address).append(",");
            sb.append("ctcName=").append(this.ctcName).append(",");
            sb.append("ctcEmail=").append(this.ctcEmail).append(",");
            sb.append("ctcPhone=").append(this.ctcPhone).append(",");
            sb.append("ctcPhoneExt=").append(this.ctcPhoneExt).append(",");
            sb.append("state=").append(this.state).append(",");
            sb.append("empNum=").append(this.empNum).append(",");
            sb.append("compTaxId=").append(this.compTaxId).append(",");
            sb.append("businessOwner=").append(this.businessOwner).append(",");
            sb.append("createAccountOid=").append(this.createAccountOid).append(",");
            sb.append("updateAccountOid=").append(this.updateAccountOid).append(",");
            sb.append("createTime=").append(this.createTime).append(",");
            sb.append("updateTime=").append(this.updateTime).append(",");
            sb.append("deleted=").append(this.deleted).append(",");
            sb.append("fullPhone=").append(this.fullPhone).append(",");
            sb.append("fullCtcPhone=").append(this.fullCtcPhone).append(",");
            sb.append("isEmpty=").append(this.isEmpty).append(",");
            sb.append("fileNum=").append(this.fileNum);
            sb.append("]");
        }
        catch (Exception exception) {
            logger.warn("dbgstr failed", exception);
        }
        return sb.toString();
    }
}
