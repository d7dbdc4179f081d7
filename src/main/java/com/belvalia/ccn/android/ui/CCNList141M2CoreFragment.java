/*
 * List fragment for the 141M function that shows a paged list of clock-punch requests matching a
 * query. onCreate resolves the function, its list page and its query page from appMeta before
 * CgListFragment's setup, which reads them back through the getters. queryListDataBG fetches one
 * page for the current query bean and ids. The adapter renders each request as a
 * CgEformListItemCommonView filled first from the item and then from the list page's fields.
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
import com.belvalia.ccn.android.resource.CCN141MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CCNList141M2CoreFragment extends CgListFragment<ClockPunchReqEbo, CCN141MRsc, ClockPunchReqQueryBean> {
    /**
     * Must be assigned before onCreate, which dereferences it at once.
     */
    protected CCNApp        appMeta;

    private CgFunction          cgFunc;
    private CgPage              queryPage;
    private CgPage              listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate so the getters return these values during the base setup.
        cgFunc = appMeta.getFunction("141M");
        listPage = cgFunc.getPage("List141M2");
        queryPage = cgFunc.getPage("Query141M1");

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
        final CCN141MRsc rsc = getRsc();

        // Blocking call that returns only the response entity, with query bean and ids passed
        // through unchanged.
        return rsc.queryFromQuery141M1Sync(queryBean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<ClockPunchReqEbo> onCreateNewAdapter(final Page<ClockPunchReqEbo> pageReceived) {
        final Context context = getActivity();

        // Resource id 0 is harmless because getView builds its rows directly.
        return new ArrayAdapter<ClockPunchReqEbo>(context, 0, pageReceived.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup list) {
                final ClockPunchReqEbo item = getItem(position);

                // The cast relies on recycled rows coming from this adapter, which only creates
                // CgEformListItemCommonView rows.
                CgEformListItemCommonView listItemView = (CgEformListItemCommonView) convertView;

                if (listItemView == null) {
                    // New rows are built by the factory on CgEformListItemCommonView_, not by a
                    // constructor, and take the activity as their context.
                    listItemView = CgEformListItemCommonView_.build(getActivity());
                }

                // Both calls run for new and recycled rows, so every field a reused row shows is
                // overwritten with the current item's values.
                listItemView.bindData(item);
                // Reads listPage from the enclosing fragment at bind time, so it must already be
                // set, as onCreate ensures.
                listItemView.setPageFieldValue(listPage.getAllField(), item);

                return listItemView;
            }
        };
    }
}
