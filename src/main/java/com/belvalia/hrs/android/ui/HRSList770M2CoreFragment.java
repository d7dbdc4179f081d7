/*
 * Shows employees for the 770M function by handing CgListFragment, through these overrides, its
 * metadata, queries and row views. onCreate resolves the function, list page and query page from
 * appMeta. A query bean is then turned into one page of EmployeeEbo rows through the Query770M1
 * resource call, the query menu gets its department choices, and each row is drawn as a
 * CgListItemInnerView laid out by the list page. appMeta has to be assigned before onCreate,
 * because onCreate dereferences it.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS770MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HRSList770M2CoreFragment extends CgListFragment<EmployeeEbo, HRS770MRsc, EmployeeQueryBean> {

    /**
     * This class never assigns it; the HRSList770M2CoreFragment_ subclass sets it in init_ before
     * this onCreate runs.
     */
    protected HRSApp appMeta;

    private CgFunction cgFunc;

    private CgPage queryPage;
    private CgPage listPage;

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
    public void onCreate(Bundle savedInstanceState) {
        // The function and both pages are resolved before super.onCreate, so they are set by the
        // time the base class's onCreate runs.
        this.cgFunc = appMeta.getFunction("770M");
        this.listPage = cgFunc.getPage("List770M2");
        this.queryPage = cgFunc.getPage("Query770M1");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Page<EmployeeEbo> queryListDataBG(EmployeeQueryBean queryBean, Ids d) {
        // Passes the query bean and Ids straight to the resource and returns the page carried in
        // the response entity.
        Page<EmployeeEbo> result = getRsc().queryFromQuery770M1Sync(queryBean, d).getEntity();
        return result;
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
       Map<String,List<?>> sourceMap  =  new HashMap<String, List<?>>();

        // "depOid" is the only key filled in; its list is the department list for the current
        // tenant, whose id is wrapped in a new Ids through tid.
        sourceMap.put("depOid",getRsc().getDepartmentList4Query770M1(
                new Ids().tid(getCgContext().getTenantId())).getEntity());

       return sourceMap;
    }

    @Override
    protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(Page<EmployeeEbo> page) {
        // Resource id 0 is passed because getView below never inflates from a resource; each row
        // view is built in code.
        return new ArrayAdapter<EmployeeEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EmployeeEbo item = getItem(position);
                // A recycled row is reused and rebound; the cast assumes every convertView came
                // from this adapter.
                CgListItemInnerView itemView  = (CgListItemInnerView)convertView;

                if (itemView == null) {
                    // A new row takes its field layout from the list page returned by getCgPage.
                    itemView = new CgListItemInnerView<EmployeeEbo>(getContext(), getCgPage());
                }

                itemView.bindDataToUi(item);

                return itemView;
            }
        };
    }
}
