/*
 * Edit screen for SvcCfgEbo under function "101M", page "Update101M2". Saves go through the
 * resource's saveFromUpdate101M2Sync, and the entity to edit is loaded according to which page
 * opened this one. appMeta must be set before onCreate, since onCreate reads it.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.SvcCfgEbo;
import com.belvalia.ckn.android.data.SvcCfgQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN101MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CKNUpdate101M2CoreFragment extends CgUpdateFragment<SvcCfgEbo, CKN101MRsc, SvcCfgQueryBean> {

  protected CKNApp appMeta;
  private CgFunction cgFunc;
  private CgPage createPage;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    cgFunc = appMeta.getFunction("101M");
    createPage = cgFunc.getPage("Update101M2");
  }

  @Override
  protected CgApp getAppMeta() {
    return appMeta;
  }

  @Override
  protected CgFunction getCgFunction() {
    return cgFunc;
  }

  @Override
  public CgPage getCgPage() {
    return createPage;
  }

  @Override
  protected RestResult<SvcCfgEbo> saveEntityBG(SvcCfgEbo ebo, Ids ids) {
    return getRsc().saveFromUpdate101M2Sync(ebo, ids);
  }

  @Override
  protected SvcCfgEbo queryEntityBG(Ids ids) {
    SvcCfgEbo keyEbo = getKeyEbo();
    String pageId = getFromPageId();
    SvcCfgEbo entity = null;

    // The entity is fetched, using the key entity and ids, only when this page was opened from
    // "View101M1"; any other source page gives null. getFromPageId must not return null, because
    // switching on a null String throws NullPointerException.
    switch (pageId) {
      case "View101M1":
        entity = getRsc().updateFromView101M1Sync(keyEbo, ids).getEntity();
        break;
      default:
        break;
    }
    return entity;
  }

}
