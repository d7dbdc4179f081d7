/*
 * Holds the search criteria for localized function texts, with a value, a list of values and an
 * operator for funcCode, localeVal, name and info. svcFuncSqb nests criteria for the owning
 * function. Unlike the other beans here, this one has no svcCode column.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

abstract public class SvcFuncL10NCoreQueryBean extends BaseQueryBean {
    /** funcCode - Function Code */
    public String funcCode = null;
    public List<String> funcCodeValues = null;
    public QueryOperEnum funcCodeOper = null;

    /** localeVal - Locale Value */
    public LocaleEnum localeVal = null;
    public List<LocaleEnum> localeValValues = null;
    public QueryOperEnum localeValOper = null;
    /** name - function name */
    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;
    /** info - Function Information */
    public String info = null;
    public List<String> infoValues = null;
    public QueryOperEnum infoOper = null;


    public SvcFuncQueryBean  svcFuncSqb = null;

    protected SvcFuncL10NCoreQueryBean() {
        super();
        // Every instance starts with an empty sort column and ascending order.
        orderBy = "";
        ascendant = true;
    }
}
