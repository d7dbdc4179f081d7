/*
 * Shows a paged list of SubscribeEventEbo records belonging to one AccUserEbo taken from the
 * fragment arguments. Before the base onCreate runs, onCreate looks up the
 * "SubscribeEvent4GBS111M" function and its "List111M13" page, and reads the key record. This way
 * the getters already return them during the base setup. queryChildListDataBG loads each page of
 * the user's subscriptions through the resource. onCreateNewAdapter draws the rows with
 * CgListItemInnerView, using the list page as the layout description. queryPage is never assigned,
 * so getQueryPage returns null.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.gbs.android.data.AccUserEbo;
import com.cydador.gbs.android.data.SubscribeEventEbo;
import com.cydador.gbs.android.data.SubscribeEventQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBSSubscribeEvent4GBS111MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class GBSList111M13CoreFragment extends CgListFragment<SubscribeEventEbo, GBSSubscribeEvent4GBS111MRsc, SubscribeEventQueryBean>{

    protected GBSApp appMeta;

    private AccUserEbo keyEbo;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("SubscribeEvent4GBS111M");
        listPage = cgFunc.getPage("List111M13");
        // Throws NullPointerException if no arguments were set. If the key is absent, keyEbo is
        // null and that null is passed on to every page query.
        keyEbo = (AccUserEbo) getArguments().getSerializable("ARG_KEY_EBO");

        // Runs last so the function, page and key record are ready for the base setup.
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
    protected List<SubscribeEventEbo> queryChildListDataBG(Ids currentPageCursors) {
        // Blocking resource call for the key user's subscriptions after the given cursors. The
        // entity is cast to a list unchecked.
        return (List<SubscribeEventEbo>) getRsc().listSubscribeEvent4List111M13Sync(keyEbo, currentPageCursors).getEntity();
    }

    @Override
    protected ArrayAdapter<SubscribeEventEbo> onCreateNewAdapter(final Page<SubscribeEventEbo> page) {
        // Resource id 0 is never used for inflation because getView creates every row view itself.
        return new ArrayAdapter<SubscribeEventEbo>(getActivity(), 0, page.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SubscribeEventEbo data = getItem(position);
                CgListItemInnerView innerView = (CgListItemInnerView) convertView;

                // Reuses a recycled row, assumed to be a CgListItemInnerView. It builds a new one
                // only when none is offered. Either way the row is rebound to the item at this
                // position.
                if (innerView == null) {
                    innerView = new CgListItemInnerView<SubscribeEventEbo>(this.getContext(), getCgPage());
                }

                innerView.bindDataToUi(data);

                return innerView;
            }
        };
    }
}
