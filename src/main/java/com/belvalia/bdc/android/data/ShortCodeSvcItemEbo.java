/*
 * Concrete short code service item entity that adds nothing to its base class.
 */
package com.belvalia.bdc.android.data;

public class ShortCodeSvcItemEbo extends ShortCodeSvcItemCoreEbo {
}
