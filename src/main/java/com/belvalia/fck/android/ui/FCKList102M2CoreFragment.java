/*
 * List fragment for cash flow records of function 102M: onCreate resolves the function with its
 * List102M2 and Query102M1 pages from appMeta, which the getters hand to CgListFragment.
 * FCK102MRsc provides the paged list and the account choices for the query menu, and each row is a
 * CgListItemInnerView laid out by the list page.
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
import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCKList102M2CoreFragment extends CgListFragment<CashFlowEbo, FCK102MRsc, CashFlowQueryBean> {

    /**
     * Must be assigned before onCreate, which dereferences it first thing.
     */
    protected FCKApp appMeta;

    private CgFunction cgFunc;

    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle storedInstanceState) {
        // Resolved before super.onCreate so the getters already return these if the superclass
        // calls them there.
        cgFunc = appMeta.getFunction("102M");

        listPage = cgFunc.getPage("List102M2");
        queryPage = cgFunc.getPage("Query102M1");

        super.onCreate(storedInstanceState);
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
    protected Page<CashFlowEbo> queryListDataBG(CashFlowQueryBean queryBo, Ids ids) {
        // Waits for the resource's response and unwraps its page; the query bean is passed on
        // unchanged.
        return getRsc().queryFromQuery102M1Sync(queryBo, ids).getEntity();
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> returnMap = new HashMap<String, List<?>>();

        // Accounts are fetched for the current tenant only and stored under accountOid; failures
        // propagate, as the method declares throws Exception.
        List<?> accountList = getRsc().getAccountList4Query102M1(new Ids().tid(getCgContext().getTenantId())).getEntity();
        returnMap.put("accountOid", accountList);

        return returnMap;
    }

    @Override
    protected ArrayAdapter<CashFlowEbo> onCreateNewAdapter(Page<CashFlowEbo> sr) {

        // Resource id 0 is never used because getView supplies every row.
        return new ArrayAdapter<CashFlowEbo>(getActivity(), 0, sr.getList()) {
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                CashFlowEbo ebo = getItem(position);

                CgListItemInnerView<CashFlowEbo> listItemView = (CgListItemInnerView<CashFlowEbo>)convertView;
                // Recycled rows are rebound to the new record; fresh rows get their layout from
                // the list page.
                if (listItemView == null) {
                    listItemView = new CgListItemInnerView<CashFlowEbo>(getContext(), FCKList102M2CoreFragment.this.getCgPage());
                }
                listItemView.bindDataToUi(ebo);

                return listItemView;
            }
        };
    }
}
