/*
 * Concrete category query criteria with no additions to CategoryCoreQueryBean.
 */
package com.cydador.gbs.android.data;

public class CategoryQueryBean extends CategoryCoreQueryBean {
	
	public CategoryQueryBean() {
	}
}
