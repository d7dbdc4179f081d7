/*
 * Binds a query screen to app metadata. onCreate looks up function "112M" and its page
 * "Query112M1" from appMeta, and the three getters hand these to CgQueryFragment. appMeta must
 * already be set when onCreate runs, because nothing in this class assigns it.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN112MRsc;
import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

public class CKNQuery112M1CoreFragment extends CgQueryFragment<CheckInQueryBean, CKN112MRsc, CheckInQueryBean> {

  protected CKNApp appMeta;
  private CgFunction cgFunc;
  private CgPage queryPage;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, so getCgFunction and getCgPage return null until this point.
    cgFunc = appMeta.getFunction("112M");
    queryPage = cgFunc.getPage("Query112M1");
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
    return queryPage;
  }
}
