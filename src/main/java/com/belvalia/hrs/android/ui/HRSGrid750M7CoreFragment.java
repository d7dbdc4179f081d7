/*
 * Supplies a child-department CgGridFragment with its metadata: the app metadata object, the
 * ChildDept4HRS750M function and that function's Grid750M7 page. onCreate resolves the function
 * and page after the superclass has run, so getCgFunction and getCgPage return null until then.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.ChildDeptEbo;
import com.belvalia.hrs.android.data.ChildDeptQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRSChildDept4HRS750MRsc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSGrid750M7CoreFragment extends CgGridFragment<ChildDeptEbo, HRSChildDept4HRS750MRsc, ChildDeptQueryBean> {
  private static Logger logger = LoggerFactory.getLogger(HRSGrid750M7CoreFragment.class);

  protected HRSApp appMeta;

  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle b) {
    super.onCreate(b);
    // appMeta must already be assigned here, or this call throws a NullPointerException.
    cgFunc = this.appMeta.getFunction("ChildDept4HRS750M");
    viewPage = cgFunc.getPage("Grid750M7");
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
    return viewPage;
  }

}
