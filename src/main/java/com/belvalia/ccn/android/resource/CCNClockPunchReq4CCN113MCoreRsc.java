/*
 * Ties a clock-punch-request resource to function CCN113M's Grid113M10 page and turns a
 * PersonalSummaryEbo parent into a URL path segment.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.PersonalSummaryEbo;

public class CCNClockPunchReq4CCN113MCoreRsc extends ClockPunchReqRsc {
  public static final String FUNC_CODE = "CCN113M";

  public static final String ADOPTED_FUNC_CODE = "ClockPunchReq4CCN113M";

  protected static final String PAGE_ID_Grid113M10 = "Grid113M10";

  public CCNClockPunchReq4CCN113MCoreRsc(Context context) {
		super(context);
	}

  protected String pkToPath(PersonalSummaryEbo parentPk) {
    String path = "";

    if (parentPk == null) {
      return path;
    }

    // A null parent gives "", a null key gives just "/", and a key "k1" gives "k1/".
    path += (parentPk.key != null ? parentPk.key : "") + "/";

    return path;
  }
}
