/*
 * Holds the filter criteria for site queries. Each site column is a triple of a single value, a
 * list of values and a QueryOperEnum, and unlike the session-log bean it has no range bounds or
 * nested beans. The constructor presets an empty orderBy with ascending order.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class SiteCoreQueryBean extends BaseQueryBean
{
    /**
     * The triple pattern X, XValues and XOper repeats for every column, with each field starting
     * null until a caller sets it.
     */
    public String            siteId             = null;
    public List<String>      siteIdValues       = null;
    public QueryOperEnum     siteIdOper         = null;
    public String            siteName           = null;
    public List<String>      siteNameValues     = null;
    public QueryOperEnum     siteNameOper       = null;
    public Boolean           useHttps           = null;
    public List<Boolean>     useHttpsValues     = null;
    public QueryOperEnum     useHttpsOper       = null;
    public String            host               = null;
    public List<String>      hostValues         = null;
    public QueryOperEnum     hostOper           = null;
    public Integer           webPort            = null;
    public List<Integer>     webPortValues      = null;
    public QueryOperEnum     webPortOper        = null;
    public String            ejbHost            = null;
    public List<String>      ejbHostValues      = null;
    public QueryOperEnum     ejbHostOper        = null;
    public Integer           ejbPort            = null;
    public List<Integer>     ejbPortValues      = null;
    public QueryOperEnum     ejbPortOper        = null;
    public String            dwebHost           = null;
    public List<String>      dwebHostValues     = null;
    public QueryOperEnum     dwebHostOper       = null;
    public Integer           dwebPort           = null;
    public List<Integer>     dwebPortValues     = null;
    public QueryOperEnum     dwebPortOper       = null;
    public String            dwebEjbHost        = null;
    public List<String>      dwebEjbHostValues  = null;
    public QueryOperEnum     dwebEjbHostOper    = null;
    public Integer           dwebEjbPort        = null;
    public List<Integer>     dwebEjbPortValues  = null;
    public QueryOperEnum     dwebEjbPortOper    = null;
    /**
     * For the bitmap column, the Values list holds whole Bitmap instances rather than single
     * MultiSiteModeEnum members.
     */
    public Bitmap<MultiSiteModeEnum> siteMode   = null;
    public List<Bitmap<MultiSiteModeEnum>> siteModeValues = null;
    public QueryOperEnum     siteModeOper       = null;
    public String            info               = null;
    public List<String>      infoValues         = null;
    public QueryOperEnum     infoOper           = null;
    public String            imHost             = null;
    public List<String>      imHostValues       = null;
    public QueryOperEnum     imHostOper         = null;
    public Integer           imPort             = null;
    public List<Integer>     imPortValues       = null;
    public QueryOperEnum     imPortOper         = null;
    public Integer           imWsPort           = null;
    public List<Integer>     imWsPortValues     = null;
    public QueryOperEnum     imWsPortOper       = null;
    public String            webUrl             = null;
    public List<String>      webUrlValues       = null;
    public QueryOperEnum     webUrlOper         = null;
    public String            dwebUrl            = null;
    public List<String>      dwebUrlValues      = null;
    public QueryOperEnum     dwebUrlOper        = null;
    public String            ejbUrl             = null;
    public List<String>      ejbUrlValues       = null;
    public QueryOperEnum     ejbUrlOper         = null;

    protected SiteCoreQueryBean()
    {
        super();

        // An empty orderBy with ascendant true is the preset; callers change the inherited fields
        // to sort otherwise.
        super.orderBy = "";
        super.ascendant = true;
    }
}
