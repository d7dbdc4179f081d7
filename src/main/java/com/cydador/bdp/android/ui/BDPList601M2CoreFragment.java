/*
 * Lists poll entities for the 601M function. It resolves the function and its list and query pages
 * from the app metadata. It runs the query through the 601M resource and shows each result in a
 * row view built from the list page and reused on scroll.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollQueryBean;
import com.cydador.bdp.android.meta.BDPApp;
import com.cydador.bdp.android.resource.BDP601MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class BDPList601M2CoreFragment extends CgListFragment<PollEbo, BDP601MRsc, PollQueryBean> {

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    protected BDPApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lookups use appMeta before super.onCreate, so appMeta must already be set on
        // entry; BDPList601M2CoreFragment_ assigns it in init_ first.
        cgFunc = appMeta.getFunction("601M");
        listPage  = cgFunc.getPage("List601M2");
        queryPage = cgFunc.getPage("Query601M1");


        super.onCreate(savedInstanceState);
    }

    @Override
    protected CgApp getAppMeta() { return appMeta; }

    @Override
    protected CgFunction getCgFunction() { return cgFunc; }

    @Override
    protected CgPage getQueryPage() { return queryPage; }


    @Override
    public CgPage getCgPage() { return listPage; }

    @Override
    protected Page<PollEbo> queryListDataBG(PollQueryBean CgCondition, Ids ids) {
        // Calls the resource's blocking query for the Query601M1 page with the current condition
        // and ids, and returns only the page entity of the result.
        return getRsc().queryFromQuery601M1Sync(CgCondition, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<PollEbo> onCreateNewAdapter(Page<PollEbo> ebo) {
        // Resource id 0 is passed because getView below builds its own rows instead of inflating a
        // layout.
        ArrayAdapter<PollEbo> adapter = new ArrayAdapter<PollEbo>(getActivity(), 0, ebo.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                PollEbo item = getItem(position);
                // A recycled row is cast straight to CgListItemInnerView; this holds because every
                // row this adapter creates is one.
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;

                if (itemView == null) {
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                itemView.bindDataToUi(item);
                return itemView;
            }
        };

        return adapter;
    }
}
