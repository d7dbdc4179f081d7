/*
 * Query criteria for SubscribeEvent. Each column has a single value, a list of values and a
 * QueryOperEnum operator, and each Date column also has From/To bounds. eventSqb and userSqb nest
 * criteria for the linked event and user, and every field starts null.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

/**
 * The SubscribeEvent query bean class.
 */
public abstract class SubscribeEventCoreQueryBean extends BaseQueryBean {
	public Integer subscribeEventOid = null;
	/**
	 * The *Values list and the *Oper field go with the single-value field above them; all three
	 * stay null until a caller sets them.
	 */
	public List<Integer> subscribeEventOidValues = null;
	public QueryOperEnum subscribeEventOidOper = null;
	public Integer eventOid = null;
	public List<Integer> eventOidValues = null;
	public QueryOperEnum eventOidOper = null;
	public Integer userOid = null;
	public List<Integer> userOidValues = null;
	public QueryOperEnum userOidOper = null;
	public Date subscribeTime = null;
	public List<Date> subscribeTimeValues = null;
	/**
	 * Only the three Date columns (subscribeTime, startTime and expiryTime) have From/To range
	 * bounds; the other columns take only a value or a list.
	 */
	public Date subscribeTimeFrom = null;
	public Date subscribeTimeTo = null;
	public QueryOperEnum subscribeTimeOper = null;
	public T3File eventCover = null;
	public List<T3File> eventCoverValues = null;
	public QueryOperEnum eventCoverOper = null;
	public String photoFileName = null;
	public List<String> photoFileNameValues = null;
	public QueryOperEnum photoFileNameOper = null;
	public String eventTopic = null;
	public List<String> eventTopicValues = null;
	public QueryOperEnum eventTopicOper = null;
	public String categoryNameList = null;
	public List<String> categoryNameListValues = null;
	public QueryOperEnum categoryNameListOper = null;
	public String initUserName = null;
	public List<String> initUserNameValues = null;
	public QueryOperEnum initUserNameOper = null;
	public String eventDispTime = null;
	public List<String> eventDispTimeValues = null;
	public QueryOperEnum eventDispTimeOper = null;
	public Date startTime = null;
	public List<Date> startTimeValues = null;
	public Date startTimeFrom = null;
	public Date startTimeTo = null;
	public QueryOperEnum startTimeOper = null;
	public Date expiryTime = null;
	public List<Date> expiryTimeValues = null;
	public Date expiryTimeFrom = null;
	public Date expiryTimeTo = null;
	public QueryOperEnum expiryTimeOper = null;
	/**
	 * State criteria hold EventStateFsm constants, which is the same type as the entity's state
	 * field.
	 */
	public EventStateFsm state = null;
	public List<EventStateFsm> stateValues = null;
	public QueryOperEnum stateOper = null;
	/**
	 * These nested query beans are separate objects, so criteria on the linked event or user are
	 * set on them rather than on this bean.
	 */
	public EventQueryBean eventSqb = null;
	public AccUserQueryBean userSqb = null;
	
	/**
	 * Default constructor.
	 */
	protected SubscribeEventCoreQueryBean() {
		// Each new instance sets the inherited sort fields to an empty orderBy and ascending
		// order.
		super.orderBy = "";
		super.ascendant = true;
	}

}
