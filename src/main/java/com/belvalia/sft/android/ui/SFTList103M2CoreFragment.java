/*
 * List fragment for ShiftEbo records under function 103M. onCreate resolves the function and its
 * list and query pages from appMeta, and the getters hand them to CgListFragment. queryListDataBG
 * fetches a result page through the SFT103MRsc resource, and onCreateNewAdapter renders each
 * record in a CgListItemInnerView described by the list page. appMeta must be assigned before
 * onCreate runs.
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
import com.belvalia.sft.android.data.ShiftEbo;
import com.belvalia.sft.android.data.ShiftQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT103MRsc;
import com.ralvovo.ama.data.Page;

/**
 * List PM for ShiftEbo
 */
public class SFTList103M2CoreFragment extends CgListFragment<ShiftEbo, SFT103MRsc, ShiftQueryBean> {
    /**
     * Dereferenced at the start of onCreate, so it must already be set; SFTList103M2CoreFragment_
     * assigns it in init_.
     */
    protected SFTApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups happen before super.onCreate, so the getters below already return them
        // during the parent's onCreate.
        cgFunc = appMeta.getFunction("103M");
        listPage = cgFunc.getPage("List103M2");
        queryPage = cgFunc.getPage("Query103M1");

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
    protected com.ralvovo.ama.data.Page<com.belvalia.sft.android.data.ShiftEbo> queryListDataBG(com.belvalia.sft.android.data.ShiftQueryBean qBean, com.ralvovo.ama.data.Ids ids) {
        // Blocking call: queries with the query bean and ids, then unwraps the response's entity.
        return getRsc().queryFromQuery103M1Sync(qBean,ids).getEntity();
    }


    /** {@inheritDoc} */
    @Override
    protected ArrayAdapter<ShiftEbo> onCreateNewAdapter(Page<ShiftEbo> searchResult)
    {
        // Resource id 0 is passed because getView below builds every row itself instead of
        // inflating one.
        return new ArrayAdapter<ShiftEbo>(
            getActivity(),
            0,
            searchResult.getList())
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                ShiftEbo i = getItem(position);
                // Reuses the recycled row when the list supplies one; the cast relies on rows
                // having been created by this adapter.
                CgListItemInnerView view = (CgListItemInnerView) convertView;

                if (view == null) {
                    view = new CgListItemInnerView<ShiftEbo>(getContext(), getCgPage());
                }

                // Binding also runs for reused rows, so a recycled view shows the item at its new
                // position.
                view.bindDataToUi(i);

                return view;
            }
        };
    }

}
