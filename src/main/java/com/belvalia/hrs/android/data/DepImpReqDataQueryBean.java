/*
 * Public no-argument concrete form of DepImpReqDataCoreQueryBean; it adds no fields or behavior.
 */
package com.belvalia.hrs.android.data;

@SuppressWarnings("unused")
public class DepImpReqDataQueryBean extends DepImpReqDataCoreQueryBean {

	public DepImpReqDataQueryBean() {
	}
}
