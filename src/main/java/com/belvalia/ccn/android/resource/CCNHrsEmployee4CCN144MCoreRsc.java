/*
 * Ties an employee resource to function CCN144M's Grid144M10 page and turns a GroupSummaryEbo
 * parent into a URL path segment.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.GroupSummaryEbo;

public class CCNHrsEmployee4CCN144MCoreRsc extends HrsEmployeeRsc {
  public static final String FUNC_CODE = "CCN144M";

  public static final String ADOPTED_FUNC_CODE = "HrsEmployee4CCN144M";

  protected static final String PAGE_ID_Grid144M10 = "Grid144M10";

  public CCNHrsEmployee4CCN144MCoreRsc(Context context) {
		super(context);
	}

  protected String pkToPath(GroupSummaryEbo parentPk) {
    String path = "";

    if (parentPk == null) {
      return path;
    }

    // A null parent gives "", a null key gives just "/", and a key "g1" gives "g1/".
    path += (parentPk.key != null ? parentPk.key : "") + "/";

    return path;
  }
}
