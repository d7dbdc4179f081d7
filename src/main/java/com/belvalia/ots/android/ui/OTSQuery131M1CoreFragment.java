/*
 * Query screen for function "131M" that uses OvertimeReqQueryBean both as entity type and as query
 * bean. onCreate resolves the function and its "Query131M1" page from the injected appMeta, and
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
import com.belvalia.ots.android.resource.OTS131MRsc;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;

@EFragment
public class OTSQuery131M1CoreFragment extends CgQueryFragment<OvertimeReqQueryBean, OTS131MRsc, OvertimeReqQueryBean> {

  @App
  protected OTSApp appMeta;

  private CgFunction cgFunc;
  private CgPage queryPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The lookups run after super.onCreate, so getCgFunction and getCgPage return null during the
    // base onCreate. appMeta must already be injected at this point.
    cgFunc = appMeta.getFunction("131M");
    queryPage = cgFunc.getPage("Query131M1");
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
