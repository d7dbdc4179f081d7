/*
 * Holds an employee record as public fields: its key, state, department, company and account
 * links, related expense lists and uploaded-file info. Every field starts null except tblName and
 * the empty fileInfoMap, so readers must expect nulls. toString renders only the scalar columns,
 * for debugging.
 */
package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmployeeCoreEbo extends AmaEbo {
private static final Logger logger = LoggerFactory.getLogger(EmployeeCoreEbo.class);

public EmployeePk pk = null;

public String tblName = "Employee";
public  Integer empOid = null ;

public  String empId = null ;

public  String name = null ;

public  Boolean designatedApprover = null ;

public  EmpStateFsm state = null ;

public  Integer depOid = null ;

public  Integer  accountOid = null ;
public Account accountEbo;

/**
 * These expense lists stay null until something assigns them, and toString leaves them out.
 */
public List<ExpenseEbo> expense4EmployeeList;
public List<ExpenseEbo> expense4EformApprEmployeeList;
public List<ExpenseEbo> expense4SignEmployeeList;

/**
 * Keyed by string and starts empty, so callers may put entries into it without a null check.
 */
public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();

public  Integer  companyOid = null ;

public String accountUid;

public TenantMember accountMemberEbo;

@Override
public String toString() {
  StringBuilder builder = new StringBuilder();
  try
  {
  // Output looks like ClassName@1a2b[empOid=5,...,companyOid=3], where the hex part is the
  // identity hash, not a field value.
  builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).
   append("[");
    builder.append("empOid=").append(empOid).append(",");
    builder.append("empId=").append(empId).append(",");
    builder.append("name=").append(name).append(",");
    builder.append("designatedApprover=").append(designatedApprover).append(",");
    builder.append("state=").append(state).append(",");
    builder.append("depOid=").append(depOid).append(",");
    builder.append("accountOid=").append(accountOid).append(",");
    builder.append("companyOid=").append(companyOid).append("]");
  }
  catch (Exception e) {
    logger.warn("dbgstr failed", e);
 }

  return builder.toString();
}

}
