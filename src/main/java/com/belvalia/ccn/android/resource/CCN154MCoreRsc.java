/*
 * Binds the clock-punch-request operations of function CCN154M to its pages. Each public method
 * forwards FUNC_CODE, a page id and, where needed, an action name to a helper inherited from
 * ClockPunchReqRsc, and returns its result unchanged. Sync variants return a RestResult, while
 * Async variants take an OkHttpApiCallback and return a CallWrapper. No state is held beyond the
 * superclass Context.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

public class CCN154MCoreRsc extends ClockPunchReqRsc {
  public static final String FUNC_CODE = "CCN154M";

  public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

  protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

  protected static final String PAGE_ID_Query154M1 = "Query154M1";

  protected static final String PAGE_ID_List154M2 = "List154M2";

  protected static final String PAGE_ID_View154M3 = "View154M3";

  public CCN154MCoreRsc(Context context) {
    super(context);
  }

  public RestResult<Page<ClockPunchReqEbo>> queryFromQuery154M1Sync(ClockPunchReqQueryBean queryBean, Ids originIds) {
		return querySync(FUNC_CODE, PAGE_ID_Query154M1, "query", queryBean, originIds);
	}

  public CallWrapper queryFromQuery154M1Async(OkHttpApiCallback<Page<ClockPunchReqEbo>> callback, ClockPunchReqQueryBean queryBean, Ids originIds) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query154M1, "query", queryBean, originIds);
	}

  /**
   * Declared to throw Exception, so callers must handle it. The query text and SortTypeEnum.Label
   * are passed through as given.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList4Query154M1(String query, Ids originIds) throws Exception {
    return suggestEmployeeList(FUNC_CODE, PAGE_ID_Query154M1, SortTypeEnum.Label, query, originIds);
  }

  public RestResult<ClockPunchReqEbo> viewFromList154M2Sync(ClockPunchReqEbo pk, Ids originIds) {
    return viewSync(FUNC_CODE, PAGE_ID_List154M2, pk, originIds);
  }

  public RestResult<Page<ClockPunchReqEbo>> execute154MFromMenuSync(ClockPunchReqQueryBean queryBean, Ids originIds) {
    // The execute action is addressed under the literal page "Menu" with the action name
    // "execute154M".
    return executeSync(FUNC_CODE, "Menu", "execute154M", queryBean, originIds);
  }

  public CallWrapper execute154MFromMenuAsync(OkHttpApiCallback<Page<ClockPunchReqEbo>> callback, ClockPunchReqQueryBean queryBean, Ids originIds) {
    return executeAsync(callback, FUNC_CODE, "Menu", "execute154M", queryBean, originIds);
  }
}
