/*
 * Carries one extended-employee record: its key object, the empOid it shares with the employee, an
 * effective date, and creation and update times. It can also hold the associated EmployeeEbo and
 * an employee id string. toString prints only the four scalar fields; pk, tblName, fileInfoMap and
 * the associations are left out of the debug text.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 擴充員工
 */
public abstract class EmployeeExtCoreEbo extends AmaEbo {
    
    private static final Logger logger = LoggerFactory.getLogger(EmployeeExtCoreEbo.class);
    
	/**
	 * Key object wrapping an empOid; it and the empOid field below are separate, and nothing in
	 * this class keeps them equal.
	 */
	public EmployeeExtPk pk = null;

	public String tblName = "EmployeeExt";

	/**
	 * fk, 員工系統內鍵
	 */
	public Integer empOid = null;

	/**
	 * 生效日期
	 */
	public CalDate effectDate = null;

	/**
	 * create time
	 */
	public Date createTime = null;

	/**
	 * update time
	 */
	public Date updateTime = null;

    /**
     * Map <attribute name, Upload Uri> of binded files
     */
   public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
   
   // ** Associations **

	/**
	 * 員工
	 */
	public EmployeeEbo employeeEbo = null;

	/**
	 * EmployeeId
	 */
	public String employeeAppId = null;

 /**
  * Produces text such as EmployeeExtEbo's full class name, '@', the hex identity hash, then
  * [empOid=5,effectDate=...,createTime=null,updateTime=null]. Null fields print as the word null.
  */
 @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        try {
            str.append(this.getClass().getName());
            str.append('@');
            str.append(Integer.toHexString(System.identityHashCode(this)));
            str.append("[");
            str.append("empOid");
            str.append("=");
            str.append(this.empOid);
            str.append(",");
            str.append("effectDate");
            str.append("=");
            str.append(this.effectDate);
            str.append(",");
            str.append("createTime");
            str.append("=");
            str.append(this.createTime);
            str.append(",");
            str.append("updateTime");
            str.append("=");
            str.append(this.updateTime);
            str.append("]");
        }
        catch (Exception e) {
            // A failure is logged as a warning and the text built up to that point is returned
            // instead of the exception.
            logger.warn("dbgstr failed", e);
        }
        return str.toString();
    }

}
