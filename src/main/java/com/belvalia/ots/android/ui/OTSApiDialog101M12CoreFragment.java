/*
 * Runs the withdraw-overtime API from a dialog. onCreate finds function 101M in appMeta and its
 * ApiDialog101M12 page, and the three getters give CgApiDialog those values. executeApiBG forwards
 * the entity, the withdraw argument data and the Ids to the OTS101MRsc call, returning its
 * RestResult unchanged.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgApiDialog;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.data.OvertimeReqWithdrawOvertimeArgData;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class OTSApiDialog101M12CoreFragment extends CgApiDialog<OvertimeReqEbo, OTS101MRsc, OvertimeReqQueryBean, OvertimeReqWithdrawOvertimeArgData> {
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
    this.cgFunc = appMeta.getFunction("101M");
    this.createPage = cgFunc.getPage("ApiDialog101M12");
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
  protected RestResult<OvertimeReqEbo> executeApiBG(OvertimeReqEbo ebo, OvertimeReqWithdrawOvertimeArgData arg, Ids ids) {
    return getRsc().withdrawOvertimeFromApiDialog101M12Sync (ebo, arg, ids);
  }
}
