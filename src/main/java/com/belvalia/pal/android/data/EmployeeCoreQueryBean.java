/*
 * Holds the criteria for an employee query. Each employee attribute appears as a single value, a
 * list of values and a QueryOperEnum operator. The date and time attributes also get From and To
 * bounds. Every field starts null. The protected constructor only sets the two inherited ordering
 * fields, so a concrete subclass such as EmployeeQueryBean is created and then given just the
 * criteria a query needs. The account objects and accountUid have no list or operator companion.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * 員工
 */
public abstract class EmployeeCoreQueryBean extends BaseQueryBean {
  	
  	//Account
  	
  	/**
	 * 帳號ebo
	 */
	public Account accountEbo;
	
	/**
	 * 帳號成員ebo
	 */
	public TenantMember accountMemberEbo;

	/**
     * The account uid.
     */
    public String accountUid;
    
    /**
     * 員工系統內鍵
     */
    public Integer empOid = null;

    /**
     * List form of the empOid criterion, for several keys at once; like the single value it stays
     * null until a caller sets it.
     */
    public List<Integer> empOidValues = null;

    /**
     * Operator for the empOid criterion. The same value, list and operator triple repeats for
     * every attribute below, so a new attribute should get all three fields.
     */
    public QueryOperEnum empOidOper = null;
    
    /**
     * 員工編號
     */
    public String empId = null;

    public List<String> empIdValues = null;

    public QueryOperEnum empIdOper = null;
    
    /**
     * 名稱
     */
    public String name = null;

    public List<String> nameValues = null;

    public QueryOperEnum nameOper = null;

    /**
     * 狀態
     */
    public EmpStateFsm state = null;

    public List<EmpStateFsm> stateValues = null;

    public QueryOperEnum stateOper = null;
    
    /**
     * 公司內鍵
     */
    public Integer companyOid = null;

    public List<Integer> companyOidValues = null;

    public QueryOperEnum companyOidOper = null;
    
    /**
     * 部門內鍵
     */
    public Integer depOid = null;

    public List<Integer> depOidValues = null;

    public QueryOperEnum depOidOper = null;
    
    /**
     * account oid
     */
    public Integer accountOid = null;

    public List<Integer> accountOidValues = null;

    public QueryOperEnum accountOidOper = null;
    
    /**
     * 入職日期
     */
    public CalDate takeOffDate = null;
    
    /**
     * Date attributes add From and To bounds beside the list, for range criteria; terminateDate,
     * updateTime and effectDate follow the same layout.
     */
    public List<CalDate> takeOffDateValues = null;
    
    public CalDate takeOffDateFrom = null;

    public CalDate takeOffDateTo = null;
    
    public QueryOperEnum takeOffDateOper = null;
    
    /**
     * 離職日期
     */
    public CalDate terminateDate = null;
    
    public List<CalDate> terminateDateValues = null;
    
    public CalDate terminateDateFrom = null;

    public CalDate terminateDateTo = null;
    
    public QueryOperEnum terminateDateOper = null;
    
    /** 最後更新時間 */
    public Date updateTime = null;

    /**
     * updateTime is a java.util.Date, unlike the CalDate attributes, so its value, list and bounds
     * all use that type.
     */
    public List<Date> updateTimeValues = null;

    public Date updateTimeFrom = null;

    public Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;
    
    /**
     * 生效日期
     */
    public CalDate effectDate = null;
    
    public List<CalDate> effectDateValues = null;
    
    public CalDate effectDateFrom = null;

    public CalDate effectDateTo = null;
    
    public QueryOperEnum effectDateOper = null;

    /**
     * 員工資料狀態
     */
    public PalEmpStateEnum empState = null;

    /**
     * Independent of the state criterion above: empState uses PalEmpStateEnum while state uses
     * EmpStateFsm, and each has its own list and operator.
     */
    public List<PalEmpStateEnum> empStateValues = null;

    public QueryOperEnum empStateOper = null;
    
    /**
     * 詳細資料
     */
    public String infoItems = null;
    
    /**
     * infoItems is queried as plain strings here.
     */
    public List<String> infoItemsValues = null;
    
    public QueryOperEnum infoItemsOper = null;
    
    /**
     * 照片
     */
    public T3File photo = null;

    public List<T3File> photoValues = null;

    public QueryOperEnum photoOper = null;
    
    /**
     * 員工顯示名稱
     */
    public String dispName = null;

    public List<String> dispNameValues = null;

    public QueryOperEnum dispNameOper = null;
    
    /**
     * 上傳檔案
     */
    public T3File uploadFile = null;

    public List<T3File> uploadFileValues = null;

    public QueryOperEnum uploadFileOper = null;
    
    /**
     * Protected Constructor
     */
    protected EmployeeCoreQueryBean() {
	// orderBy and ascendant are inherited from BaseQueryBean; each new bean starts with an empty
	// sort column and ascending order.
	orderBy = "";
	ascendant = true;
    }
    
}
