/*
 * Lists check-in records for function 111M on top of CgListFragment. onCreate resolves the
 * function and its list and query pages from appMeta before the base onCreate runs. The getters
 * hand these to the base class, queryListDataBG fetches a page of records, and the adapter renders
 * each row through a CgListItemInnerView bound to the list page.
 */
package com.belvalia.ckn.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.meta.CKNApp;
import com.belvalia.ckn.android.resource.CKN111MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CKNList111M2CoreFragment extends CgListFragment<CheckInEbo, CKN111MRsc, CheckInQueryBean> {
    /**
     * Must be set before onCreate runs; CKNList111M2CoreFragment_ assigns it in init_ ahead of
     * calling the onCreate here.
     */
    protected CKNApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Looked up before super.onCreate, so the getters already return them while the base
        // class's onCreate runs.
        cgFunc = appMeta.getFunction("111M");
        listPage = cgFunc.getPage("List111M2");
        queryPage = cgFunc.getPage("Query111M1");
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
    protected Page<CheckInEbo> queryListDataBG(CheckInQueryBean queryBean, Ids recoveryIds) {
        // Calls queryFromQuery111M1Sync with the query bean and recovery ids and unwraps its
        // entity. The raw Page cast lets that entity be returned as Page<CheckInEbo> without a
        // checked conversion.
        return (Page) ((CKN111MRsc) getRsc()).queryFromQuery111M1Sync(queryBean, recoveryIds).getEntity();
    }

    @Override
    protected ArrayAdapter<CheckInEbo> onCreateNewAdapter(Page<CheckInEbo> listPage) {
        // Layout resource 0 is passed because getView never uses the adapter's own inflation.
        return new ArrayAdapter<CheckInEbo>(getActivity(), 0, listPage.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup l) {
                CheckInEbo ebo = (CheckInEbo) getItem(position);

                // Reuses convertView when one is offered and otherwise creates a row for this list
                // page. Either way the record is bound fresh on every call.
                @SuppressWarnings("unchecked")
                CgListItemInnerView<CheckInEbo> itemView =
                        (CgListItemInnerView<CheckInEbo>) convertView;

                if (itemView == null) {
                    itemView = new CgListItemInnerView<>(getContext(), getCgPage());
                }
                itemView.bindDataToUi(ebo);
                return itemView;
            }
        };
    }
}
