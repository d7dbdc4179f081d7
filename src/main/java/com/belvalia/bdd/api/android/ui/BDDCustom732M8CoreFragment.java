/*
 * Ties the generic CgCustomFragment to one metadata page: onCreate looks up function "732M" in the
 * app metadata and page "Custom732M8" inside it, and the three getters hand app, function and page
 * back to the base class, with invite-code request types as its type arguments.
 */
package com.belvalia.bdd.api.android.ui;

import android.os.Bundle;

import com.belvalia.bdd.api.android.data.InviteCodeReqEbo;
import com.belvalia.bdd.api.android.data.InviteCodeReqQueryBean;
import com.belvalia.bdd.api.android.meta.BDDApp;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.belvalia.codegen.fragment.CgCustomFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class BDDCustom732M8CoreFragment extends CgCustomFragment<InviteCodeReqEbo, BDD732MRsc, InviteCodeReqQueryBean> {

  static private Logger logger = LoggerFactory.getLogger(BDDCustom732M8CoreFragment.class);

  protected BDDApp appMeta;
  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // appMeta has to be set before onCreate runs, or this lookup throws NullPointerException;
    // until this line and the next complete, getCgFunction and getCgPage return null.
    cgFunc = appMeta.getFunction("732M");
    viewPage = cgFunc.getPage("Custom732M8");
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
