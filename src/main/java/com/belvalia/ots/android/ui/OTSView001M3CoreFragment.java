/*
 * Detail screen for SvcCfgEbo under function "001M" and page "View001M3", built on CgViewFragment.
 * onCreate resolves the function and page from appMeta for the getters. This class loads its
 * entity through a custom query on OTS001MRsc.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ots.android.data.SvcCfgEbo;
import com.belvalia.ots.android.data.SvcCfgQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS001MRsc;
import com.ralvovo.ama.data.Ids;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class OTSView001M3CoreFragment extends CgViewFragment<SvcCfgEbo, OTS001MRsc, SvcCfgQueryBean> {

  private static Logger logger = LoggerFactory.getLogger(OTSView001M3CoreFragment.class);

  @App
  protected OTSApp appMeta;

  private CgFunction cgFunc;
  private CgPage viewPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cgFunc = appMeta.getFunction("001M");
    viewPage = cgFunc.getPage("View001M3");
  }

  @Override
  protected CgApp getAppMeta() {
    return this.appMeta;
  }

  @Override
  protected CgFunction getCgFunction() {
    return this.cgFunc;
  }

  @Override
  public CgPage getCgPage() {
    return this.viewPage;
  }

  @Override
  protected SvcCfgEbo queryEntityByCustomQueryBG(Ids keyEboId) {
    // A new, unfilled query bean is built on each call, so only keyEboId narrows the lookup. The
    // entity is taken from the returned result.
    SvcCfgQueryBean queryBean = new SvcCfgQueryBean();
    return getRsc().execute001M3FromMenuSync(queryBean, keyEboId).getEntity();
  }

}
