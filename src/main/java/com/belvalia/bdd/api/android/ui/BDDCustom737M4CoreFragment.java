/*
 * Connects CgCustomFragment to page "Custom737M4" of function "737M" for user records. onCreate
 * resolves the function from the app metadata and the page from the function, and the overridden
 * getters expose these cached values to the base class.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserEbo;
import com.belvalia.bdd.api.android.data.UserQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD737MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class BDDCustom737M4CoreFragment extends CgCustomFragment<UserEbo, BDD737MRsc, UserQueryBean> {

  static private Logger logger = LoggerFactory.getLogger(BDDCustom737M4CoreFragment.class);

  /**
   * Read in onCreate without a null check, so it must be assigned before that method runs;
   * getAppMeta returns it unchanged.
   */
  protected BDDApp appMeta;
  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    cgFunc = appMeta.getFunction("737M");
    viewPage = cgFunc.getPage("Custom737M4");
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
