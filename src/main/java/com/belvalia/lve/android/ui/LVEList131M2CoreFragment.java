/*
 * Drives a leave-request list screen for function "131M", resolving its list and query pages from
 * the app metadata in onCreate and exposing them to CgListFragment. queryListDataBG fetches a page
 * of results through the 131M resource. Each row is an e-form list item that takes both the entity
 * and every field defined on the list page.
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
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE131MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.App;

public class LVEList131M2CoreFragment extends CgListFragment<LeaveReqEbo, LVE131MRsc, LeaveReqQueryBean> {

    /**
     * Injected by the subclass before onCreate runs; onCreate reads it immediately.
     */
    @App
    protected LVEApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedState) {
        // Set before super.onCreate so the page getters already return these values while the base
        // class initialises.
        cgFunc = appMeta.getFunction("131M");
        listPage = cgFunc.getPage("List131M2");
        queryPage = cgFunc.getPage("Query131M1");

        super.onCreate(savedState);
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
    protected Page<LeaveReqEbo> queryListDataBG (LeaveReqQueryBean queryBean, Ids commonOption) {
        // Blocks on the synchronous query call and keeps only the response's entity page.
        Page<LeaveReqEbo> results = getRsc().queryFromQuery131M1Sync(queryBean, commonOption).getEntity();

        return results;
    }

    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> results) {
        // The resource id is 0 because rows come from getView, which never inflates from it.
        final ArrayAdapter arrayAdapter = new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, results.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveReqEbo result = getItem(position);
                // Recycled views are reused as-is, and a new row view is built only when
                // convertView is null.
                CgEformListItemCommonView itemView = (CgEformListItemCommonView) convertView;
                if (itemView == null) {
                    itemView = CgEformListItemCommonView_.build(getActivity());
                }
                // Binds the entity first, then applies every field of the list page with the same
                // entity; both run for reused rows too, so no stale values remain.
                itemView.bindData(result);
                itemView.setPageFieldValue(listPage.getAllField(), result);

                return itemView;
            }
        };

        return arrayAdapter;
    }
}
