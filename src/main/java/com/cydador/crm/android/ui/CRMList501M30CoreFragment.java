/*
 * Sets up a list of AddressInfoEbo records from app metadata. onCreate looks up function
 * "AddressInfo4CRM501M" and its "List501M30" page, the getters pass them to CgListFragment, and
 * onCreateNewAdapter draws each record in a CgListItemInnerView built from that page. appMeta must
 * be assigned before onCreate, which dereferences it.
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
import com.cydador.crm.android.data.AddressInfoEbo;
import com.cydador.crm.android.data.AddressInfoQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRMAddressInfo4CRM501MRsc;
import com.ralvovo.ama.data.Page;

public class CRMList501M30CoreFragment extends CgListFragment<AddressInfoEbo, CRMAddressInfo4CRM501MRsc, AddressInfoQueryBean> {
    protected CRMApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate, so getCgFunction and getCgPage already return these while
        // the base onCreate runs.
        cgFunc = appMeta.getFunction("AddressInfo4CRM501M");
        listPage = cgFunc.getPage("List501M30");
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
    protected ArrayAdapter<AddressInfoEbo> onCreateNewAdapter(Page<AddressInfoEbo> data) {
        // Layout id 0 is never inflated, since the getView below builds each row itself.
        return new ArrayAdapter<AddressInfoEbo>(getActivity(), 0,
                data.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AddressInfoEbo item = this.getItem(position);
                // Rows are recycled: convertView is null or a CgListItemInnerView this adapter
                // made, and only a null one leads to a new view.
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if (itemView == null) {
                    itemView = new CgListItemInnerView(this.getContext(), getCgPage());
                }
                // Rebinds on every call, since a recycled row still shows its previous record.
                itemView.bindDataToUi(item);
                return itemView;
            }
        };
    }
}
