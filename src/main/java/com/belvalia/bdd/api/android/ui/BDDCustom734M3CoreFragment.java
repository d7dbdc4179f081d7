/*
 * Points CgCustomFragment at page "Custom734M3" of function "734M", using user records and their
 * query bean. In onCreate the function is looked up in appMeta and the page in that function, and
 * the three getters report those cached objects to the base class.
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
public class BDDCustom734M3CoreFragment extends CgCustomFragment<UserEbo, BDD734MRsc, UserQueryBean> {

  static private Logger logger = LoggerFactory.getLogger(BDDCustom734M3CoreFragment.class);

  protected BDDApp appMeta;
  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Needs appMeta assigned before onCreate; the page lookup on the next line depends on this
    // function result, so the order of the two lines matters.
    cgFunc = appMeta.getFunction("734M");
    viewPage = cgFunc.getPage("Custom734M3");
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
