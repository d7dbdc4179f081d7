/*
 * Concrete bill query that adds nothing to BillCoreQueryBean.
 */
package com.belvalia.bdb.android.data;

public class BillQueryBean extends BillCoreQueryBean {

    

}
