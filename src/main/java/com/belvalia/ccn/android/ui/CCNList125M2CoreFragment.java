/*
 * List fragment for the 125M function that shows a paged list of clock-punch requests matching a
 * query. onCreate resolves the function, its list page and its query page from appMeta before
 * CgListFragment's own setup, which reads them through the getters. The base class calls
 * queryListDataBG with the current query bean and ids, and it asks onCreateNewAdapter for an
 * adapter over each page received. Rows are CgListItemInnerView instances laid out from the list
 * page.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.meta.CCNApp;
import com.belvalia.ccn.android.resource.CCN125MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList125M2CoreFragment extends CgListFragment<ClockPunchReqEbo, CCN125MRsc, ClockPunchReqQueryBean> {
    /**
     * Must be assigned before onCreate, which uses it at once.
     */
    protected CCNApp        appMeta;

    private CgFunction          cgFunc;
    private CgPage              queryPage;
    private CgPage              listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Looked up before super.onCreate so the getters already return these values during the
        // base setup.
        cgFunc = appMeta.getFunction("125M");
        listPage = cgFunc.getPage("List125M2");
        queryPage = cgFunc.getPage("Query125M1");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected CgApp          getAppMeta() {
        return appMeta;
    }
    @Override
    protected CgFunction     getCgFunction() {
        return cgFunc;
    }
    @Override
    protected CgPage         getQueryPage() {
        return queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return listPage;
    }

    @Override
    protected Page<ClockPunchReqEbo> queryListDataBG(final ClockPunchReqQueryBean queryBean, final Ids ids) {
        final CCN125MRsc rsc = getRsc();

        // Blocking call that returns only the response entity; query bean and ids pass through
        // unchanged.
        return rsc.queryFromQuery125M1Sync(queryBean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(final Page<ClockPunchReqEbo> pageReceived) {
        final Context context = getActivity();

        // Resource id 0 is harmless because getView builds rows itself and never inflates it.
        return new ArrayAdapter<ClockPunchReqEbo>(context, 0, pageReceived.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup list) {
                final ClockPunchReqEbo item = getItem(position);

                // The cast relies on recycled rows coming from this adapter, which only makes
                // CgListItemInnerView rows.
                CgListItemInnerView listItemView = (CgListItemInnerView) convertView;
                if (listItemView == null) {
                    listItemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                // Binds new and recycled rows alike, so a reused row never shows its earlier item.
                listItemView.bindDataToUi(item);

                return listItemView;
            }
        };
    }
}
