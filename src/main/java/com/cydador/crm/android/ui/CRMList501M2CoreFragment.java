/*
 * Drives a contact list from app metadata. onCreate looks up function "501M" and its "List501M2"
 * and "Query501M1" pages, and the getters hand them to CgListFragment. queryListDataBG fetches a
 * page of ContactEbo through the resource's synchronous query, and onCreateNewAdapter draws each
 * row as a CgListItemInnerView built from the list page.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.ContactQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRM501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CRMList501M2CoreFragment extends CgListFragment<ContactEbo, CRM501MRsc, ContactQueryBean> {
    /**
     * Must be assigned before onCreate, which dereferences it; in the code shown the subclass's
     * init_ assigns it.
     */
    protected CRMApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Looked up before super.onCreate, so the getters already return these while the base
        // onCreate runs.
        cgFunc = appMeta.getFunction("501M");
        listPage = cgFunc.getPage("List501M2");
        queryPage = cgFunc.getPage("Query501M1");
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
    protected Page<ContactEbo> queryListDataBG(ContactQueryBean queryBean, Ids ids) {
        // getEntity unwraps the page of contacts from the resource's response.
        return this.getRsc().queryFromQuery501M1Sync(queryBean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<ContactEbo> onCreateNewAdapter(Page<ContactEbo> data) {
        // Resource id 0 is never inflated because getView is overridden.
        return new ArrayAdapter<ContactEbo>(getActivity(), 0,
                data.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ContactEbo item = this.getItem(position);
                // Reuses a recycled row; the cast holds because this adapter only returns
                // CgListItemInnerView rows.
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if (itemView == null) {
                    itemView = new CgListItemInnerView(this.getContext(), getCgPage());
                }
                itemView.bindDataToUi(item);
                return itemView;
            }
        };
    }
}
