/*
 * Carries filter criteria for CountryCfg queries. Every column has a value, a list of values and a
 * QueryOperEnum operator, and the two timestamp columns also have From and To bounds. All fields
 * start as null, and the protected constructor sets the inherited ordering defaults for
 * subclasses.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

abstract public class CountryCfgCoreQueryBean extends BaseQueryBean {

    /**
     * Each column follows the same triplet of a single value, a list of candidate values and an
     * operator, and all three stay null until a caller sets them.
     */
    public java.lang.Integer cfgOid = null;
    public List<java.lang.Integer> cfgOidValues = null;
    public QueryOperEnum cfgOidOper = null;

    /**
     * Typed by CountryEnum, so values outside that enum cannot be set.
     */
    public CountryEnum country = null;
    public List<CountryEnum> countryValues = null;
    public QueryOperEnum countryOper = null;

    public java.lang.String bizTid = null;
    public List<java.lang.String> bizTidValues = null;
    public QueryOperEnum bizTidOper = null;

    /**
     * Uses the same BrandTypeEnum as the ContactUploadLog query bean, so both entities filter
     * brand type with one enum.
     */
    public BrandTypeEnum brandType = null;
    public List<BrandTypeEnum> brandTypeValues = null;
    public QueryOperEnum brandTypeOper = null;

    public java.lang.String demoDid = null;
    public List<java.lang.String> demoDidValues = null;
    public QueryOperEnum demoDidOper = null;

    public java.lang.String appUrl = null;
    public List<java.lang.String> appUrlValues = null;
    public QueryOperEnum appUrlOper = null;

    public java.lang.String imHost = null;
    public List<java.lang.String> imHostValues = null;
    public QueryOperEnum imHostOper = null;

    /**
     * A single String here, although the entity's imIpList is a List<String>. The same holds for
     * exploreCountries, defaultGroupList, shopUrlKeys and shopUrls.
     */
    public java.lang.String imIpList = null;
    public List<java.lang.String> imIpListValues = null;
    public QueryOperEnum imIpListOper = null;

    public java.lang.String imWsHost = null;
    public List<java.lang.String> imWsHostValues = null;
    public QueryOperEnum imWsHostOper = null;

    /**
     * Port filters use Integer, the same type as the entity's port fields.
     */
    public java.lang.Integer imPort = null;
    public List<java.lang.Integer> imPortValues = null;
    public QueryOperEnum imPortOper = null;

    public java.lang.Integer imWsPort = null;
    public List<java.lang.Integer> imWsPortValues = null;
    public QueryOperEnum imWsPortOper = null;

    public java.lang.String iceHost = null;
    public List<java.lang.String> iceHostValues = null;
    public QueryOperEnum iceHostOper = null;

    public java.lang.Integer icePort = null;
    public List<java.lang.Integer> icePortValues = null;
    public QueryOperEnum icePortOper = null;

    public java.lang.String portalUrl = null;
    public List<java.lang.String> portalUrlValues = null;
    public QueryOperEnum portalUrlOper = null;

    public java.lang.String exploreCountries = null;
    public List<java.lang.String> exploreCountriesValues = null;
    public QueryOperEnum exploreCountriesOper = null;

    public java.lang.String storeUrl = null;
    public List<java.lang.String> storeUrlValues = null;
    public QueryOperEnum storeUrlOper = null;

    public java.lang.String androidStoreUrl = null;
    public List<java.lang.String> androidStoreUrlValues = null;
    public QueryOperEnum androidStoreUrlOper = null;

    public java.lang.String iosStoreUrl = null;
    public List<java.lang.String> iosStoreUrlValues = null;
    public QueryOperEnum iosStoreUrlOper = null;

    public java.lang.String fbUrl = null;
    public List<java.lang.String> fbUrlValues = null;
    public QueryOperEnum fbUrlOper = null;

    public java.lang.String defaultGroupList = null;
    public List<java.lang.String> defaultGroupListValues = null;
    public QueryOperEnum defaultGroupListOper = null;

    /**
     * A Boolean wrapper, so an unset criterion is null rather than false.
     */
    public java.lang.Boolean googleAnalytEnable = null;
    public List<java.lang.Boolean> googleAnalytEnableValues = null;
    public QueryOperEnum googleAnalytEnableOper = null;

    public java.lang.String googleAnalytKey = null;
    public List<java.lang.String> googleAnalytKeyValues = null;
    public QueryOperEnum googleAnalytKeyOper = null;

    public java.lang.String conferenceDomain = null;
    public List<java.lang.String> conferenceDomainValues = null;
    public QueryOperEnum conferenceDomainOper = null;

    public java.lang.String conferenceSubject = null;
    public List<java.lang.String> conferenceSubjectValues = null;
    public QueryOperEnum conferenceSubjectOper = null;

    public java.lang.String adminHost = null;
    public List<java.lang.String> adminHostValues = null;
    public QueryOperEnum adminHostOper = null;

    public java.lang.String shopUrlKeys = null;
    public List<java.lang.String> shopUrlKeysValues = null;
    public QueryOperEnum shopUrlKeysOper = null;

    public java.lang.String shopUrls = null;
    public List<java.lang.String> shopUrlsValues = null;
    public QueryOperEnum shopUrlsOper = null;

    /**
     * Only createTime and updateTime get From and To fields, since they are this entity's Date
     * columns.
     */
    public java.util.Date createTime = null;
    public List<java.util.Date> createTimeValues = null;
    public java.util.Date createTimeFrom = null;
    public java.util.Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    /**
     * Has the same shape as createTime: value, list, range bounds and operator.
     */
    public java.util.Date updateTime = null;
    public List<java.util.Date> updateTimeValues = null;
    public java.util.Date updateTimeFrom = null;
    public java.util.Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;




    /**
     * Protected, so only subclasses such as CountryCfgQueryBean are created.
     */
    protected CountryCfgCoreQueryBean() {
        // Sets the inherited orderBy to an empty string and ascendant to true, unlike the
        // ContactUploadLog bean's default of logOid descending.
        orderBy = "";
        ascendant = true;
    }

}
