/*
 * Member-less concrete subclass; every criterion field comes from DomainReqCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class DomainReqQueryBean extends DomainReqCoreQueryBean {
}
