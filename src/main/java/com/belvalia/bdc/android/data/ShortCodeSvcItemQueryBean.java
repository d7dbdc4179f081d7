/*
 * Concrete short code service item query that adds nothing to its base class.
 */
package com.belvalia.bdc.android.data;

public class ShortCodeSvcItemQueryBean extends ShortCodeSvcItemCoreQueryBean {
}
