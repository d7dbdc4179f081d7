/*
 * Public no-argument concrete form of DepImpReqDataCoreEbo; it adds no fields or behavior.
 */
package com.belvalia.hrs.android.data;

@SuppressWarnings("unused")
public class DepImpReqDataEbo extends DepImpReqDataCoreEbo {

	public DepImpReqDataEbo() {
	}
}
