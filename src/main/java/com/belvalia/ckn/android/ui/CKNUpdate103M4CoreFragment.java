/*
 * Edit screen for CheckInEbo under function "103M", page "Update103M4". Saves go through
 * saveFromUpdate103M4Sync, and the entity to edit is loaded according to the page that opened this
 * one. appMeta must be set before onCreate, since onCreate reads it.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN103MRsc;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CKNUpdate103M4CoreFragment extends CgUpdateFragment<CheckInEbo, CKN103MRsc, CheckInQueryBean> {

  protected CKNApp appMeta;
  private CgFunction cgFunc;
  private CgPage createPage;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    cgFunc = appMeta.getFunction("103M");
    createPage = cgFunc.getPage("Update103M4");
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
  protected RestResult<CheckInEbo> saveEntityBG(CheckInEbo ebo, Ids ids) {
    return getRsc().saveFromUpdate103M4Sync(ebo, ids);
  }

  @Override
  protected CheckInEbo queryEntityBG(Ids ids) {
    CheckInEbo keyEbo = getKeyEbo();
    String pageId = getFromPageId();
    CheckInEbo entity = null;

    // Only "View103M3" as the source page loads an entity, via updateFromView103M3Sync with the
    // key entity and ids; every other page id returns null. A null page id throws
    // NullPointerException here, since switch on a String rejects null.
    switch (pageId) {
      case "View103M3":
        entity = getRsc().updateFromView103M3Sync(keyEbo, ids).getEntity();
        break;
      default:
        break;
    }
    return entity;
  }

}
