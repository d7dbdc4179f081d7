/*
 * Abstract query criteria for group summary records: key, GroupSummaryTypeEnum type, count value,
 * punch and request days, punch date and department id. Each column has a single value, a list of
 * values and a QueryOperEnum. The CalDate and Date columns also get From/To range bounds. The
 * protected constructor sets the inherited orderBy to empty and ascendant to true.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class GroupSummaryCoreQueryBean extends BaseQueryBean
{
   public String key=null;
   public List<String> keyValues;
   public QueryOperEnum keyOper=null;

   /**
    * Filters on the summary kind; values come from GroupSummaryTypeEnum.
    */
   public GroupSummaryTypeEnum type=null;
   public List<GroupSummaryTypeEnum> typeValues;
   public QueryOperEnum typeOper=null;

   public Integer value=null;
   public List<Integer> valueValues;
   public QueryOperEnum valueOper=null;

   /**
    * The day and date columns each offer From and To bounds in addition to the single value and
    * list, for range criteria.
    */
   public CalDate punchDay=null;
   public List<CalDate> punchDayValues;
   public CalDate punchDayFrom=null;
   public CalDate punchDayTo=null;
   public QueryOperEnum punchDayOper=null;

   public Date punchDate=null;
   public List<Date> punchDateValues;
   public Date punchDateFrom=null;
   public Date punchDateTo=null;
   public QueryOperEnum punchDateOper=null;

   public CalDate reqDay=null;
   public List<CalDate> reqDayValues;
   public CalDate reqDayFrom=null;
   public CalDate reqDayTo=null;
   public QueryOperEnum reqDayOper=null;

   public Integer depOid=null;
   public List<Integer> depOidValues;
   public QueryOperEnum depOidOper=null;

   /**
    * Protected, so only subclasses such as GroupSummaryQueryBean can be created.
    */
   protected GroupSummaryCoreQueryBean()
   {
      orderBy = "";
      ascendant = true;
   }
}
