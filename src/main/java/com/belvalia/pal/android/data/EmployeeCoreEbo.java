/*
 * Abstract employee entity extending AmaEbo: identity, state, company and department links, key
 * dates, info items, files and lists of related records. Fields are public and set directly. Only
 * tblName and fileInfoMap have non-null defaults. toString renders the sixteen scalar and item
 * fields for logging and omits pk, tblName, fileInfoMap, the account objects and the
 * related-record lists.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class EmployeeCoreEbo extends AmaEbo {

	@SuppressWarnings("hiding")
	private static final Logger logger = LoggerFactory.getLogger(EmployeeCoreEbo.class);

	public EmployeePk pk = null;
	/**
	 * Defaults to the text Employee for every instance unless a caller overwrites it.
	 */
	public String tblName = "Employee";
	public Integer empOid = null;
	public String empId = null;
	public String name = null;
	/**
	 * Holds the EmpStateFsm value, while empState below holds a separate PalEmpStateEnum, so the
	 * two can be set independently.
	 */
	public EmpStateFsm state = null;
	public Integer companyOid = null;
	public Integer depOid = null;
	public Integer accountOid = null;
	public CalDate takeOffDate = null;
	public CalDate terminateDate = null;
	public Date updateTime = null;
	public CalDate effectDate = null;
	public PalEmpStateEnum empState = null;
	public List<SimpleInfoItemData> infoItems = null;
	public T3File photo = null;
	public String dispName = null;
	public T3File uploadFile = null;
	/**
	 * The only collection initialized up front, so code can put into it without a null check; the
	 * lists below start as null.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();
	/**
	 * These account fields and related-record lists have no initializer and stay null until
	 * assigned; toString leaves all of them out.
	 */
	public Account accountEbo;
	public TenantMember accountMemberEbo;
	public String accountUid;
	public List<EmpChangeLogEbo> empChangeLogList;
	public List<EmpInfoItemMapEbo> empInfoItemMapList;
	public List<EmpPayrollItemEbo> empPayrollItemList;
	public List<EmpPayrollEbo> empPayrollList;
	public List<EmployeeExtEbo> employeeExtList;

	/**
	 * Fields render in declaration order from empOid to uploadFile, comma-separated; unset values
	 * print as null through StringBuilder.append.
	 */
	@Override
	public String toString() {
	    StringBuilder result = new StringBuilder();
	    
        try {
            result.append(this.getClass().getName());
            result.append('@');
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            
            result.append("empOid").append('=').append(empOid).append(",");
            
            result.append("empId").append('=').append(empId).append(",");
            
            result.append("name").append('=').append(name).append(",");
            
            result.append("state").append('=').append(state).append(",");
            
            result.append("companyOid").append('=').append(companyOid).append(",");
            
            result.append("depOid").append('=').append(depOid).append(",");
            
            result.append("accountOid").append('=').append(accountOid).append(",");
            
            result.append("takeOffDate").append('=').append(takeOffDate).append(",");
            
            result.append("terminateDate").append('=').append(terminateDate).append(",");
            
            result.append("updateTime").append('=').append(updateTime).append(",");
            
            result.append("effectDate").append('=').append(effectDate).append(",");
            
            result.append("empState").append('=').append(empState).append(",");
            
            result.append("infoItems").append('=').append(infoItems).append(",");
            
            result.append("photo").append('=').append(photo).append(",");
            
            result.append("dispName").append('=').append(dispName).append(",");
            
            result.append("uploadFile").append('=').append(uploadFile);
            
            result.append("]");
        }
        
        catch (Exception e) {
            // The message says dbgstr although the method is toString; the text built before the
            // failure is still returned.
            logger.warn("dbgstr failed", e);
        }
        
        return result.toString();
	}
}
