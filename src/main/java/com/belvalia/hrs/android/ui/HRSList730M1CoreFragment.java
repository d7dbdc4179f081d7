/*
 * Lists calendar records for function 730M. It resolves the function's list and query page
 * metadata from appMeta and fetches a page of CalendarEbo through the resource's Query730M4 call.
 * Each row is drawn with a generic item view built from the list page. The overrides hand these
 * pieces to CgListFragment.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.CalendarQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS730MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class HRSList730M1CoreFragment extends CgListFragment<CalendarEbo, HRS730MRsc, CalendarQueryBean> {

    /**
     * Must be set before onCreate, which dereferences it at once; the generated subclass assigns
     * it in init_.
     */
    protected HRSApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate, so getCgFunction, getCgPage and getQueryPage already
        // return values during the parent's onCreate.
        cgFunc = appMeta.getFunction("730M");
        listPage = cgFunc.getPage("List730M1");

        queryPage = cgFunc.getPage("Query730M4");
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
    protected Page<CalendarEbo> queryListDataBG(CalendarQueryBean queryInput, Ids oids) {
        // Returns the entity of the resource's synchronous Query730M4 call; the raw Page cast
        // relies on its items being CalendarEbo.
        return (Page) getRsc().queryFromQuery730M4Sync(queryInput, oids).getEntity();
    }

    @Override
    protected ArrayAdapter<CalendarEbo> onCreateNewAdapter(Page<CalendarEbo> result) {
        // Resource id 0 is never inflated, because getView is overridden and builds its own rows.
        return new ArrayAdapter<CalendarEbo>(getActivity(), 0, result.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CalendarEbo data = getItem(position);
                CgListItemInnerView convertView2 = (CgListItemInnerView)convertView;
                // A new item view is created only when there is no recycled view; recycled views
                // are rebound in place.
                if (convertView2 == null) {
                    convertView2 = new CgListItemInnerView<CalendarEbo>(getContext(), getCgPage());
                }
                convertView2.bindDataToUi(data);
                return convertView2;
            }
        };
    }
}
