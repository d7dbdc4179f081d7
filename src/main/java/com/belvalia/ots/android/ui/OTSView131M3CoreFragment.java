/*
 * Detail screen for OvertimeReqEbo under function "131M" and page "View131M3", built on
 * CgViewFragment. onCreate resolves the function and page from appMeta for the getters.
 * queryEntityBG loads the entity through OTS131MRsc.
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
import com.belvalia.ots.android.resource.OTS131MRsc;
import com.ralvovo.ama.data.Ids;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class OTSView131M3CoreFragment extends CgViewFragment<OvertimeReqEbo, OTS131MRsc, OvertimeReqQueryBean> {

  private static Logger logger = LoggerFactory.getLogger(OTSView131M3CoreFragment.class);

  @App
  protected OTSApp appMeta;

  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cgFunc = appMeta.getFunction("131M");
    viewPage = cgFunc.getPage("View131M3");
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
    // default shares the branch with "List131M2", so every non-null page id, known or not, loads
    // through viewFromList131M2Sync. A null page id throws NullPointerException.
    switch (fromPageId) {
      default:
      case "List131M2":
        return getRsc().viewFromList131M2Sync(keyEbo, keyEboId).getEntity();
    }
  }

}
