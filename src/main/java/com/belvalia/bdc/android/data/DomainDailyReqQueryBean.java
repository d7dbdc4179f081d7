/*
 * Concrete, empty subclass that lets callers instantiate DomainDailyReq query criteria.
 */
package com.belvalia.bdc.android.data;

public class DomainDailyReqQueryBean extends DomainDailyReqCoreQueryBean {

}
