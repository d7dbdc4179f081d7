/*
 * Concrete query bean; all filters and the reqOid-descending default sort come from
 * BuddyReqCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyReqQueryBean extends BuddyReqCoreQueryBean {

	
}
