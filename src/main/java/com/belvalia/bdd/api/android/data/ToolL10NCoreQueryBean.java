/*
 * Carries search criteria for ToolL10N rows: for each column a single value, a list of values and
 * a QueryOperEnum operator, all null until a caller sets them, plus a nested ToolQueryBean for
 * criteria on the related Tool. The constructor sets the inherited sort fields to an empty orderBy
 * and ascending order.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;

/**
 *  ToolL10N Query Bean core class.
 */
public abstract class ToolL10NCoreQueryBean extends BaseQueryBean {

    public String appCode = null;
    public java.util.List<String> appCodeValues = null;
    public QueryOperEnum appCodeOper = null;

    public LocaleEnum localeVal = null;
    public java.util.List<LocaleEnum> localeValValues = null;
    public QueryOperEnum localeValOper = null;

    public String name = null;
    public java.util.List<String> nameValues = null;
    public QueryOperEnum nameOper = null;

    public String description = null;
    public java.util.List<String> descriptionValues = null;
    public QueryOperEnum descriptionOper = null;

    public String bdUserGuidePath = null;
    public java.util.List<String> bdUserGuidePathValues = null;
    public QueryOperEnum bdUserGuidePathOper = null;

    public String wdUserGuidePath = null;
    public java.util.List<String> wdUserGuidePathValues = null;
    public QueryOperEnum wdUserGuidePathOper = null;

    public InfoTypeEnum infoType = null;
    public java.util.List<InfoTypeEnum> infoTypeValues = null;
    public QueryOperEnum infoTypeOper = null;

    public T3FileSet appPhotos = null;
    public java.util.List<T3FileSet> appPhotosValues = null;
    public QueryOperEnum appPhotosOper = null;

    public String userGuidePath = null;
    public java.util.List<String> userGuidePathValues = null;
    public QueryOperEnum userGuidePathOper = null;

    /**
     * Criteria for the related Tool, held as its own query bean; null by default.
     */
    public ToolQueryBean toolSqb = null;        

    /**
     * Protected, so only subclasses such as ToolL10NQueryBean create instances; super() runs
     * first, and the sort defaults then replace any values BaseQueryBean set.
     */
    protected ToolL10NCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
