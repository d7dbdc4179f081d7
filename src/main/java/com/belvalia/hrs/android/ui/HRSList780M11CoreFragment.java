/*
 * Configures the generic list fragment for employees. onCreate looks up the Employee4HRS780M
 * function and its List780M11 page in appMeta, and reads the CustWorkTimeSlotEbo argument
 * "ARG_KEY_EBO", before the parent onCreate runs. The getters hand these objects to the parent.
 * queryChildListDataBG loads the employees for that key object and the filter ids through the
 * resource class, and each row is drawn by a CgListItemInnerView built from the list page.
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
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRSEmployee4HRS780MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class HRSList780M11CoreFragment
  extends CgListFragment<EmployeeEbo, HRSEmployee4HRS780MRsc, EmployeeQueryBean> {

  protected HRSApp appMeta;

  private CgFunction cgFunc;
  private CgPage listPage;
  private CgPage queryPage;
  
  private CustWorkTimeSlotEbo keyEbo;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // appMeta must already be set, as the subclass's init_ does before calling this onCreate.
    // getArguments must be non-null for the lookup below.
    this.cgFunc = this.appMeta.getFunction("Employee4HRS780M");
    this.listPage = this.cgFunc.getPage("List780M11");

    keyEbo = (CustWorkTimeSlotEbo) getArguments().getSerializable("ARG_KEY_EBO");

    // Called last, so the parent sees cgFunc, listPage and keyEbo already in place.
    super.onCreate(savedInstanceState);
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
  protected CgPage getQueryPage() {
    return this.queryPage;
  }

  @Override
  public CgPage getCgPage() {
    return this.listPage;
  }

  @Override
  protected List<EmployeeEbo> queryChildListDataBG(Ids filterOids) {
    // Waits for the synchronous call and returns its entity list, passing the keyEbo read in
    // onCreate together with the given filter ids.
    return getRsc().listEmployee4List780M11Sync(keyEbo, filterOids)
      .getEntity();
  }

  @Override
  protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(Page<EmployeeEbo> resultPage) {
    return new ArrayAdapter<EmployeeEbo>(getActivity(), 0, resultPage.getList()) {

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        EmployeeEbo item = getItem(position);

        CgListItemInnerView<EmployeeEbo> view = (CgListItemInnerView<EmployeeEbo>) convertView;

        if (view == null) {
          // A new row view is built from the current list page; a recycled convertView is reused
          // as is and only rebound.
          view = new CgListItemInnerView<EmployeeEbo>(getContext(), getCgPage());
        }

        view.bindDataToUi(item);

        return view;
      }
    };
  }
}
