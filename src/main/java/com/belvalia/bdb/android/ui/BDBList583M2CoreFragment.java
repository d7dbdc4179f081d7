/*
 * Lists bill items for function "583M". onCreate resolves the function with its "List583M2" and
 * "Query583M1" pages from appMeta, and the CgListFragment base reads them through the getters.
 * Data comes from the resource's Query583M1 call. Rows are CgListItemInnerView views bound to the
 * list page. This class does not override the option API.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB583MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class BDBList583M2CoreFragment extends CgListFragment<BillItemEbo, BDB583MRsc, BillItemQueryBean> {
  /**
   * Must be set by a subclass before onCreate, because it is read there without a null check.
   */
  protected BDBApp appMeta;
  private CgFunction cgFunc;
  private CgPage listPage;
  private CgPage queryPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Resolved before super.onCreate, so the getters return real objects while the base class
    // creates itself.
    cgFunc    = appMeta.getFunction("583M");
    listPage  = cgFunc.getPage("List583M2");
    queryPage = cgFunc.getPage("Query583M1");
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
  protected Page<BillItemEbo> queryListDataBG(BillItemQueryBean condition, Ids queryOptions) {
    // Calls the synchronous query with the condition and options, and returns the page in the
    // response entity.
    return getRsc().queryFromQuery583M1Sync(condition, queryOptions).getEntity();
  }

  @Override
  protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
    // Resource id 0 works here because getView supplies every row itself.
    return new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        final BillItemEbo ebo = getItem(position);

        CgListItemInnerView itemView = (CgListItemInnerView)convertView;
        // Recycled rows are rebound; a new row for the list page is built only when convertView is
        // null.
        if(null==itemView) {
          itemView = new CgListItemInnerView(getContext(),getCgPage());
        }
        itemView.bindDataToUi(ebo);
        return itemView;
      }
    };
  }
}
