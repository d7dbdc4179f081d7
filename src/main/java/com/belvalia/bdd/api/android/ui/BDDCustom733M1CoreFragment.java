/*
 * Binds the generic custom fragment to page "Custom733M1" of function "733M", typed for user
 * extension records and their query bean. onCreate resolves both from the app metadata once, and
 * the overridden getters return the cached results to CgCustomFragment.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.UserExtEbo;
import com.belvalia.bdd.api.android.data.UserExtQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD733MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class BDDCustom733M1CoreFragment extends CgCustomFragment<UserExtEbo, BDD733MRsc, UserExtQueryBean> {

  static private Logger logger = LoggerFactory.getLogger(BDDCustom733M1CoreFragment.class);

  /**
   * The lookups in onCreate read this field, so it must be assigned before onCreate is called,
   * otherwise getFunction fails with NullPointerException.
   */
  protected BDDApp appMeta;
  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    cgFunc = appMeta.getFunction("733M");
    viewPage = cgFunc.getPage("Custom733M1");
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
