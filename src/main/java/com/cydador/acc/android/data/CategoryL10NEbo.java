/*
 * Concrete CategoryL10NCoreEbo with only a no-argument constructor.
 */
package com.cydador.acc.android.data;

//CategoryL10NEbo.java
/**
 * 
 * EBO for [CategoryL10N]<br>
 * 主类别L10N(表)<br>
 */
@SuppressWarnings("all")
public class CategoryL10NEbo extends CategoryL10NCoreEbo {

	//----------------------------------------------------------
	//  default constructor
	//----------------------------------------------------------
    public CategoryL10NEbo() {
	// Runs the parent's no-argument constructor; this class adds no fields.
	super();
    }

}
