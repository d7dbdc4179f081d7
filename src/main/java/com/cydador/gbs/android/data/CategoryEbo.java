/*
 * Concrete category record with no additions to CategoryCoreEbo.
 */
package com.cydador.gbs.android.data;

public class CategoryEbo extends CategoryCoreEbo {
	
	public CategoryEbo() {
	}
}
