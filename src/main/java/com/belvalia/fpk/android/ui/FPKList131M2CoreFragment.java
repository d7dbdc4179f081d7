/*
 * List screen of ContactEmailEbo records for function 131M. onCreate looks up the function and its
 * List131M2 and Query131M1 pages in appMeta, and the getters hand these to CgListFragment.
 * queryListDataBG loads a page through the FPK131MRsc resource, and onCreateNewAdapter shows each
 * record in a CgListItemInnerView laid out by the list page.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.fpk.android.data.ContactEmailEbo;
import com.belvalia.fpk.android.data.ContactEmailQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK131MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class FPKList131M2CoreFragment extends CgListFragment<ContactEmailEbo, FPK131MRsc, ContactEmailQueryBean> {
    /**
     * Must be assigned before onCreate runs, since getFunction is called on it there.
     */
    protected FPKApp appMeta;

    private CgFunction cgFunc;

    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Looked up before super.onCreate so the parent's onCreate already sees the function and
        // both pages through the getters.
        cgFunc = appMeta.getFunction("131M");
        listPage = cgFunc.getPage("List131M2");
        queryPage = cgFunc.getPage("Query131M1");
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
    protected Page<ContactEmailEbo> queryListDataBG(final ContactEmailQueryBean qb, final Ids ids) {
        // Passes the query bean and ids to queryFromQuery131M1Sync and returns the entity of its
        // result.
        return getRsc().queryFromQuery131M1Sync(qb, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<ContactEmailEbo> onCreateNewAdapter(final Page<ContactEmailEbo> page) {
        // Resource id 0 is never inflated, because getView below builds its own item views.
        return new ArrayAdapter<ContactEmailEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ContactEmailEbo contactEmailEbo = getItem(position);

                // This getView only ever returns CgListItemInnerView, so a recycled convertView is
                // of that type; null means none is available and a new one is made for the list
                // page.
                CgListItemInnerView itemView = (CgListItemInnerView)convertView;

                if (itemView == null) {
                    itemView = new CgListItemInnerView<>(getContext(), getCgPage());
                }

                itemView.bindDataToUi(contactEmailEbo);

                return itemView;
            }

        };
    }
}
