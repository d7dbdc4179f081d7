/*
 * Supplies the 102M list screen to the generic CgListFragment. It resolves its function and its
 * list and query page definitions from appMeta and answers the base class's getters with them. It
 * loads pages of ShiftTypeEbo through the resource's Query102M1 query and renders rows with a
 * generic CgListItemInnerView. appMeta has to be injected before onCreate runs;
 * SFTList102M2CoreFragment_ does that in its init_.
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
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.data.ShiftTypeQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFT102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.App;

public class SFTList102M2CoreFragment extends CgListFragment<ShiftTypeEbo, SFT102MRsc, ShiftTypeQueryBean> {

    @App
    protected SFTApp appMeta;

    private CgFunction  cgFunc;
    private CgPage      listPage;
    private CgPage      queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate so getCgFunction, getQueryPage and getCgPage already
        // return values if the base class calls them during its own onCreate. A null appMeta
        // throws NullPointerException here.
        cgFunc      = appMeta.getFunction("102M");
        listPage    = cgFunc.getPage("List102M2");
        queryPage   = cgFunc.getPage("Query102M1");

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
    protected Page<ShiftTypeEbo> queryListDataBG(ShiftTypeQueryBean queryBean, Ids emptyId) {
        SFT102MRsc   rsc   = getRsc();
        // The response entity is cast unchecked to Page, and emptyId is passed to the query
        // unchanged.
        return (Page<ShiftTypeEbo>) rsc.queryFromQuery102M1Sync(queryBean, emptyId).getEntity();
    }

    @Override
    protected ArrayAdapter<ShiftTypeEbo> onCreateNewAdapter(final Page<ShiftTypeEbo> data) {
        return new ArrayAdapter<ShiftTypeEbo>(getActivity(), 0, data.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ShiftTypeEbo item = getItem(position);

                CgListItemInnerView<ShiftTypeEbo>  listItemView = (CgListItemInnerView<ShiftTypeEbo> ) convertView;
                if (listItemView == null) {
                    // A new row is built from the list page definition; a recycled convertView is
                    // only rebound with the current item.
                    listItemView = new CgListItemInnerView<ShiftTypeEbo>(getContext(), getCgPage());
                }
                listItemView.bindDataToUi(item);

                return listItemView;
            }
        };
    }

}
