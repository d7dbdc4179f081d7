/*
 * Binds CgCustomFragment to page "Custom737M2" of function "737M" for user records. onCreate looks
 * the function up in appMeta and then the page within it, and the getters supply app, function and
 * page to the base class for the rest of its life.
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
public class BDDCustom737M2CoreFragment extends CgCustomFragment<UserEbo, BDD737MRsc, UserQueryBean> {

  static private Logger logger = LoggerFactory.getLogger(BDDCustom737M2CoreFragment.class);

  protected BDDApp appMeta;
  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Requires appMeta to be set before onCreate; getCgFunction and getCgPage stay null until this
    // line and the next finish.
    cgFunc = appMeta.getFunction("737M");
    viewPage = cgFunc.getPage("Custom737M2");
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
