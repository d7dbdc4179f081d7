/*
 * Sets CgCustomFragment up for page "Custom737M3" of function "737M", typed for user records and
 * their query bean. The two metadata lookups happen once in onCreate, and the three getters return
 * the stored app, function and page.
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
public class BDDCustom737M3CoreFragment extends CgCustomFragment<UserEbo, BDD737MRsc, UserQueryBean> {

  static private Logger logger = LoggerFactory.getLogger(BDDCustom737M3CoreFragment.class);

  protected BDDApp appMeta;
  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs only after super.onCreate returns; appMeta must be non-null here or the lookup throws
    // NullPointerException.
    cgFunc = appMeta.getFunction("737M");
    viewPage = cgFunc.getPage("Custom737M3");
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
