/*
 * Concrete cash-flow query bean with no criteria beyond CashFlowCoreQueryBean.
 */
package com.belvalia.fck.android.data;

public class CashFlowQueryBean extends CashFlowCoreQueryBean {

	
	
}
