package com.cydador.acc.android.data;

//CategoryEbo.java
/**
 * 
 * EBO for [Category]<br>
 * 主类别(表)<br>
 */
@SuppressWarnings("all")
public class CategoryEbo extends CategoryCoreEbo {

	//----------------------------------------------------------
	//  default constructor
	//----------------------------------------------------------
    public CategoryEbo() {
	super();
    }

}
