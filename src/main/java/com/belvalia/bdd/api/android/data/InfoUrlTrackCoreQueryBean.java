/*
 * Gathers search criteria for InfoUrlTrack records: each column has a single value, a list of
 * values and a QueryOperEnum operator, and createTime also has From and To bounds. infoUrlSqb
 * holds nested criteria for the linked InfoUrl records. Every criterion starts null, and the
 * constructor sets the default sort.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.IP;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.Url;

import java.util.Date;
import java.util.List;

public abstract class InfoUrlTrackCoreQueryBean extends BaseQueryBean {

    public Integer trackOid = null;

    public List<Integer> trackOidValues = null;

    public QueryOperEnum trackOidOper = null;

    public Integer infoOid = null;

    public List<Integer> infoOidValues = null;

    public QueryOperEnum infoOidOper = null;

    public Url requestUrl = null;

    public List<Url> requestUrlValues = null;

    public QueryOperEnum requestUrlOper = null;

    public BrandTypeEnum brandType = null;

    public List<BrandTypeEnum> brandTypeValues = null;

    public QueryOperEnum brandTypeOper = null;

    public LocaleEnum localeVal = null;

    public List<LocaleEnum> localeValValues = null;

    public QueryOperEnum localeValOper = null;

    public InfoTypeEnum infoType = null;

    public List<InfoTypeEnum> infoTypeValues = null;

    public QueryOperEnum infoTypeOper = null;

    public ClientDetailTypeEnum clientDetailType = null;

    public List<ClientDetailTypeEnum> clientDetailTypeValues = null;

    public QueryOperEnum clientDetailTypeOper = null;

    public IP clientIp = null;

    public List<IP> clientIpValues = null;

    public QueryOperEnum clientIpOper = null;

    public CountryEnum clientCountry = null;

    public List<CountryEnum> clientCountryValues = null;

    public QueryOperEnum clientCountryOper = null;

    public Date createTime = null;

    public List<Date> createTimeValues = null;

    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public InfoUrlQueryBean infoUrlSqb = null;

    /**
     * Protected, so only subclasses such as InfoUrlTrackQueryBean create instances; the sort
     * settings are assigned after super() so they replace any default the base constructor set.
     */
    protected InfoUrlTrackCoreQueryBean() {
        super();
        this.orderBy = "trackOid";
        // false gives descending order, so the highest trackOid comes first by default.
        this.ascendant = false;
    }

}
