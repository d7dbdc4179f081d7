/*
 * Connects a list screen built on CgListFragment to the function "450M", its list page "List450M2"
 * and its query page "Query450M1". It fetches rows through the resource's query call with the
 * current query bean. Each row is drawn by a CgListItemInnerView bound to one LinkEbo.
 */
package com.belvalia.lnk.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.lnk.android.data.LinkEbo;
import com.belvalia.lnk.android.data.LinkQueryBean;
import com.belvalia.lnk.android.meta.LNKApp;
import com.belvalia.lnk.android.resource.LNK450MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class LNKList450M2CoreFragment extends CgListFragment<LinkEbo, LNK450MRsc, LinkQueryBean> {

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    protected LNKApp appMeta;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the other pages, the lookups happen before super.onCreate, so the getters already
        // return the pages during the parent's onCreate. appMeta must be set before this point.
        cgFunc = appMeta.getFunction("450M");

        listPage = cgFunc.getPage("List450M2");
        queryPage = cgFunc.getPage("Query450M1");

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
    protected Page<LinkEbo> queryListDataBG(LinkQueryBean queryBean, Ids attachmentId) {
        // Returns the page object carried in the REST result; the base class builds the adapter
        // from it.
        return getRsc().queryFromQuery450M1Sync(queryBean, attachmentId).getEntity();
    }

    @Override
    protected ArrayAdapter<LinkEbo> onCreateNewAdapter(final Page<LinkEbo> list) {
        // Resource id 0 is passed because getView is overridden and never inflates a layout
        // resource for rows.
        return new ArrayAdapter<LinkEbo>(getActivity(), 0, list.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinkEbo cacheVal = getItem(position);

                // The cast assumes every recycled row view was created by this adapter as a
                // CgListItemInnerView.
                CgListItemInnerView view = (CgListItemInnerView) convertView;
                if(view == null){
                    // A new row view is built only when there is no recycled one, and it is set up
                    // from the list page's metadata.
                    view = new CgListItemInnerView<>(getContext(), getCgPage());
                }
                // Rebinding on every call makes a reused view show the item at this position
                // instead of its previous one.
                view.bindDataToUi(cacheVal);

                return view;
            }
        };
    }


}
