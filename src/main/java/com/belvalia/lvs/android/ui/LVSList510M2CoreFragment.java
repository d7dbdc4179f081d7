/*
 * Lists leave balance change log entries. onCreate resolves function "510M" and its list and query
 * pages from appMeta before the base list fragment starts, and the getters hand those back to the
 * base class. The base class calls queryListDataBG to load one page of rows for a query bean, and
 * calls queryMenuFieldDataSource to fill choice fields on the query page. onCreateNewAdapter
 * renders each row with a list item view built from the list page. appMeta is not assigned here,
 * so it must be injected before onCreate runs.
 */
package com.belvalia.lvs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.lvs.android.data.EmpLveBlnChgLogEbo;
import com.belvalia.lvs.android.data.EmpLveBlnChgLogQueryBean;
import com.belvalia.lvs.android.meta.LVSApp;
import com.belvalia.lvs.android.resource.LVS510MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List of leave balances for function "510M", queried through page "Query510M1".
 */
public class LVSList510M2CoreFragment extends CgListFragment<EmpLveBlnChgLogEbo, LVS510MRsc, EmpLveBlnChgLogQueryBean> {
    /**
     * Injected from outside before onCreate. It is dereferenced at the first step of onCreate, so
     * a null value fails immediately.
     */
    protected LVSApp                   appMeta;
    private CgFunction                 cgFunc;
    private CgPage                     listPage;
    private CgPage                     queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The function and both pages are resolved before super.onCreate, so the getters already
        // return them if the base class asks during its own onCreate.
        cgFunc = appMeta.getFunction("510M");
        listPage = cgFunc.getPage("List510M2");
        queryPage = cgFunc.getPage("Query510M1");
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
    protected Page<EmpLveBlnChgLogEbo> queryListDataBG(EmpLveBlnChgLogQueryBean qBean, final Ids pageContext) {
        // Only the entity of the resource call is returned. pageContext carries the paging
        // position, so each call yields one Page of rows for the given query.
        return getRsc().queryFromQuery510M1Sync(qBean, pageContext).getEntity();
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        // Each key names a query field and maps to that field's choice list. Exceptions from the
        // resource call propagate, as the throws clause allows.
        Map<String, List<?>> dataSrc = new HashMap<>();
        // the query page's leave type choices, of the current tenant
        dataSrc.put("leaveTypeOid", getRsc().getLeaveTypeList4Query510M1(new Ids().tid(getCgContext().getTenantId())).getEntity());
        return dataSrc;
    }

    @Override
    protected ArrayAdapter<EmpLveBlnChgLogEbo> onCreateNewAdapter(Page<EmpLveBlnChgLogEbo> data) {
        // The layout resource 0 is never inflated, because getView below builds every row itself.
        return new ArrayAdapter<EmpLveBlnChgLogEbo>(getActivity(),0, data.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EmpLveBlnChgLogEbo curObj = getItem(position);

                CgListItemInnerView<EmpLveBlnChgLogEbo> itemView = null;
                // Builds a new row view only when no recycled one is offered, and each new row is
                // laid out from the list page.
                if ( convertView == null ) {
                    itemView = new CgListItemInnerView<>(
                            getContext(),
                            getCgPage()
                    );
                } else {
                    // The cast assumes every recycled view came from this method, which holds as
                    // long as this adapter creates all of its rows. The recycled view is then
                    // rebound to the new item below.
                    itemView = (CgListItemInnerView<EmpLveBlnChgLogEbo>)convertView;
                }
                itemView.bindDataToUi(curObj);
                return itemView;
            }
        };
    }

}
