/*
 * Member-less concrete subclass, needed because DomainReqLogCoreQueryBean is abstract with a
 * protected constructor.
 */
package com.belvalia.bdd.api.android.data;

public class DomainReqLogQueryBean extends DomainReqLogCoreQueryBean {
}
