/*
 * Describes a filter over BizInfo records. Each of the 26 fields that BizInfoCoreEbo.toString
 * prints has its own filter fields here. Each one gets an exact value, a value list and a
 * QueryOperEnum operator, and the three Date fields also get From and To bounds. Every filter
 * field starts null, so a new bean carries only the sort defaults set by the constructor. Nested
 * tenant criteria go in tenantExtSqb.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.Url;

import java.util.Date;
import java.util.List;

/**
 * BizInfo的QueryBean物件
 */
public abstract class BizInfoCoreQueryBean extends BaseQueryBean {
    /**
     * Date fields have five filter slots: an exact value, a value list, From and To bounds, and an
     * operator. createTime, updateTime and domainCreateTime all follow this shape.
     */
    public Date createTime = null;

    public List<Date> createTimeValues = null;

    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    /**
     * Non-date fields have three filter slots: an exact value, a value list and an operator.
     */
    public String tid = null;

    public List<String> tidValues = null;

    public QueryOperEnum tidOper = null;

    public String address = null;

    public List<String> addressValues = null;

    public QueryOperEnum addressOper = null;

    public GeoPoint geoPoint = null;

    public List<GeoPoint> geoPointValues = null;

    public QueryOperEnum geoPointOper = null;

    public Phone phoneNumber = null;

    public List<Phone> phoneNumberValues = null;

    public QueryOperEnum phoneNumberOper = null;

    public Url homePage = null;

    public List<Url> homePageValues = null;

    public QueryOperEnum homePageOper = null;

    public String timeInfo = null;

    public List<String> timeInfoValues = null;

    public QueryOperEnum timeInfoOper = null;

    public String remark = null;

    public List<String> remarkValues = null;

    public QueryOperEnum remarkOper = null;

    public Boolean deleted = null;

    public List<Boolean> deletedValues = null;

    public QueryOperEnum deletedOper = null;

    public Date updateTime = null;

    public List<Date> updateTimeValues = null;

    public Date updateTimeFrom = null;

    public Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;

    public String name = null;

    public List<String> nameValues = null;

    public QueryOperEnum nameOper = null;

    public T3File photo = null;

    public List<T3File> photoValues = null;

    public QueryOperEnum photoOper = null;

    public String dscr = null;

    public List<String> dscrValues = null;

    public QueryOperEnum dscrOper = null;

    public DomainTypeEnum domainType = null;

    public List<DomainTypeEnum> domainTypeValues = null;

    public QueryOperEnum domainTypeOper = null;

    public String domainTypeName = null;

    public List<String> domainTypeNameValues = null;

    public QueryOperEnum domainTypeNameOper = null;

    public Boolean isNew = null;

    public List<Boolean> isNewValues = null;

    public QueryOperEnum isNewOper = null;

    public Integer numOfMembers = null;

    public List<Integer> numOfMembersValues = null;

    public QueryOperEnum numOfMembersOper = null;

    public Date domainCreateTime = null;

    public List<Date> domainCreateTimeValues = null;

    public Date domainCreateTimeFrom = null;

    public Date domainCreateTimeTo = null;

    public QueryOperEnum domainCreateTimeOper = null;

    public String domainUrl = null;

    public List<String> domainUrlValues = null;

    public QueryOperEnum domainUrlOper = null;

    public String welcomeMessage = null;

    public List<String> welcomeMessageValues = null;

    public QueryOperEnum welcomeMessageOper = null;

    public CountryEnum country = null;

    public List<CountryEnum> countryValues = null;

    public QueryOperEnum countryOper = null;

    public String countryL10N = null;

    public List<String> countryL10NValues = null;

    public QueryOperEnum countryL10NOper = null;

    public CurrencyEnum currency = null;

    public List<CurrencyEnum> currencyValues = null;

    public QueryOperEnum currencyOper = null;

    public String timeZone = null;

    public List<String> timeZoneValues = null;

    public QueryOperEnum timeZoneOper = null;

    public String timeZoneL10N = null;

    public List<String> timeZoneL10NValues = null;

    public QueryOperEnum timeZoneL10NOper = null;

    /**
     * This is a String here even though BizInfoCoreEbo.availRegion is a List<RegionTimezoneData>,
     * so filters on it take plain strings.
     */
    public String availRegion = null;

    public List<String> availRegionValues = null;

    public QueryOperEnum availRegionOper = null;

    /**
     * A nested query bean of its own type for tenant-extension criteria; like every other filter,
     * it starts null.
     */
    public TenantExtQueryBean tenantExtSqb = null;

    /**
     * The constructor is protected and the class is abstract, so only subclasses such as
     * BizInfoQueryBean build it, and they inherit these defaults.
     */
    protected BizInfoCoreQueryBean() {
        // orderBy and ascendant are inherited from BaseQueryBean. The default sort key is
        // createTime, and ascendant false selects the descending direction.
        orderBy = "createTime";
        ascendant = false;
    }
}
