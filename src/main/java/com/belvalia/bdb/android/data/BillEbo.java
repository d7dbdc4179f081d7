/*
 * Concrete bill entity that adds nothing to BillCoreEbo.
 */
package com.belvalia.bdb.android.data;

public class BillEbo extends BillCoreEbo {

    

}
