/*
 * Holds the search criteria for localized service texts, with a value, a list of values and an
 * operator for svcCode, localeVal, name and info. svcSqb nests criteria for the owning service,
 * and the constructor sets an empty sort column and ascending order.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

abstract public class SvcL10NCoreQueryBean extends BaseQueryBean {
    /** svcCode - Service Code */
    public String svcCode = null;
    public List<String> svcCodeValues = null;
    public QueryOperEnum svcCodeOper = null;

    /** localeVal - Locale Value */
    public LocaleEnum localeVal = null;
    public List<LocaleEnum> localeValValues = null;
    public QueryOperEnum localeValOper = null;
    /** name - Service Name */
    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;
    /** info - Service Information */
    public String info = null;
    public List<String> infoValues = null;
    public QueryOperEnum infoOper = null;


    /**
     * Starts null; a caller assigns a SvcQueryBean here to add conditions on the parent service.
     */
    public SvcQueryBean  svcSqb = null;

    protected SvcL10NCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }
}
