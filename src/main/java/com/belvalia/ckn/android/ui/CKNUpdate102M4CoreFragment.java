/*
 * Edit screen for CheckInEbo under function "102M", page "Update102M4", saving through
 * saveFromUpdate102M4Sync. It does not override queryEntityBG, so loading the entity is left to
 * CgUpdateFragment. appMeta must be set before onCreate, since onCreate reads it.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN102MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CKNUpdate102M4CoreFragment extends CgUpdateFragment<CheckInEbo, CKN102MRsc, CheckInQueryBean> {

  protected CKNApp appMeta;
  private CgFunction cgFunc;
  private CgPage createPage;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    cgFunc = appMeta.getFunction("102M");
    createPage = cgFunc.getPage("Update102M4");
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
  protected RestResult<CheckInEbo> saveEntityBG(CheckInEbo ebo, Ids ids) {
    // Passes the edited entity and the ids straight to the resource and returns its RestResult as
    // is.
    return getRsc().saveFromUpdate102M4Sync(ebo, ids);
  }

}
