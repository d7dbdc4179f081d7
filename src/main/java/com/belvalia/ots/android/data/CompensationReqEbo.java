/*
 * Concrete compensation request; its fields and toString come from CompensationReqCoreEbo.
 */
package com.belvalia.ots.android.data;

public class CompensationReqEbo extends CompensationReqCoreEbo {

}
