/*
 * Shows employees for the 771M function by giving CgListFragment, through these overrides, its
 * metadata, data and rows. In onCreate it resolves the function, list page and query page from
 * appMeta. A query bean is then answered by the Query771M1 resource call, which returns one page
 * of EmployeeEbo rows, and the query menu gets its department list for the tenant. Each row is
 * drawn as a CgListItemInnerView laid out by the list page. appMeta has to be set before onCreate,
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
import com.belvalia.hrs.android.resource.HRS771MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HRSList771M2CoreFragment extends CgListFragment<EmployeeEbo, HRS771MRsc, EmployeeQueryBean> {

    /**
     * This class never assigns it; a subclass must set it before onCreate runs.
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
        // The function and both pages are resolved before super.onCreate, so they are in place
        // while the base class's onCreate runs.
        this.cgFunc = appMeta.getFunction("771M");
        this.listPage = cgFunc.getPage("List771M2");
        this.queryPage = cgFunc.getPage("Query771M1");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Page<EmployeeEbo> queryListDataBG(EmployeeQueryBean queryBean, Ids d) {
        // Forwards the query bean and Ids to the resource and returns the page held in the
        // response entity.
        Page<EmployeeEbo> result = getRsc().queryFromQuery771M1Sync(queryBean, d).getEntity();
        return result;
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
       Map<String,List<?>> sourceMap  =  new HashMap<String, List<?>>();

        // "depOid" is the only entry; it maps to the departments for the current tenant, whose id
        // is carried in a fresh Ids through tid.
        sourceMap.put("depOid",getRsc().getDepartmentList4Query771M1(
                new Ids().tid(getCgContext().getTenantId())).getEntity());

       return sourceMap;
    }

    @Override
    protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(Page<EmployeeEbo> page) {
        // Resource id 0 is passed because getView below builds each row in code and never inflates
        // from a resource.
        return new ArrayAdapter<EmployeeEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EmployeeEbo item = getItem(position);
                // A recycled row is reused and rebound; the cast assumes this adapter created
                // every convertView.
                CgListItemInnerView itemView  = (CgListItemInnerView)convertView;

                if (itemView == null) {
                    // A new row lays out its fields from the list page returned by getCgPage.
                    itemView = new CgListItemInnerView<EmployeeEbo>(getContext(), getCgPage());
                }

                itemView.bindDataToUi(item);

                return itemView;
            }
        };
    }
}
