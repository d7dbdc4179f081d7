/*
 * Edit screen for a department record under function "750M", page "Update750M5". onCreate resolves
 * the function and page metadata from appMeta, which has to be set beforehand. queryEntityBG picks
 * the REST call that loads the record from the page the user came from, and saveEntityBG sends it
 * back. queryMenuFieldDataSource loads the manager and parent-department option lists, keyed by
 * menu field name.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS750MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * For 750M5 Update
 */
public class HRSUpdate750M5CoreFragment extends CgUpdateFragment<DepartmentEbo, HRS750MRsc, DepartmentQueryBean> {

  /**
   * Must be assigned before onCreate; onCreate dereferences it.
   */
  protected HRSApp appMeta;

  private CgFunction cgFunc;
  private CgPage createPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.cgFunc = appMeta.getFunction("750M");
    this.createPage = cgFunc.getPage("Update750M5");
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
  protected RestResult<DepartmentEbo> saveEntityBG(DepartmentEbo ebo, Ids ids) {
    return getRsc().saveFromUpdate750M5Sync(ebo, ids);
  }

  @Override
  protected DepartmentEbo queryEntityBG(Ids ids) {
    DepartmentEbo entity = getKeyEbo();
    RestResult<DepartmentEbo> restResult = null;
    String fromPageId = getFromPageId();
    // A null source page id throws NullPointerException; an unrecognized id makes the method
    // return null.
    switch (fromPageId) {
      case "View750M4":
        restResult = getRsc().updateFromView750M4Sync(entity, ids);
        // The entity returned by the server replaces the key entity.
        entity = restResult.getEntity();
        break;
      case "List750M2":
        restResult = getRsc().updateFromList750M2Sync(entity, ids);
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
    HRS750MRsc rsc = getRsc();
    // Both list requests are scoped to the current tenant only.
    Ids ids = new Ids().tid(getCgContext().getTenantId());

    List<?> managerList = rsc.getManagerList4Update750M5(ids).getEntity();
    // Keys must match the field names of the menus these lists fill.
    mapParam.put("managerOid", managerList);

    List<?> parentDepList = rsc.getParentDepList4Update750M5(ids).getEntity();
    mapParam.put("parentDepOid", parentDepList);

    return mapParam;
  }
}
