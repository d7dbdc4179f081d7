/*
 * Holds search criteria for address rows. Each column has a single value, a list of values and a
 * QueryOperEnum operator, all null at first. The two Date columns also get From and To bounds.
 * contactSqb can carry nested criteria for the linked contact, and the constructor sets the
 * inherited ordering fields.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class AddressInfoCoreQueryBean extends BaseQueryBean
{
    public Integer addressInfoOid = null;
    /**
     * This list, like every *Values list here, starts null rather than empty, so a caller must
     * create it before adding values.
     */
    public List<Integer> addressInfoOidValues = null;
    public QueryOperEnum addressInfoOidOper = null;

    public Integer ctcOid = null;
    public List<Integer> ctcOidValues = null;
    public QueryOperEnum ctcOidOper = null;

    public CountryEnum country = null;
    public List<CountryEnum> countryValues = null;
    public QueryOperEnum countryOper = null;

    public String city = null;
    public List<String> cityValues = null;
    public QueryOperEnum cityOper = null;

    public String state = null;
    public List<String> stateValues = null;
    public QueryOperEnum stateOper = null;

    public String zip = null;
    public List<String> zipValues = null;
    public QueryOperEnum zipOper = null;

    public String address = null;
    public List<String> addressValues = null;
    public QueryOperEnum addressOper = null;

    public String description = null;
    public List<String> descriptionValues = null;
    public QueryOperEnum descriptionOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * Only the Date columns have a From/To pair, so only timestamps can take range bounds here.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    public String displayAddr = null;
    public List<String> displayAddrValues = null;
    public QueryOperEnum displayAddrOper = null;

    public ContactQueryBean contactSqb = null;


    /**
     * The constructor is protected, so callers create the concrete AddressInfoQueryBean. It
     * assigns orderBy and ascendant, which are inherited from BaseQueryBean.
     */
    protected AddressInfoCoreQueryBean()
    {
    	orderBy = "";
        ascendant = true;
    }
}
