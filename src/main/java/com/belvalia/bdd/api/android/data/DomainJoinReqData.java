package com.belvalia.bdd.api.android.data;

/**
 * For resource DomainJoinReq.
 * 
 * 客體網域管理員呼叫本API以查詢網域的申請加入者、當前管理員、或所有人。
 * 
 */
public class DomainJoinReqData extends DomainJoinReqCoreData {
}
