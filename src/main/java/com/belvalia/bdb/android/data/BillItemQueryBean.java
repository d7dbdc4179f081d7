/*
 * Concrete bill item query that adds nothing to BillItemCoreQueryBean.
 */
package com.belvalia.bdb.android.data;

public class BillItemQueryBean extends BillItemCoreQueryBean {

    

}
