package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserEbo;
import com.belvalia.bdd.api.android.data.UserQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD763MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class BDDCustom763M5CoreFragment extends CgCustomFragment<UserEbo, BDD763MRsc, UserQueryBean> {

  static private Logger logger = LoggerFactory.getLogger(BDDCustom763M5CoreFragment.class);

  protected BDDApp appMeta;
  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // appMeta is assigned by BDDCustom763M5CoreFragment_.init_, which runs before this onCreate.
    // That order is what keeps this call from hitting a null field. The lookups happen after
    // super.onCreate, so the base onCreate still sees null function and page.
    cgFunc = appMeta.getFunction("763M");
    viewPage = cgFunc.getPage("Custom763M5");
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
