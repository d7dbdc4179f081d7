/*
 * Concrete, empty subclass that makes the abstract DomainDailyReq record instantiable.
 */
package com.belvalia.bdc.android.data;

public class DomainDailyReqEbo extends DomainDailyReqCoreEbo {

}
