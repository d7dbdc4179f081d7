package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.DepartmentEbo;

  /**
   * Child-department resource used by HRS750M.
   */
  public class HRSChildDept4HRS750MCoreRsc extends ChildDeptRsc {

    public static final String FUNC_CODE = "HRS750M";
    /* Function adopting current function. */
    public static final String ADOPTED_FUNC_CODE = "ChildDept4HRS750M";

    protected static final String PAGE_ID_Grid750M7 = "Grid750M7";

    public HRSChildDept4HRS750MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Build the path segment for the owner's encoded PK, "" for no owner and 0
     * for a missing id.
     */

    protected String pkToPath(DepartmentEbo owner) {
        // Uses the encoded department id; a null id yields "0/", and a null owner yields "".
        return (owner == null ? "" : (owner.depOidEnc == null  ? 0 : owner.depOidEnc) + "/");
    }


}
