/*
 * Concrete bill item entity that adds nothing to BillItemCoreEbo.
 */
package com.belvalia.bdb.android.data;

public class BillItemEbo extends BillItemCoreEbo {

    

}
