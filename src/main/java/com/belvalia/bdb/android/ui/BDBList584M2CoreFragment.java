/*
 * Lists bill items for function 584M. onCreate resolves the function and its list and query pages
 * from appMeta. queryListDataBG fetches one page of BillItemEbo through the resource's Query584M1
 * call, and onCreateNewAdapter turns that page into rows drawn by CgListItemInnerView from the
 * list page definition. The getters hand appMeta and the resolved metadata to CgListFragment;
 * appMeta must be set before onCreate, as BDBList584M2CoreFragment_.init_ does.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB584MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class BDBList584M2CoreFragment extends CgListFragment<BillItemEbo, BDB584MRsc, BillItemQueryBean> {
    /**
     * Must be filled in before onCreate; if it is null, onCreate fails at getFunction.
     */
    protected BDBApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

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

    /* inherit CgListFragment begin
     * 這個區段的 method 代表是 CgListFragment 需要 child class 定義的 method
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The function and both pages are resolved before super.onCreate, so a getter called
        // during the parent's onCreate already returns them rather than null.
        this.cgFunc = appMeta.getFunction("584M");
        this.listPage = cgFunc.getPage("List584M2");
        this.queryPage = cgFunc.getPage("Query584M1");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Page<BillItemEbo> queryListDataBG(BillItemQueryBean queryBean, Ids pagination) {
        // Runs the synchronous query with the given criteria and pagination, and returns only the
        // response entity, the page of items.
        return getRsc().queryFromQuery584M1Sync(queryBean, pagination).getEntity();
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
        ArrayAdapter<BillItemEbo> adapter = new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View view, ViewGroup root) {
                BillItemEbo ebo = getItem(position);
                // A non-null convertView is reused as the item view; otherwise a new
                // CgListItemInnerView is built for the list page. In both cases the row is then
                // bound to this position's item.
                CgListItemInnerView<BillItemEbo> itemView = (CgListItemInnerView<BillItemEbo>) view;

                if (itemView == null) {
                    itemView = new CgListItemInnerView<BillItemEbo>(getContext(), getCgPage());
                }

                itemView.bindDataToUi(ebo);
                return itemView;
            }
        };
        return adapter;
    }
    /* inherit CgListFragment end*/
}
