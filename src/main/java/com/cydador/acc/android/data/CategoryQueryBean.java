/*
 * Concrete CategoryCoreQueryBean that adds no criteria.
 */
package com.cydador.acc.android.data;

//CategoryQueryBean.java
/**
 *
 * QueryBean for [Category]<br>
 * 主类别(表)<br>
 */
@SuppressWarnings("all")
public class CategoryQueryBean extends CategoryCoreQueryBean {

	//----------------------------------------------------------
	//  default constructor
	//----------------------------------------------------------
    public CategoryQueryBean() {
        // The parent constructor leaves every criterion null and sets an empty orderBy with
        // ascending order.
        super();
    }

}
