/*
 * Lists the employees linked to a single job title, which is passed in the fragment arguments
 * under "ARG_KEY_EBO". `onCreate` loads the "Employee4HRS760M" function and its "List760M11" page
 * from the app metadata before the parent is created. `queryChildListDataBG` fetches the employees
 * for that job title off the main thread. The adapter renders each one with a
 * `CgListItemInnerView` configured from the list page.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.JobTitleEbo;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRSEmployee4HRS760MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;

@EFragment
public class HRSList760M11CoreFragment extends CgListFragment<EmployeeEbo, HRSEmployee4HRS760MRsc, EmployeeQueryBean> {

  @App
  protected HRSApp appMeta;

  private CgFunction cgFunc;

  private CgPage listPage;

  private CgPage queryPage;

  /**
   * Job title whose employees are listed, read once in `onCreate`.
   */
  private JobTitleEbo keyEbo;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Set before `super.onCreate`, so the parent can already use the function and page metadata.
    cgFunc = appMeta.getFunction("Employee4HRS760M");
    listPage = cgFunc.getPage("List760M11");
    // If the key is absent, `keyEbo` is null and is passed to the query as null.
    keyEbo = (JobTitleEbo) getArguments().getSerializable("ARG_KEY_EBO");
    super.onCreate(savedInstanceState);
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
  protected CgPage getQueryPage() {
    return queryPage;
  }

  @Override
  public CgPage getCgPage() {
    return listPage;
  }

  @Override
  protected List<EmployeeEbo> queryChildListDataBG(Ids lastQueriedDataIds) {
    // Returns whatever entity the resource yields, including null.
    List<EmployeeEbo> l = getRsc().listEmployee4List760M11Sync(keyEbo, lastQueriedDataIds).getEntity();
    return l;
  }

  @Override
  protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(Page<EmployeeEbo> result) {
    return new ArrayAdapter<EmployeeEbo>(getActivity(), 0, result.getList()) {
      public View getView(int position, View convertView, ViewGroup parent) {
        EmployeeEbo item = getItem(position);
        // Recycled rows are cast and rebound; a new item view is created only when `convertView`
        // is null. The resource id 0 is never used to inflate, because `getView` is overridden.
        CgListItemInnerView listItemUi = (CgListItemInnerView) convertView;
        if (listItemUi == null) {
          listItemUi = new CgListItemInnerView<EmployeeEbo>(getContext(), getCgPage());
        }
        listItemUi.bindDataToUi(item);
        return listItemUi;
      }
    };
  }

}
