/*
 * Attaches CgCustomFragment to page "Custom737M7" of function "737M", typed for user records and
 * their query bean. onCreate caches the function and page found through appMeta, and the getters
 * report them to the base class.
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
public class BDDCustom737M7CoreFragment extends CgCustomFragment<UserEbo, BDD737MRsc, UserQueryBean> {

  static private Logger logger = LoggerFactory.getLogger(BDDCustom737M7CoreFragment.class);

  protected BDDApp appMeta;
  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Happens after super.onCreate, so getters called before this point see null; a null appMeta
    // here throws NullPointerException.
    cgFunc = appMeta.getFunction("737M");
    viewPage = cgFunc.getPage("Custom737M7");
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
