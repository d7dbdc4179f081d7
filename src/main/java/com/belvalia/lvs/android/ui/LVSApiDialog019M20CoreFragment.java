/*
 * Dialog fragment on CgApiDialog for one call on a LeaveRequestEbo with
 * LeaveRequestApproveLeaveArgData. onCreate stores function "019M" and page "ApiDialog019M20" from
 * appMeta; getCgFunction and getCgPage return them to the base and return null before onCreate.
 * executeApiBG hands the call to LVS019MRsc.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.lvs.android.data.LeaveRequestApproveLeaveArgData;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS019MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class LVSApiDialog019M20CoreFragment  extends CgApiDialog<LeaveRequestEbo, LVS019MRsc, LeaveRequestQueryBean, LeaveRequestApproveLeaveArgData> {
  

    protected LVSApp appMeta;
      /**
     * Used in {@link #getCgFunction()}
     */
    private CgFunction cgFunc;

    /**
     * Used in {@link #getCgPage()}
     */
    private CgPage createPage;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate and needs appMeta to be non-null already; otherwise this throws
      // NullPointerException.
      cgFunc = appMeta.getFunction("019M");
      createPage = cgFunc.getPage("ApiDialog019M20");
      
    }    

  @Override
  protected CgApp getAppMeta() {
    return appMeta;
  }

  @Override
  protected CgFunction getCgFunction() {
    return cgFunc;
  }

  @Override
  public CgPage getCgPage() {
    return createPage;
  }

  @Override
  protected RestResult<LeaveRequestEbo> executeApiBG(
              LeaveRequestEbo item, LeaveRequestApproveLeaveArgData arg, Ids ids) {
    // Item, argument and ids go to approveLeaveFromApiDialog019M20Sync unchanged, and its result
    // is returned directly.
    return getRsc().approveLeaveFromApiDialog019M20Sync(item, arg, ids);
  }
  
}
