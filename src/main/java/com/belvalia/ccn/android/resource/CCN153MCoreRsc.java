/*
 * Binds the admin-log operations of function CCN153M to its pages. Each public method forwards
 * FUNC_CODE, a page id and, for query and execute, an action name to a helper inherited from
 * AdminLogRsc, and returns its result unchanged. Sync variants return a RestResult, while Async
 * variants take an OkHttpApiCallback and return a CallWrapper. No state is held beyond the
 * superclass Context.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.AdminLogEbo;
import com.belvalia.ccn.android.data.AdminLogQueryBean;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class CCN153MCoreRsc extends AdminLogRsc {
  public static final String FUNC_CODE = "CCN153M";

  /**
   * Equal to FUNC_CODE in this resource.
   */
  public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

  protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

  protected static final String PAGE_ID_Query153M1 = "Query153M1";

  protected static final String PAGE_ID_List153M2 = "List153M2";

  protected static final String PAGE_ID_View153M3 = "View153M3";

  public CCN153MCoreRsc(Context context) {
    super(context);
  }

  public RestResult<Page<AdminLogEbo>> queryFromQuery153M1Sync(AdminLogQueryBean queryBean, Ids originIds) {
		return querySync(FUNC_CODE, PAGE_ID_Query153M1, "query", queryBean, originIds);
	}

  public CallWrapper queryFromQuery153M1Async(OkHttpApiCallback<Page<AdminLogEbo>> callback, AdminLogQueryBean queryBean, Ids originIds) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query153M1, "query", queryBean, originIds);
	}

  public RestResult<AdminLogEbo> viewFromList153M2Sync(AdminLogEbo pk, Ids originIds) {
    return viewSync(FUNC_CODE, PAGE_ID_List153M2, pk, originIds);
  }

  public String getClockPunchReqImagesPath4View153M3(final AdminLogEbo adminLogEbo, final ClockPunchReqEbo clockPunchReqEbo){
    // Only the timestamp comes from clockPunchReqEbo, so an updateTime of 1234 ms gives path +
    // "?1234". A null updateTime throws NullPointerException.
    return makeImageDownloadPath(FUNC_CODE, "clockPunchReqEbo.images", adminLogEbo, ImageSizeEnum.Small) + "?" + clockPunchReqEbo.updateTime.getTime();
  }

  public RestResult<Page<AdminLogEbo>> execute153MFromMenuSync(AdminLogQueryBean queryBean, Ids originIds) {
		return executeSync(FUNC_CODE, "Menu", "execute153M", queryBean, originIds);
	}

  public CallWrapper execute153MFromMenuAsync(OkHttpApiCallback<Page<AdminLogEbo>> callback, AdminLogQueryBean queryBean, Ids originIds) {
    return executeAsync(callback, FUNC_CODE, "Menu", "execute153M", queryBean, originIds);
  }
}
