/*
 * Sets up the leave-request list screen by naming its function and pages in the injected app
 * metadata. CgListFragment drives the screen through the getters, fetches pages through
 * queryListDataBG, and shows each row in a generic CgListItemInnerView laid out from the list
 * page. appMeta must be set before onCreate runs.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE143MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class LVEList143M2CoreFragment extends CgListFragment<LeaveReqEbo, LVE143MRsc, LeaveReqQueryBean> {
  /**
   * Filled in from outside before onCreate, which reads it at once.
   */
  protected LVEApp appMeta;
  private CgFunction cgFunc;
  private CgPage listPage;
  private CgPage queryPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Looks up function "143M" and its list and query pages before super.onCreate, so the base
    // class finds them through the getters below.
    cgFunc = appMeta.getFunction("143M");
    listPage = cgFunc.getPage("List143M2");
    queryPage = cgFunc.getPage("Query143M1"); 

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
    return this.listPage;
  }

  @Override
  protected Page<LeaveReqEbo> queryListDataBG(LeaveReqQueryBean queryBean, Ids ids) {
    // Blocks on the synchronous query, passing the query bean and ids, and returns only the
    // response entity.
    return getRsc().queryFromQuery143M1Sync(queryBean, ids).getEntity();
  }

  @Override
  protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> page) {
    final List<LeaveReqEbo> puItems = page.getList();

    // Resource id 0 is unused, because getView creates or reuses its own rows.
    return new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, puItems) {
      @Override
      public View getView(int position, View cv, ViewGroup parent) {
        LeaveReqEbo item = getItem(position);

        CgListItemInnerView view = (CgListItemInnerView) cv;
        // A new row takes its layout from the list page, and a recycled row is reused as it is.
        if (view == null)
          view = new CgListItemInnerView(getContext(), getCgPage());

        // Binding on every call overwrites whatever item a recycled row showed before.
        view.bindDataToUi(item);

        return view;
      }
    };
  }
}
