/*
 * Connects CgCustomFragment to page "Custom734M2" of function "734M" for user records. onCreate
 * fetches the function from the app metadata and then the page from that function, and the getters
 * expose the app, function and page so the base class can drive the screen.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserEbo;
import com.belvalia.bdd.api.android.data.UserQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD734MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class BDDCustom734M2CoreFragment extends CgCustomFragment<UserEbo, BDD734MRsc, UserQueryBean> {

  static private Logger logger = LoggerFactory.getLogger(BDDCustom734M2CoreFragment.class);

  protected BDDApp appMeta;
  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs after super.onCreate returns, so getCgFunction and getCgPage give null until here; a
    // null appMeta at this point throws NullPointerException.
    cgFunc = appMeta.getFunction("734M");
    viewPage = cgFunc.getPage("Custom734M2");
  }

  @Override
  protected CgApp getAppMeta() {
    return appMeta;
  }
  @Override
  protected CgFunction getCgFunction() { return cgFunc; }

  @Override
  public CgPage getCgPage() { return viewPage; }

}
