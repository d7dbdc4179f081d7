/*
 * Edit screen for OvertimeReqEbo under function "121M" and page "Update121M12", built on
 * CgUpdateFragment. onCreate resolves the function and page from appMeta for the getters. This
 * class overrides only saving and leaves loading to the base fragment.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;

@EFragment
public class OTSUpdate121M12CoreFragment extends CgUpdateFragment<OvertimeReqEbo, OTS121MRsc, OvertimeReqQueryBean> {

  @App
  protected OTSApp appMeta;

  private CgFunction cgFunc;
  private CgPage createPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cgFunc = appMeta.getFunction("121M");
    createPage = cgFunc.getPage("Update121M12");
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
    return this.createPage;
  }

  @Override
  protected RestResult<OvertimeReqEbo> saveEntityBG(OvertimeReqEbo ebo, Ids keyEboId) {
    // Passes the edited entity and key ids to the resource's Update121M12 save, and returns its
    // RestResult to the base class as is.
    return getRsc().saveFromUpdate121M12Sync(ebo, keyEboId);
  }

}
