/*
 * Abstract query criteria for GPS configuration records. Each column has a single value, a list of
 * values and a QueryOperEnum. The two timestamp columns also have From and To bounds for range
 * queries. The protected constructor defaults the inherited ordering to an empty orderBy,
 * ascending.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class GpsCfgCoreQueryBean extends BaseQueryBean
{
   public Integer gpsOid=null;
   public List<Integer> gpsOidValues;
   public QueryOperEnum gpsOidOper=null;

   public String gpsPlace=null;
   public List<String> gpsPlaceValues;
   public QueryOperEnum gpsPlaceOper=null;

   public GeoPoint gpsLocation=null;
   public List<GeoPoint> gpsLocationValues;
   public QueryOperEnum gpsLocationOper=null;

   public Integer maxGpsDist=null;
   public List<Integer> maxGpsDistValues;
   public QueryOperEnum maxGpsDistOper=null;

   public Boolean enabled=null;
   public List<Boolean> enabledValues;
   public QueryOperEnum enabledOper=null;

   /**
    * The Date columns are the only ones here with From/To fields, which give a lower and upper
    * bound in addition to the single value and list.
    */
   public Date createTime=null;
   public List<Date> createTimeValues;
   public Date createTimeFrom=null;
   public Date createTimeTo=null;
   public QueryOperEnum createTimeOper=null;

   public Date updateTime=null;
   public List<Date> updateTimeValues;
   public Date updateTimeFrom=null;
   public Date updateTimeTo=null;
   public QueryOperEnum updateTimeOper=null;

   /**
    * Protected, so only subclasses such as GpsCfgQueryBean can be created.
    */
   protected GpsCfgCoreQueryBean()
   {
      orderBy = "";
      ascendant = true;
   }
}
