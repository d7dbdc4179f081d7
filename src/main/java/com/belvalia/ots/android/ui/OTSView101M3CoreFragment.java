/*
 * Detail screen for OvertimeReqEbo under function "101M" and page "View101M3", built on
 * CgViewFragment. onCreate resolves the function and page from appMeta for the getters.
 * queryEntityBG loads the entity through OTS101MRsc.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS101MRsc;
import com.ralvovo.ama.data.Ids;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class OTSView101M3CoreFragment extends CgViewFragment<OvertimeReqEbo, OTS101MRsc, OvertimeReqQueryBean> {

  private static Logger logger = LoggerFactory.getLogger(OTSView101M3CoreFragment.class);

  @App
  protected OTSApp appMeta;

  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cgFunc = appMeta.getFunction("101M");
    viewPage = cgFunc.getPage("View101M3");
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
    // default shares the branch with "List101M2", so every non-null page id, known or not, loads
    // through viewFromList101M2Sync. A null page id throws NullPointerException.
    switch (fromPageId) {
      default:
      case "List101M2":
        return getRsc().viewFromList101M2Sync(keyEbo, keyEboId).getEntity();
    }
  }

}
