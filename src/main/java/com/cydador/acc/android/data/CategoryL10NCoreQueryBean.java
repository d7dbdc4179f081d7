/*
 * Holds search criteria for a category's per-locale names and descriptions. Each column has a
 * value, a value list and an operator, all null by default. categorySqb can carry a nested
 * CategoryQueryBean for the parent category. After super(), the constructor sets the inherited
 * sort to an empty orderBy and ascending order.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

//CategoryL10NCoreQueryBean.java
/**
 *
 * QueryBean for [CategoryL10N]<br>
 * 主类别L10N(表)<br>
 */
@SuppressWarnings("all")
public abstract class CategoryL10NCoreQueryBean extends BaseQueryBean {

	//----------------------------------------------------------
	//  Fields
	//----------------------------------------------------------
	public Integer   	catOid    = null;
    public List<Integer> catOidValues = null;
	public QueryOperEnum catOidOper = null;
	/**
	 * The locale is held as a LocaleEnum constant, not a string.
	 */
	public LocaleEnum       localeVal    = null;
    public List<LocaleEnum> localeValValues = null;
	public QueryOperEnum localeValOper = null;
	public String    	name    = null;
    public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;
	public String    	info    = null;
    public List<String> infoValues = null;
	public QueryOperEnum infoOper = null;

	//----------------------------------------------------------
	//  Associations
	//----------------------------------------------------------
    public CategoryQueryBean categorySqb = null;
    //----------------------------------------------------------
	//  default constructor
	//----------------------------------------------------------
    protected CategoryL10NCoreQueryBean() {
        super();
        orderBy="";
        ascendant=true;
    }

}
