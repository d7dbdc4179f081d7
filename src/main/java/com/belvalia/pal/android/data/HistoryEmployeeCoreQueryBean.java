/*
 * Holds the criteria for a query over employee history records. Each attribute appears as a value,
 * a list and an operator, and the two date attributes also get From and To bounds. All fields
 * start null. The constructor sets the inherited ordering fields.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * 歷史資料
 */
public abstract class HistoryEmployeeCoreQueryBean extends BaseQueryBean {
  	
  	/**
	 * fk, 員工系統內鍵
	 */
	public Integer empOid = null;
	
	public List<Integer> empOidValues = null;

	public QueryOperEnum empOidOper = null;

  	/**
	 * 生效日期
	 */
	public CalDate effectDate = null;
	
	public List<CalDate> effectDateValues = null;
	
	public CalDate effectDateFrom = null;

  	public CalDate effectDateTo = null;
  	
  	public QueryOperEnum effectDateOper = null;
  	
  	/**
	 * 詳細資料
	 */
	public String infoItems = null;
	
	/**
	 * infoItems is matched as plain strings here, while the history record holds it as a list of
	 * AdvancedInfoItemData.
	 */
	public List<String> infoItemsValues = null;
	
	public QueryOperEnum infoItemsOper = null;
	
  	/**
	 * 歷史log的內鍵
	 */
	public Integer historyLogOid = null;
	
	public List<Integer> historyLogOidValues = null;

	public QueryOperEnum historyLogOidOper = null;

  	/**
	 * 歷史log時間
	 */
	public Date historyLogTime = null;
	
	public List<Date> historyLogTimeValues = null;
	
	/**
	 * From and To bound a range on the history log time; effectDate above has the same pair as
	 * CalDate.
	 */
	public Date historyLogTimeFrom = null;

  	public Date historyLogTimeTo = null;
  	
  	public QueryOperEnum historyLogTimeOper = null;
  	
  	/**
	 * update user name
	 */
	public String updateUserName = null;
	
	public List<String> updateUserNameValues = null;

	public QueryOperEnum updateUserNameOper = null;
    
  	/**
	 * Protected Constructor
	 */
	protected HistoryEmployeeCoreQueryBean() {
		// New beans start with an empty sort column and ascending order.
		orderBy = "";
		ascendant = true;
	}
    
}
