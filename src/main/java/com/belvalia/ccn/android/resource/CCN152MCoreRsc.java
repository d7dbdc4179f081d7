/*
 * Binds the admin-log operations of function CCN152M to its pages. Each public method passes
 * FUNC_CODE, a page id and, where needed, an action name to a generic helper inherited from
 * AdminLogRsc, and returns that helper's result unchanged. Sync variants hand a RestResult back to
 * the caller. Async variants take an OkHttpApiCallback and return a CallWrapper. No state is kept
 * beyond the Context given to the superclass, so the methods need no call order.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.AdminLogEbo;
import com.belvalia.ccn.android.data.AdminLogQueryBean;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class CCN152MCoreRsc extends AdminLogRsc {
  public static final String FUNC_CODE = "CCN152M";

  /**
   * Here ADOPTED_FUNC_CODE equals FUNC_CODE, unlike the child-list resources, whose adopted code
   * differs from the code used in their URLs.
   */
  public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

  protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

  protected static final String PAGE_ID_Query152M1 = "Query152M1";

  protected static final String PAGE_ID_List152M2 = "List152M2";

  protected static final String PAGE_ID_View152M3 = "View152M3";

  public CCN152MCoreRsc(Context context) {
    super(context);
  }

  public RestResult<Page<AdminLogEbo>> queryFromQuery152M1Sync(AdminLogQueryBean queryBean, Ids originIds) {
		return querySync(FUNC_CODE, PAGE_ID_Query152M1, "query", queryBean, originIds);
	}

  public CallWrapper queryFromQuery152M1Async(OkHttpApiCallback<Page<AdminLogEbo>> callback, AdminLogQueryBean queryBean, Ids originIds) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query152M1, "query", queryBean, originIds);
	}

  /**
   * Declared to throw Exception, so callers must catch or propagate it. The query text goes
   * through unchanged, with SortTypeEnum.Label as the sort type.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList4Query152M1(String query, Ids originIds) throws Exception {
    return suggestEmployeeList(FUNC_CODE, PAGE_ID_Query152M1, SortTypeEnum.Label, query, originIds);
  }

  public RestResult<AdminLogEbo> viewFromList152M2Sync(AdminLogEbo pk, Ids originIds) {
    return viewSync(FUNC_CODE, PAGE_ID_List152M2, pk, originIds);
  }

  public String getClockPunchReqImagesPath4View152M3(final AdminLogEbo adminLogEbo, final ClockPunchReqEbo clockPunchReqEbo){
    // The download path is built from adminLogEbo alone. clockPunchReqEbo only adds its updateTime
    // in milliseconds as a query string, so a time of 1234 ms yields path + "?1234" and the URL
    // changes whenever that time changes. A null updateTime throws NullPointerException.
    return makeImageDownloadPath(FUNC_CODE, "clockPunchReqEbo.images", adminLogEbo, ImageSizeEnum.Small) + "?" + clockPunchReqEbo.updateTime.getTime();
  }

  public RestResult<Page<AdminLogEbo>> execute152MFromMenuSync(AdminLogQueryBean queryBean, Ids originIds) {
		return executeSync(FUNC_CODE, "Menu", "execute152M", queryBean, originIds);
	}

  public CallWrapper execute152MFromMenuAsync(OkHttpApiCallback<Page<AdminLogEbo>> callback, AdminLogQueryBean queryBean, Ids originIds) {
    return executeAsync(callback, FUNC_CODE, "Menu", "execute152M", queryBean, originIds);
  }
}
