/*
 * Search criteria for BrandL10N records, in the same value, value-list and QueryOperEnum triplets
 * as BrandCoreQueryBean, covering brand type, locale and the four localized text columns; every
 * criterion starts null and the constructor sets orderBy to an empty string and ascendant to true.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Query bean of BrandL10N
 */
public abstract class BrandL10NCoreQueryBean extends BaseQueryBean {
    public BrandTypeEnum brandType = null;
    public List<BrandTypeEnum> brandTypeValues = null;
    public QueryOperEnum brandTypeOper = null;

    /**
     * Typed LocaleEnum, so localeValValues can name several locales for one search.
     */
    public LocaleEnum localeVal = null;
    public List<LocaleEnum> localeValValues = null;
    public QueryOperEnum localeValOper = null;

    public String brandName = null;
    public List<String> brandNameValues = null;
    public QueryOperEnum brandNameOper = null;

    public String systemTitle = null;
    public List<String> systemTitleValues = null;
    public QueryOperEnum systemTitleOper = null;

    public String systemDescription = null;
    public List<String> systemDescriptionValues = null;
    public QueryOperEnum systemDescriptionOper = null;

    public String systemKeyword = null;
    public List<String> systemKeywordValues = null;
    public QueryOperEnum systemKeywordOper = null;

    protected BrandL10NCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

}
