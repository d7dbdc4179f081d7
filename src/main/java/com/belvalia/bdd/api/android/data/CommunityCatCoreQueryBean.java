/*
 * Query criteria for community categories: each column has a single value, a list of values and a
 * QueryOperEnum operator, all null until a caller fills in the ones to filter on.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.List;

@SuppressWarnings("unused")
public abstract class CommunityCatCoreQueryBean extends BaseQueryBean {

    public Integer catOid = null;

    public List<Integer> catOidValues = null;

    public QueryOperEnum catOidOper = null;

    public DomainTypeEnum domainType = null;

    public List<DomainTypeEnum> domainTypeValues = null;

    public QueryOperEnum domainTypeOper = null;

    public T3File catPhoto = null;

    public List<T3File> catPhotoValues = null;

    public QueryOperEnum catPhotoOper = null;

    public Boolean enabled = null;

    public List<Boolean> enabledValues = null;

    public QueryOperEnum enabledOper = null;

    public Integer catOrder = null;

    public List<Integer> catOrderValues = null;

    public QueryOperEnum catOrderOper = null;

    /**
     * Unlike in the entity, where the country lists are List<CountryEnum>, these criteria are
     * plain strings.
     */
    public String countryWhiteList = null;

    public List<String> countryWhiteListValues = null;

    public QueryOperEnum countryWhiteListOper = null;

    public String countryBlackList = null;

    public List<String> countryBlackListValues = null;

    public QueryOperEnum countryBlackListOper = null;

    /**
     * Defaults to an empty orderBy with ascendant true; both fields are inherited from
     * BaseQueryBean.
     */
    protected CommunityCatCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
