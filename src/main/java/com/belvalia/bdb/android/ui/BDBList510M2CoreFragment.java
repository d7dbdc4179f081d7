/*
 * Binds the metadata-driven list fragment to function 510M. It resolves the list and query page
 * definitions, runs the bill item query, sends the receive action and renders each row with the
 * generic inner item view. The page objects are looked up once in onCreate and then served by the
 * getters, which return null until onCreate has run.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB510MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class BDBList510M2CoreFragment extends CgListFragment<BillItemEbo, BDB510MRsc, BillItemQueryBean> {

    protected BDBApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must already be set here. The lookups come before super.onCreate so that the
        // function and both pages are in place when the base onCreate runs.
        cgFunc = appMeta.getFunction("510M");
        listPage = cgFunc.getPage("List510M2");
        queryPage = cgFunc.getPage("Query510M1");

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
    protected Page<BillItemEbo> queryListDataBG(final BillItemQueryBean constraints, final Ids ids) {
        // Blocking call that runs the Query510M1 query for these constraints and ids and returns
        // the Page carried by the response.
        return getRsc().queryFromQuery510M1Sync(constraints, ids).getEntity();
    }

    @Override
    public void executeOptionApiBG(int resId, BillItemEbo ebo, Ids ids) {
        // Only the receive option maps to an API call, and any other resource id does nothing.
        if (R.id.option_receive == resId) {
            getRsc().receiveFromList510M2Sync(ebo, ids);
        }
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
        // Layout resource 0 is never inflated. getView reuses a recycled CgListItemInnerView or
        // builds one for the list page, then binds the item to it.
        return new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo ebo = getItem(position);

                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if (null == convertView)
                    itemView = new CgListItemInnerView(getContext(), getCgPage());

                itemView.bindDataToUi(ebo);

                return itemView;
            }
        };
    }
}
