/*
 * Create screen for an OvertimeReqEbo under function 101M and page Create101M4. onCreate resolves
 * both from appMeta, and queryEntityBG supplies the starting entity. saveEntityBG sends that
 * entity through the OTS101MRsc synchronous save together with the Ids.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class OTSCreate101M4CoreFragment extends CgCreateFragment<OvertimeReqEbo, OTS101MRsc, OvertimeReqQueryBean> {
  /**
   * Must be set before onCreate, which calls getFunction on it directly.
   */
  protected OTSApp appMeta;

  private CgFunction cgFunc;

  private CgPage createPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.cgFunc = appMeta.getFunction("101M");
    this.createPage = cgFunc.getPage("Create101M4");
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
  protected RestResult<OvertimeReqEbo> saveEntityBG(OvertimeReqEbo createEbo, Ids ids) {
    return getRsc().saveFromCreate101M4Sync (createEbo, ids);
  }

  @Override
  protected OvertimeReqEbo queryEntityBG(Ids ids) {
    // Only when opened from the List101M2 page is the entity prefilled from
    // createFromQuery101M1Sync; any other page id falls through to a fresh createEboInstance.
    switch (getFromPageId()) {
      case "List101M2":
        return getRsc().createFromQuery101M1Sync(ids).getEntity();
    }
    return createEboInstance();
  }
}
