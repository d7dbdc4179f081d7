/*
 * Concrete user query criteria that adds nothing to AccUserCoreQueryBean.
 */
package com.cydador.gbs.android.data;

public class AccUserQueryBean extends AccUserCoreQueryBean {
	
	public AccUserQueryBean() {
	}
}
