/*
 * Base list fragment for page List124M2. It resolves function 124M and its List124M2 and
 * Query124M1 pages from appMeta and returns them through the getter overrides. It loads
 * GroupSummaryEbo pages through CCN124MRsc and draws each row with a CgListItemInnerView built for
 * the list page.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.GroupSummaryEbo;
import com.belvalia.ccn.android.data.GroupSummaryQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN124MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

/**
 * List fragment for page List124M2.
 */
public class CCNList124M2CoreFragment extends CgListFragment<GroupSummaryEbo, CCN124MRsc, GroupSummaryQueryBean> {

  /**
   * Must be set before onCreate, which reads it at once. CCNList124M2CoreFragment_ assigns it in
   * init_ before calling this onCreate.
   */
  protected CCNApp appMeta;

  private CgFunction cgFunc;
  private CgPage listPage;
  private CgPage queryPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The function and page lookups come before super.onCreate, so the getters already return them
    // while the parent's onCreate runs.
    cgFunc = appMeta.getFunction("124M");
    listPage = cgFunc.getPage("List124M2");
    queryPage = cgFunc.getPage("Query124M1");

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
  protected Page<GroupSummaryEbo> queryListDataBG(GroupSummaryQueryBean queryBean, Ids fuEbos) {
    CCN124MRsc rsc = getRsc();
    // Runs the query synchronously and returns only the entity of the response.
    return rsc.queryFromQuery124M1Sync(queryBean, fuEbos).getEntity();
  }

  @Override
  protected ArrayAdapter<GroupSummaryEbo> onCreateNewAdapter(Page<GroupSummaryEbo> page) {
    ArrayAdapter<GroupSummaryEbo> adapter = new ArrayAdapter<GroupSummaryEbo>(getActivity(), 0, page.getList()) {

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        GroupSummaryEbo data = getItem(position);

        CgListItemInnerView<GroupSummaryEbo> view;
        // A recycled row is reused as it is. A new CgListItemInnerView for the list page is built
        // only when none is passed in.
        view = (CgListItemInnerView<GroupSummaryEbo>) convertView;
        if (view == null) {
          view = new CgListItemInnerView<GroupSummaryEbo>(getContext(), getCgPage());
        }
        view.bindDataToUi(data);

        return view;
      }
    };
    return adapter;
  }
}
