/*
 * Query screen for function "141M" that uses OvertimeReqQueryBean both as entity type and as query
 * bean. onCreate resolves the function and its "Query141M1" page from the injected appMeta, and
 * the three getters hand these to CgQueryFragment.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgQueryFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS141MRsc;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;

@EFragment
public class OTSQuery141M1CoreFragment extends CgQueryFragment<OvertimeReqQueryBean, OTS141MRsc, OvertimeReqQueryBean> {

  @App
  protected OTSApp appMeta;

  private CgFunction cgFunc;
  private CgPage queryPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The lookups run after super.onCreate, so getCgFunction and getCgPage return null during the
    // base onCreate. appMeta must already be injected at this point.
    cgFunc = appMeta.getFunction("141M");
    queryPage = cgFunc.getPage("Query141M1");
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
    return this.queryPage;
  }

}
