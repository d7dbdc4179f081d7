/*
 * Configures the shared list fragment for GroupSummaryEbo rows. onCreate resolves a function and
 * its list and query pages from appMeta by name, the getters hand them to CgListFragment, and
 * queryListDataBG fetches a page through the resource's synchronous query call. appMeta must be
 * assigned before onCreate runs, since the lookups use it at once.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.GroupSummaryEbo;
import com.belvalia.ccn.android.data.GroupSummaryQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN144MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList144M2CoreFragment extends CgListFragment<GroupSummaryEbo, CCN144MRsc, GroupSummaryQueryBean> {

  protected CCNApp appMeta;

  private CgFunction cgFunc;

  private CgPage listPage;

  private CgPage queryPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Resolved before super.onCreate so the page getters already return these values if the
    // inherited onCreate calls them.
    cgFunc = appMeta.getFunction("144M");
    listPage = cgFunc.getPage("List144M2");
    queryPage = cgFunc.getPage("Query144M1");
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
  protected Page<GroupSummaryEbo> queryListDataBG(GroupSummaryQueryBean qb, Ids ids) {
    // Blocks until the query returns, then hands back only the entity of the response.
    return getRsc().queryFromQuery144M1Sync(qb, ids).getEntity();
  }

  @Override
  protected ArrayAdapter<GroupSummaryEbo> onCreateNewAdapter(Page<GroupSummaryEbo> data) {
    return new ArrayAdapter<GroupSummaryEbo>(getActivity(), 0, data.getList()) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        GroupSummaryEbo item = getItem(position);
        // Reuses a recycled row; otherwise a new inner view is built for the list page, which
        // decides the fields it shows.
        CgListItemInnerView<GroupSummaryEbo> itemView = (CgListItemInnerView<GroupSummaryEbo>)convertView;

        if (itemView == null) {
          itemView = new CgListItemInnerView<GroupSummaryEbo>(getContext(), getCgPage());
        }

        itemView.bindDataToUi(item);
        return itemView;
      }
    };
  }
}
