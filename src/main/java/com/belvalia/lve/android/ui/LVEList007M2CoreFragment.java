/*
 * Lists LveEmployeeEbo records for function 007M on top of CgListFragment. onCreate resolves the
 * function and its list and query pages from appMeta, the getters hand them to the superclass,
 * queryListDataBG fetches a result page through the resource for query page Query007M1, and the
 * adapter renders each row with a CgListItemInnerView built from the list page.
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
import com.belvalia.lve.android.data.LveEmployeeEbo;
import com.belvalia.lve.android.data.LveEmployeeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE007MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class LVEList007M2CoreFragment extends CgListFragment<LveEmployeeEbo,LVE007MRsc,LveEmployeeQueryBean> {

    /**
     * Must be assigned before onCreate runs, because onCreate calls getFunction on it at once.
     */
    protected LVEApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Resolved before super.onCreate so the page and function getters already return them
        // during the superclass creation.
        cgFunc = appMeta.getFunction("007M");
        listPage = cgFunc.getPage("List007M2");
        queryPage = cgFunc.getPage("Query007M1");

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
    protected Page<LveEmployeeEbo> queryListDataBG(LveEmployeeQueryBean queryBean, Ids clientIds)
    {
        // Blocks on the synchronous resource call and returns just the entity of its response.
        return getRsc().queryFromQuery007M1Sync(queryBean, clientIds).getEntity();
    }

    @Override
    protected ArrayAdapter<LveEmployeeEbo> onCreateNewAdapter(Page<LveEmployeeEbo> page)
    {
        // Resource id 0 is never inflated since getView builds every row itself.
        return new ArrayAdapter<LveEmployeeEbo>(getActivity(), 0, page.getList())
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                LveEmployeeEbo listItem = getItem(position);

                // Reuses a recycled row; the cast holds because this getView only returns
                // CgListItemInnerView instances.
                CgListItemInnerView cgInnerView = (CgListItemInnerView) convertView;
                if (cgInnerView == null)
                {
                    cgInnerView = new CgListItemInnerView<LveEmployeeEbo>(getContext(), LVEList007M2CoreFragment.this.getCgPage());
                }

                // Rebinding on every call replaces whatever item a recycled row showed before.
                cgInnerView.bindDataToUi(listItem);
                return cgInnerView;
            }
        };
    }
}
