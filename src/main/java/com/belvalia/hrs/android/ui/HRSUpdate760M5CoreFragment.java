/*
 * Edit screen for a job title record under function "760M", page "Update760M5". onCreate resolves
 * the function and page metadata from appMeta, which must be set first. queryEntityBG loads the
 * record through the REST call that matches the source page, and saveEntityBG saves it. Unlike the
 * other update screens, it loads no menu option lists.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.JobTitleEbo;
import com.belvalia.hrs.android.data.JobTitleQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS760MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

/**
 * For 760M5 Update
 */
public class HRSUpdate760M5CoreFragment extends CgUpdateFragment<JobTitleEbo, HRS760MRsc, JobTitleQueryBean> {

  /**
   * Must be assigned before onCreate, which uses it right away.
   */
  protected HRSApp appMeta;

  private CgFunction cgFunc;
  private CgPage createPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.cgFunc = appMeta.getFunction("760M");
    this.createPage = cgFunc.getPage("Update760M5");
  }

  @Override
  protected CgApp getAppMeta() {
    return appMeta;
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
  protected RestResult<JobTitleEbo> saveEntityBG(JobTitleEbo ebo, Ids ids) {
    return getRsc().saveFromUpdate760M5Sync(ebo, ids);
  }

  @Override
  protected JobTitleEbo queryEntityBG(Ids ids) {
    JobTitleEbo entity = getKeyEbo();
    RestResult<JobTitleEbo> restResult = null;
    String fromPageId = getFromPageId();
    // The source page picks the load call; a null id throws NullPointerException, and any other id
    // returns null.
    switch (fromPageId) {
      case "View760M4":
        restResult = getRsc().updateFromView760M4Sync(entity, ids);
        // The server's entity replaces the key entity from getKeyEbo.
        entity = restResult.getEntity();
        break;
      case "List760M2":
        restResult = getRsc().updateFromList760M2Sync(entity, ids);
        entity = restResult.getEntity();
        break;
      default:
        // unknown source page: nothing to load
        entity = null;
    }
    return entity;
  }
}
