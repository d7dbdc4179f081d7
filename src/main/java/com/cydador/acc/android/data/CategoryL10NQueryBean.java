/*
 * Concrete CategoryL10NCoreQueryBean that adds no criteria of its own.
 */
package com.cydador.acc.android.data;

//CategoryL10NQueryBean.java
/**
 *
 * QueryBean for [CategoryL10N]<br>
 * 主类别L10N(表)<br>
 */
@SuppressWarnings("all")
public class CategoryL10NQueryBean extends CategoryL10NCoreQueryBean {

	//----------------------------------------------------------
	//  default constructor
	//----------------------------------------------------------
    public CategoryL10NQueryBean() {
        // Gets the empty orderBy and ascending-order defaults from the parent constructor.
        super();
    }

}
