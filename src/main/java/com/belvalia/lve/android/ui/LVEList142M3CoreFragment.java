/*
 * Lists leave requests for function 142M. onCreate reads the function and its List142M3 and
 * Query142M1 pages from appMeta, and the getters give them to the CgListFragment base.
 * queryListDataBG loads one page of LeaveReqEbo through the resource's Query142M1 call. The
 * adapter shows each record in a CgListItemInnerView laid out by the list page.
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
import com.belvalia.lve.android.resource.LVE142MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.App;

@SuppressWarnings("all")
public class LVEList142M3CoreFragment extends CgListFragment<LeaveReqEbo, LVE142MRsc, LeaveReqQueryBean> {

    // App meta, injected by the generated subclass
    @App
    protected LVEApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage, queryPage;

    public LVEList142M3CoreFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // meta
        cgFunc = appMeta.getFunction("142M");
        // These are set before super.onCreate, so the getters return them while the base onCreate
        // runs. appMeta must already be set, or getFunction fails.
        listPage = cgFunc.getPage("List142M3");
        queryPage = cgFunc.getPage("Query142M1");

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
    protected Page<LeaveReqEbo> queryListDataBG(LeaveReqQueryBean queryBean, Ids sortedIds) {
        // Runs the synchronous query with the current query bean and sort ids, then unwraps the
        // page of results.
        return getRsc().queryFromQuery142M1Sync(queryBean, sortedIds).getEntity();
    }

    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> data) {
        // The 0 resource id is never inflated because getView supplies every row.
        return new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, data.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final LeaveReqEbo e = getItem(position);
                // A recycled row is reused through the cast and rebound on each call, so it shows
                // the item at the current position.
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if (itemView == null) {
                    itemView = new CgListItemInnerView<LeaveReqEbo>(getContext(), getCgPage());
                }
                itemView.bindDataToUi(e);

                return itemView;
            }
        };
    }
}
