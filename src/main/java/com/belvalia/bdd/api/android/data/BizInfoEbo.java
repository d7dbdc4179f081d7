/*
 * Concrete BizInfo record type, adding nothing to BizInfoCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class BizInfoEbo extends BizInfoCoreEbo {
}
