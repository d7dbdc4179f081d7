/*
 * List fragment for DayEntryEbo rows of the "101M" function, shown on the "List101M2" page and
 * filtered from the "Query101M1" page. It resolves that metadata, fetches each page of results
 * through the SFT101MRsc query call, and renders each row with a reusable generic list item view.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.sft.android.data.DayEntryEbo;
import com.belvalia.sft.android.data.DayEntryQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class SFTList101M2CoreFragment extends CgListFragment<DayEntryEbo, SFT101MRsc, DayEntryQueryBean> {
    protected SFTApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All three lookups run before super.onCreate, unlike in the grid fragments, so the
        // getters already return them while the parent's onCreate runs; appMeta must be assigned
        // first, which SFTList101M2CoreFragment_ does in init_.
        this.cgFunc = appMeta.getFunction("101M");
        this.listPage = cgFunc.getPage("List101M2");
        this.queryPage = cgFunc.getPage("Query101M1");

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
    protected Page<DayEntryEbo> queryListDataBG(DayEntryQueryBean queryDataBean, Ids lastPageLastColumnIds) {
        SFT101MRsc rsc = getRsc();
        // Passes the query bean and the previous page's last-row ids as the paging cursor, and
        // casts the response entity to a page.
        return (Page) rsc.queryFromQuery101M1Sync(queryDataBean, lastPageLastColumnIds).getEntity();
    }

    @Override
    protected ArrayAdapter<DayEntryEbo> onCreateNewAdapter(Page<DayEntryEbo> page) {
        ArrayAdapter adapter = new ArrayAdapter<DayEntryEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final DayEntryEbo item = getItem(position);
                // A recycled row is reused as it is and only rebound; a new one is built for the
                // list page only when convertView is null.
                CgListItemInnerView view = (CgListItemInnerView)convertView;
                if (view == null){
                    view = new CgListItemInnerView<>(getContext(), SFTList101M2CoreFragment.this.getCgPage());
                }
                view.bindDataToUi(item);
                return view;
            }
        };

        return adapter;
    }
}
