/*
 * Edit screen for an employee record under function "770M", page "Update770M5". onCreate resolves
 * the function and page metadata from appMeta, which must be set first. queryEntityBG can only
 * load the record when the user came from "View770M3"; any other source gives null.
 * queryMenuFieldDataSource loads the option lists for the first and second deputy menus.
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
import com.belvalia.hrs.android.resource.HRS770MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * For 770M5 Update
 */
public class HRSUpdate770M5CoreFragment extends CgUpdateFragment<EmployeeEbo, HRS770MRsc, EmployeeQueryBean> {

  /**
   * Must be assigned before onCreate, which uses it right away.
   */
  protected HRSApp appMeta;

  private CgFunction cgFunc;
  private CgPage createPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.cgFunc = appMeta.getFunction("770M");
    this.createPage = cgFunc.getPage("Update770M5");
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
    return getRsc().saveFromUpdate770M5Sync(ebo, ids);
  }

  @Override
  protected EmployeeEbo queryEntityBG(Ids ids) {
    EmployeeEbo entity = getKeyEbo();
    RestResult<EmployeeEbo> restResult = null;
    String fromPageId = getFromPageId();
    // Only "View770M3" loads a record; a null id throws NullPointerException.
    switch (fromPageId) {
      case "View770M3":
        restResult = getRsc().updateFromView770M3Sync(entity, ids);
        // The server's entity replaces the key entity from getKeyEbo.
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
    HRS770MRsc rsc = getRsc();
    // Both deputy-list requests carry only the current tenant id.
    Ids ids = new Ids().tid(getCgContext().getTenantId());

    List<?> deputy1stList = rsc.getDeputy1stList4Update770M5(ids).getEntity();
    // Keys must match the deputy menu field names; the two requests run one after another.
    mapParam.put("deputy1stOid", deputy1stList);

    List<?> deputy2ndList = rsc.getDeputy2ndList4Update770M5(ids).getEntity();
    mapParam.put("deputy2ndOid", deputy2ndList);

    return mapParam;
  }
}
