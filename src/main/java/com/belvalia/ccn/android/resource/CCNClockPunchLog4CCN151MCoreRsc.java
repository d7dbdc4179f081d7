/*
 * Fetches the clock-punch logs of one clock-punch request under function CCN151M. pkToPath turns
 * the parent request into a path segment, and listClockPunchLog4List151M20Sync appends it to the
 * List151M20 reverse-foreign-key route and issues a GET through the inherited OkHttp client.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.ClockPunchLogEbo;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CCNClockPunchLog4CCN151MCoreRsc extends ClockPunchLogRsc {
  public static final String FUNC_CODE = "CCN151M";

  public static final String ADOPTED_FUNC_CODE = "ClockPunchLog4CCN151M";

  protected static final String PAGE_ID_List151M20 = "List151M20";

  public CCNClockPunchLog4CCN151MCoreRsc(Context context) {
		super(context);
	}

  protected String pkToPath(ClockPunchReqEbo parentPk) {
    String path = "";

    if (parentPk == null) {
      return path;
    }

    // A null reqOidEnc still yields "0/", keeping the route's final segment. A value "abc" gives
    // "abc/", and a null parent returned "" above.
    path += (parentPk.reqOidEnc != null ? parentPk.reqOidEnc : 0) + "/";

    return path;
  }

  public RestResult<List<ClockPunchLogEbo>> listClockPunchLog4List151M20Sync(final ClockPunchReqEbo parentPk, final Ids originIds) {
    final String pkPath = pkToPath(parentPk);
    // The anonymous TypeReference subclass keeps the generic List<ClockPunchLogEbo> type at
    // runtime, so Jackson can deserialize the list elements.
    final TypeReference<List<ClockPunchLogEbo>> typeRef = new TypeReference<List<ClockPunchLogEbo>>() {};
    final String url = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List151M20 + "/reverse/fk/clockPunchLogs/" + pkPath);
    return getOkHttpClient().get(url, typeRef, originIds);
	}
}
