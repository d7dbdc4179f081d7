/*
 * Base list screen for function 103M. It fetches CashFlowStatEbo pages through the FCK103MRsc
 * resource, supplies the account options for the query menu, and renders rows with
 * CgListItemInnerView. onCreate resolves the function and its list and query pages from appMeta
 * before handing control to CgListFragment, so appMeta must already be set.
 * FCKList103M2CoreFragment_.init_ does that before calling this onCreate.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.fck.android.data.CashFlowStatEbo;
import com.belvalia.fck.android.data.CashFlowStatQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK103MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCKList103M2CoreFragment extends CgListFragment<CashFlowStatEbo, FCK103MRsc, CashFlowStatQueryBean> {

    /**
     * Set from outside before onCreate; onCreate dereferences it immediately, so it must not be
     * null by then.
     */
    protected FCKApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before the parent's onCreate, so the getters below already return these values
        // while CgListFragment.onCreate runs.
        cgFunc  = appMeta.getFunction("103M");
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
    protected Page<CashFlowStatEbo> queryListDataBG(CashFlowStatQueryBean queryBean, Ids pagination) {
        // The response entity is cast to a page without a check; an entity of any other type fails
        // here with ClassCastException.
        return (Page<CashFlowStatEbo>) getRsc().queryFromQuery103M1Sync(queryBean, pagination).getEntity();
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        // Holds a single entry keyed "accountOid", holding the account list fetched with an Ids
        // carrying only the current tenant id.
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        map.put("accountOid", ((FCK103MRsc) getRsc()).getAccountList4Query103M1(new Ids().tid(getCgContext().getTenantId())).getEntity());
        return map;
    }

    @Override
    protected ArrayAdapter<CashFlowStatEbo> onCreateNewAdapter(Page<CashFlowStatEbo> ebos) {
        return new ArrayAdapter<CashFlowStatEbo>(getActivity(), 0, ebos.getList()) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final CashFlowStatEbo ebo = getItem(position);
                CgListItemInnerView<CashFlowStatEbo> cgli = (CgListItemInnerView<CashFlowStatEbo>) convertView;
                // A new item view is built from the list page only when there is no recycled view
                // to reuse.
                if (null == cgli) {
                    cgli = new CgListItemInnerView<CashFlowStatEbo>(getContext(), getCgPage());
                }

                // Rebinds on every call, so a recycled view shows the current row.
                cgli.bindDataToUi(ebo);

                return cgli;
            }
        };
    }
}
