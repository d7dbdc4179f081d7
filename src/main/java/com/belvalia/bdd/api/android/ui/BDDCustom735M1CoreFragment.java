/*
 * Fixes CgCustomFragment to page "Custom735M1" of function "735M" for user records. onCreate
 * performs the two metadata lookups once, function first and page second, and the overridden
 * getters supply app, function and page to the base class afterwards.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserEbo;
import com.belvalia.bdd.api.android.data.UserQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD735MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class BDDCustom735M1CoreFragment extends CgCustomFragment<UserEbo, BDD735MRsc, UserQueryBean> {

  static private Logger logger = LoggerFactory.getLogger(BDDCustom735M1CoreFragment.class);

  protected BDDApp appMeta;
  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // appMeta is read here without a null check, so it must be set before onCreate; getCgFunction
    // returns null until this assignment.
    cgFunc = appMeta.getFunction("735M");
    viewPage = cgFunc.getPage("Custom735M1");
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
