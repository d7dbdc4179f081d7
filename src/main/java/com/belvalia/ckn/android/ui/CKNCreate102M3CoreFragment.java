/*
 * Create screen for CheckInEbo records that takes its metadata from function 102M, page
 * Create102M3. It saves and loads through the resource's 102M3 calls.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN102MRsc;
import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;

@EFragment
public class CKNCreate102M3CoreFragment extends CgCreateFragment<CheckInEbo, CKN102MRsc, CheckInQueryBean> {
  @App
  protected CKNApp appMeta;

  private CgFunction cgFunc;
  private CgPage     createPage;

  /**
   * appMeta must be injected before this runs, because the function and page are looked up on it
   * right after the superclass setup.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.cgFunc = appMeta.getFunction("102M");
    this.createPage = this.cgFunc.getPage("Create102M3");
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

  /**
   * Delegates saving to saveFromCreate102M3Sync and passes the reference ids along.
   */
  @Override
  protected RestResult<CheckInEbo> saveEntityBG(CheckInEbo ebo, Ids referenceIds) {
    return this.getRsc().saveFromCreate102M3Sync(ebo, referenceIds);
  }

  /**
   * Runs the menu query with an empty CheckInQueryBean and the given ids. Only the first entry of
   * the resulting page is returned.
   */
  @Override
  protected CheckInEbo queryEntityByCustomQueryBG(Ids ids) {
    CheckInQueryBean queryBean = new CheckInQueryBean();
    Page<CheckInEbo> checkIns = this.getRsc().execute102M3FromMenuSync(queryBean, ids).getEntity();
    return checkIns.getList().get(0);
  }
}
