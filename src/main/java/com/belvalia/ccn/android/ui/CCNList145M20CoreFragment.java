/*
 * Lists the ClockPunchLogEbo records that belong to one ClockPunchReqEbo, through the shared
 * CgListFragment. onCreate resolves function ClockPunchLog4CCN145M and its List145M20 page from
 * appMeta, and it reads the key object from the arguments before the base onCreate runs.
 * queryChildListDataBG fetches rows with keyEbo, and each row is drawn by a CgListItemInnerView.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchLogEbo;
import com.belvalia.ccn.android.data.ClockPunchLogQueryBean;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCNClockPunchLog4CCN145MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class CCNList145M20CoreFragment extends CgListFragment<ClockPunchLogEbo, CCNClockPunchLog4CCN145MRsc, ClockPunchLogQueryBean> {
  protected CCNApp appMeta;

  private CgFunction cgFunc;
  private CgPage queryPage;
  private CgPage listPage;

  private ClockPunchReqEbo keyEbo;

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
  public void onCreate(Bundle savedInstanceState) {
    // appMeta must already be set here; CCNList145M20CoreFragment_ assigns it in init_ just before
    // calling this method.
    cgFunc = appMeta.getFunction("ClockPunchLog4CCN145M");
    listPage = cgFunc.getPage("List145M20");
    // Needs an arguments Bundle; if it has no ARG_KEY_EBO entry, keyEbo is null and that null is
    // passed to every list request.
    keyEbo = (ClockPunchReqEbo)getArguments().getSerializable("ARG_KEY_EBO");
    super.onCreate(savedInstanceState);
  }

  @Override
  protected List<ClockPunchLogEbo> queryChildListDataBG(Ids lastDataIds) {
    // Blocking call; lastDataIds is forwarded unchanged and the response entity is returned.
    return getRsc().listClockPunchLog4List145M20Sync(keyEbo, lastDataIds).getEntity();
  }

  @Override
  protected ArrayAdapter<ClockPunchLogEbo> onCreateNewAdapter(Page<ClockPunchLogEbo> page) {
    // Resource id 0 is never inflated because getView builds every row itself.
    return new ArrayAdapter<ClockPunchLogEbo>(getActivity(), 0, page.getList()) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        ClockPunchLogEbo item = getItem(position);
        CgListItemInnerView<ClockPunchLogEbo> ui = (CgListItemInnerView<ClockPunchLogEbo>) convertView;
        // A recycled row is reused and only rebound; otherwise a new row is made for the list
        // page.
        if (ui == null) {
          ui = new CgListItemInnerView<ClockPunchLogEbo>(getContext(), getCgPage());
        }
        ui.bindDataToUi(item);
        return ui;
      }
    };

  }
}
