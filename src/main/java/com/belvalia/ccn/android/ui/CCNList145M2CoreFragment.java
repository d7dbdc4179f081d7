/*
 * Shows a queried list of ClockPunchReqEbo records through CgListFragment. Before the base
 * onCreate runs, onCreate resolves function 145M with its List145M2 list page and Query145M1 query
 * page. queryListDataBG sends the query bean to the resource and returns the resulting Page. Each
 * row is a CgListItemInnerView bound to one record.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN145MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList145M2CoreFragment extends CgListFragment<ClockPunchReqEbo, CCN145MRsc, ClockPunchReqQueryBean> {
  protected CCNApp appMeta;

  private CgFunction cgFunc;
  private CgPage queryPage;
  private CgPage listPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // appMeta must be set before this runs; CCNList145M2CoreFragment_ does so in init_.
    cgFunc = appMeta.getFunction("145M");
    listPage = cgFunc.getPage("List145M2");
    queryPage = cgFunc.getPage("Query145M1");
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
  protected Page<ClockPunchReqEbo> queryListDataBG(ClockPunchReqQueryBean queryBean, Ids lastDataIds) {
    // Synchronous call; queryBean and lastDataIds are passed straight through.
    return getRsc().queryFromQuery145M1Sync(queryBean, lastDataIds).getEntity();
  }

  @Override
  protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(Page<ClockPunchReqEbo> page) {
    // The 0 resource id is unused because getView creates rows directly.
    return new ArrayAdapter<ClockPunchReqEbo>(getActivity(), 0, page.getList()) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        ClockPunchReqEbo item = getItem(position);
        CgListItemInnerView<ClockPunchReqEbo> ui = (CgListItemInnerView<ClockPunchReqEbo>) convertView;
        // Reuses a recycled row when one is given, and otherwise builds one for the list page;
        // either way bindDataToUi refreshes it.
        if (ui == null) {
          ui = new CgListItemInnerView<ClockPunchReqEbo>(getContext(), getCgPage());
        }
        ui.bindDataToUi(item);
        return ui;
      }
    };

  }
}
