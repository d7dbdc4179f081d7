/*
 * Query criteria for App rows: for each column of AppCoreEbo it offers a single value, a list of
 * values and a QueryOperEnum, and the two time columns add From and To bounds. Every criterion
 * starts null, and the constructor sets the inherited sort settings.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

/**
 * Abstract with a protected constructor, so only subclasses can be instantiated.
 */
public abstract class AppCoreQueryBean extends BaseQueryBean
{
    /**
     * The groups follow AppCoreEbo's column order from appCode to defaultEnabled, one group per
     * column; pk and tblName have no group.
     */
    public String     appCode         = null;
    public List<String> appCodeValues = null;
    public QueryOperEnum appCodeOper  = null;

    public SkyAppTypeEnum appType     = null;
    public List<SkyAppTypeEnum> appTypeValues= null;
    public QueryOperEnum appTypeOper  = null;

    public String     defaultRoleCode = null;
    public List<String> defaultRoleCodeValues= null;
    public QueryOperEnum defaultRoleCodeOper= null;

    public Boolean    deleted         = null;
    public List<Boolean> deletedValues= null;
    public QueryOperEnum deletedOper  = null;

    /**
     * Date columns have five fields instead of three: From and To hold range bounds next to the
     * exact value and the value list.
     */
    public Date       createTime      = null;
    public List<Date> createTimeValues= null;
    public Date       createTimeFrom  = null;
    public Date       createTimeTo    = null;
    public QueryOperEnum createTimeOper= null;

    public Date       updateTime      = null;
    public List<Date> updateTimeValues= null;
    public Date       updateTimeFrom  = null;
    public Date       updateTimeTo    = null;
    public QueryOperEnum updateTimeOper= null;

    public String     name            = null;
    public List<String> nameValues    = null;
    public QueryOperEnum nameOper     = null;

    public String     info            = null;
    public List<String> infoValues    = null;
    public QueryOperEnum infoOper     = null;

    public String     dispName        = null;
    public List<String> dispNameValues= null;
    public QueryOperEnum dispNameOper = null;

    /**
     * Here svcCodeList, needApps and neededByApps are single strings, while AppCoreEbo holds them
     * as List<String>.
     */
    public String     svcCodeList     = null;
    public List<String> svcCodeListValues= null;
    public QueryOperEnum svcCodeListOper= null;

    public String     needApps        = null;
    public List<String> needAppsValues= null;
    public QueryOperEnum needAppsOper = null;

    public String     neededByApps    = null;
    public List<String> neededByAppsValues= null;
    public QueryOperEnum neededByAppsOper= null;

    /**
     * Bitmap and T3File criteria follow the same three-field pattern, with lists of Bitmap or
     * T3File objects as their values.
     */
    public Bitmap<WebTypeEnum> webTypes= null;
    public List<Bitmap<WebTypeEnum>> webTypesValues= null;
    public QueryOperEnum webTypesOper = null;

    public T3File     appIcon         = null;
    public List<T3File> appIconValues = null;
    public QueryOperEnum appIconOper  = null;

    public T3File     appSvgIcon      = null;
    public List<T3File> appSvgIconValues= null;
    public QueryOperEnum appSvgIconOper= null;

    public Bitmap<MobileAppTypeEnum> mobileAppTypes= null;
    public List<Bitmap<MobileAppTypeEnum>> mobileAppTypesValues= null;
    public QueryOperEnum mobileAppTypesOper= null;

    public AppStateFsm publishState   = null;
    public List<AppStateFsm> publishStateValues= null;
    public QueryOperEnum publishStateOper= null;

    public Boolean    allowAddToTenant= null;
    public List<Boolean> allowAddToTenantValues= null;
    public QueryOperEnum allowAddToTenantOper= null;

    public Boolean    appIconChanged = null;
    public List<Boolean> appIconChangedValues= null;
    public QueryOperEnum appIconChangedOper= null;

    public Boolean    enable          = null;
    public List<Boolean> enableValues = null;
    public QueryOperEnum enableOper   = null;

    public Boolean    installed       = null;
    public List<Boolean> installedValues= null;
    public QueryOperEnum installedOper= null;

    public DefaultEnabledTypeEnum defaultEnabled= null;
    public List<DefaultEnabledTypeEnum> defaultEnabledValues= null;
    public QueryOperEnum defaultEnabledOper= null;

    /**
     * Sets the fields inherited from BaseQueryBean to an empty orderBy string and ascending order;
     * subclasses keep these defaults unless they overwrite them.
     */
    protected AppCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
