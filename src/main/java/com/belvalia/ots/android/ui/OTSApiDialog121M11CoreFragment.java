/*
 * Runs the approve-overtime API from a dialog. onCreate finds function 121M in appMeta and its
 * ApiDialog121M11 page, and the three getters give CgApiDialog those values. executeApiBG forwards
 * the entity, the approve argument data and the Ids to the OTS121MRsc call, returning its
 * RestResult unchanged.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ots.android.data.OvertimeReqApproveOvertimeArgData;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class OTSApiDialog121M11CoreFragment extends CgApiDialog<OvertimeReqEbo, OTS121MRsc, OvertimeReqQueryBean, OvertimeReqApproveOvertimeArgData> {
  /**
   * Must be set before onCreate runs, since onCreate calls getFunction on it directly; getAppMeta
   * returns it as is.
   */
  protected OTSApp appMeta;

  private CgFunction cgFunc;

  private CgPage createPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.cgFunc = appMeta.getFunction("121M");
    this.createPage = cgFunc.getPage("ApiDialog121M11");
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
  protected RestResult<OvertimeReqEbo> executeApiBG(OvertimeReqEbo ebo, OvertimeReqApproveOvertimeArgData arg, Ids ids) {
    return getRsc().approveOvertimeFromApiDialog121M11Sync (ebo, arg, ids);
  }
}
