/*
 * Edit screen for an employee record under function "740M", page "Update740M3". onCreate resolves
 * the function and page metadata from appMeta. The generic update fragment uses them for its
 * hooks. queryEntityBG loads the record through a REST call chosen by the page the user came from.
 * saveEntityBG stores it. queryMenuFieldDataSource fetches the option lists for four menu fields.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS740MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * For 740M3 Update
 */
public class HRSUpdate740M3CoreFragment extends CgUpdateFragment<EmployeeEbo, HRS740MRsc, EmployeeQueryBean> {

  /**
   * Must be assigned before onCreate runs; onCreate dereferences it right away.
   */
  protected HRSApp appMeta;

  private CgFunction cgFunc;
  private CgPage createPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Resolved after super.onCreate; getCgFunction and getCgPage return null until this runs.
    this.cgFunc = appMeta.getFunction("740M");
    this.createPage = cgFunc.getPage("Update740M3");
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
  protected RestResult<EmployeeEbo> saveEntityBG(EmployeeEbo ebo, Ids ids) {
    return getRsc().saveFromUpdate740M3Sync(ebo, ids);
  }

  @Override
  protected EmployeeEbo queryEntityBG(Ids ids) {
    EmployeeEbo entity = getKeyEbo();
    RestResult<EmployeeEbo> restResult = null;
    String fromPageId = getFromPageId();
    // Switching on a String throws NullPointerException if getFromPageId returns null.
    switch (fromPageId) {
      case "View740M4":
        restResult = getRsc().updateFromView740M4Sync(entity, ids);
        // The server's copy replaces the key entity obtained from getKeyEbo.
        entity = restResult.getEntity();
        break;
      case "List740M2":
        restResult = getRsc().updateFromList740M2Sync(entity, ids);
        entity = restResult.getEntity();
        break;
      default:
        // unknown source page: nothing to load
        entity = null;
    }
    return entity;
  }

  @Override
  protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
    Map<String, List<?>> mapParam = new HashMap<String, List<?>>();
    HRS740MRsc rsc = getRsc();
    // Every list request carries only the current tenant id.
    Ids ids = new Ids().tid(getCgContext().getTenantId());

    // Map keys are the menu field names these lists feed; the four requests run one after another
    // on the calling thread.
    List<?> depList = rsc.getDepartmentList4Update740M3(ids).getEntity();
    mapParam.put("depOid", depList);

    List<?> dottedLineList = rsc.getDottedLineMgrList4Update740M3(ids).getEntity();
    mapParam.put("dottedLineMgrOid", dottedLineList);

    List<?> deputy1stList = rsc.getDeputy1stList4Update740M3(ids).getEntity();
    mapParam.put("deputy1stOid", deputy1stList);

    List<?> deputy2ndList = rsc.getDeputy2ndList4Update740M3(ids).getEntity();
    mapParam.put("deputy2ndOid", deputy2ndList);

    return mapParam;
  }
}
