/*
 * Lists employees for function 151M. onCreate resolves the function and its list and query pages
 * from appMeta, and the getters hand these to the parent list fragment. queryListDataBG fetches
 * one page of rows through the resource, queryMenuFieldDataSource supplies department choices for
 * the query menu, and onCreateNewAdapter renders each row with a CgListItemInnerView.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.lve.android.data.HrsEmployeeEbo;
import com.belvalia.lve.android.data.HrsEmployeeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE151MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LVEList151M2CoreFragment extends CgListFragment<HrsEmployeeEbo, LVE151MRsc, HrsEmployeeQueryBean> {
    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must be set before this runs, or getFunction throws NullPointerException. The
        // lookups come before super.onCreate so the page getters return them rather than null if
        // the parent calls them there.
        this.cgFunc = appMeta.getFunction("151M");
        this.listPage = cgFunc.getPage("List151M2");
        this.queryPage = cgFunc.getPage("Query151M1");

        super.onCreate(savedInstanceState);

    }

    /**
     * Nothing in this class assigns it, so a subclass must set it before onCreate.
     */
    protected LVEApp appMeta;

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    protected CgPage getQueryPage() {
        return this.queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return listPage;
    }

    @Override
    protected Page<HrsEmployeeEbo> queryListDataBG(HrsEmployeeQueryBean queryBean, Ids ids) {
        // Calls the resource synchronously and unwraps the response entity as the page of rows.
        return this.getRsc().queryFromQuery151M1Sync(queryBean, ids).getEntity();
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> datsas = new HashMap<>();

        // The key "depOid" names the query field these choices fill; departments are requested for
        // the current tenant id only.
        datsas.put("depOid", this.getRsc().getDepList4Query151M1(new Ids().tid(this.getCgContext().getTenantId())).getEntity());
        return datsas;
    }

    @Override
    protected ArrayAdapter<HrsEmployeeEbo> onCreateNewAdapter(Page<HrsEmployeeEbo> eboPage) {
        // Layout resource 0 is never inflated, because getView builds the rows itself.
        ArrayAdapter<HrsEmployeeEbo> adapter = new ArrayAdapter<HrsEmployeeEbo>(this.getActivity(), 0, eboPage.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                HrsEmployeeEbo ebo = getItem(position);

                // A recycled row is cast back, which holds because this adapter only returns
                // CgListItemInnerView. A null convertView gets a new view built for the list page.
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;

                if (itemView == null) {
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                itemView.bindDataToUi(ebo);

                return itemView;
            }
        };

        return adapter;
    }
}
