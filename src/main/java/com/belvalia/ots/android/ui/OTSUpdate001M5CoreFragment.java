/*
 * Edit screen for SvcCfgEbo under function "001M" and page "Update001M5", built on
 * CgUpdateFragment. onCreate resolves the metadata that the getters expose. The entity is loaded
 * through OTS001MRsc depending on the page that opened this one, and saves go through the same
 * resource.
 */
package com.belvalia.ots.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.ots.android.data.SvcCfgEbo;
import com.belvalia.ots.android.data.SvcCfgQueryBean;
import com.belvalia.ots.android.meta.OTSApp;
import com.belvalia.ots.android.resource.OTS001MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;

@EFragment
public class OTSUpdate001M5CoreFragment extends CgUpdateFragment<SvcCfgEbo, OTS001MRsc, SvcCfgQueryBean> {

  @App
  protected OTSApp appMeta;

  private CgFunction cgFunc;
  private CgPage createPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cgFunc = appMeta.getFunction("001M");
    createPage = cgFunc.getPage("Update001M5");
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
    return this.createPage;
  }

  @Override
  protected RestResult<SvcCfgEbo> saveEntityBG(SvcCfgEbo ebo, Ids keyEboId) {
    // Passes the edited entity and key ids to the resource, and returns its RestResult to the base
    // class unchanged.
    return getRsc().saveFromUpdate001M5Sync(ebo, keyEboId);
  }

  @Override
  protected SvcCfgEbo queryEntityBG(Ids keyEboId) {
    SvcCfgEbo keyEbo = getKeyEbo();
    String fromPageId = getFromPageId();
    // Only an arrival from "View001M3" loads an entity; any other page id reaches return null. A
    // null page id throws NullPointerException in this string switch.
    switch (fromPageId) {
      case "View001M3":
        // Sends the key entity from getKeyEbo along with the ids, and unwraps the entity from the
        // result.
        return getRsc().updateFromView001M3Sync(keyEbo, keyEboId).getEntity();
    }
    return null;
  }

}
