/*
 * Lists HrsEmployeeEbo records for function 006M on top of CgListFragment. onCreate resolves the
 * function and its list and query pages from appMeta, and the getters hand them to the superclass.
 * queryListDataBG fetches a result page through the resource for query page Query006M1,
 * queryMenuFieldDataSource supplies the department dropdown, and the adapter renders each row with
 * a CgListItemInnerView built from the list page.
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
import com.belvalia.lve.android.resource.LVE006MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LVEList006M2CoreFragment extends CgListFragment<HrsEmployeeEbo,LVE006MRsc,HrsEmployeeQueryBean> {

    /**
     * Must be set before onCreate, which dereferences it at once; both shown subclasses assign it
     * in init_ ahead of this onCreate.
     */
    protected LVEApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Resolved before super.onCreate so getCgFunction, getCgPage and getQueryPage already
        // return them during the superclass creation.
        cgFunc = appMeta.getFunction("006M");
        listPage = cgFunc.getPage("List006M2");
        queryPage = cgFunc.getPage("Query006M1");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected CgApp getAppMeta()
    {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction()
    {
        return cgFunc;
    }

    @Override
    protected CgPage getQueryPage() { return queryPage; }

    @Override
    public CgPage getCgPage() { return listPage; }

    @Override
    protected Page<HrsEmployeeEbo> queryListDataBG(HrsEmployeeQueryBean queryBean, Ids clientIds)
    {
        // Blocks on the synchronous resource call and returns only the entity of its response.
        return getRsc().queryFromQuery006M1Sync(queryBean, clientIds).getEntity();
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception
    {
        Map<String, List<?>>dropdownDataSource = new HashMap<>();
        // The department list is fetched for the current context's tenant id and stored under the
        // key "depOid", the only entry in the map.
        dropdownDataSource.put("depOid", getRsc().getDepList4Query006M1(new Ids().tid(getCgContext().getTenantId())).getEntity());
        return dropdownDataSource;
    }

    @Override
    protected ArrayAdapter<HrsEmployeeEbo> onCreateNewAdapter(Page<HrsEmployeeEbo> page)
    {
        // Layout resource 0 is never inflated because getView is overridden and builds its own
        // rows.
        return new ArrayAdapter<HrsEmployeeEbo>(getActivity(), 0, page.getList())
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                HrsEmployeeEbo listItem = getItem(position);

                // Recycled rows are reused; the cast holds because this getView only ever returns
                // CgListItemInnerView instances.
                CgListItemInnerView cgInnerView = (CgListItemInnerView) convertView;
                if (cgInnerView == null)
                {
                    cgInnerView = new CgListItemInnerView<HrsEmployeeEbo>(getContext(), LVEList006M2CoreFragment.this.getCgPage());
                }

                // Binding on every call is needed because a recycled row still shows the item it
                // held before.
                cgInnerView.bindDataToUi(listItem);
                return cgInnerView;
            }
        };
    }

}
