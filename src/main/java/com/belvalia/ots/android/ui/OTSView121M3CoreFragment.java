/*
 * Detail screen for OvertimeReqEbo under function "121M" and page "View121M3", built on
 * CgViewFragment. onCreate resolves the function and page from appMeta for the getters. The entity
 * is loaded through OTS121MRsc, and one option id triggers a further resource call that returns
 * the updated entity.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ots.R;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS121MRsc;
import com.ralvovo.ama.data.Ids;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class OTSView121M3CoreFragment extends CgViewFragment<OvertimeReqEbo, OTS121MRsc, OvertimeReqQueryBean> {

  private static Logger logger = LoggerFactory.getLogger(OTSView121M3CoreFragment.class);

  @App
  protected OTSApp appMeta;

  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cgFunc = appMeta.getFunction("121M");
    viewPage = cgFunc.getPage("View121M3");
  }

  @Override
  protected CgApp getAppMeta() {
    return this.appMeta;
  }

  @Override
  protected CgFunction getCgFunction() {
    return this.cgFunc;
  }

  @Override
  public CgPage getCgPage() {
    return this.viewPage;
  }

  @Override
  protected OvertimeReqEbo queryEntityBG(Ids keyEboId) {
    OvertimeReqEbo keyEbo = getKeyEbo();
    String fromPageId = getFromPageId();
    // default shares the branch with "List121M2", so every non-null page id loads through
    // viewFromList121M2Sync. A null page id throws NullPointerException.
    switch (fromPageId) {
      default:
      case "List121M2":
        return getRsc().viewFromList121M2Sync(keyEbo, keyEboId).getEntity();
    }
  }
  @Override
  protected OvertimeReqEbo executeOptionTaskBG(int optionId, OvertimeReqEbo ebo, com.ralvovo.ama.data.Ids keyEboId) {
    // Only the option_mgrapproveovertimeentry id sends a request, passing the shown entity and its
    // ids. Every other option id returns null.
    if(R.id.option_mgrapproveovertimeentry == optionId) {
      return getRsc().mgrApproveOvertimeEntryFromView121M3Sync(ebo, keyEboId).getEntity();
    }
    return null;
  }
}
