/*
 * Shows a list of activity records for function 503M. onCreate resolves the function and its
 * List503M2 and Query503M1 pages from appMeta, and the getters return them to the CgListFragment
 * base. Data is fetched through the 503M resource's Query503M1 query, and rows are drawn with
 * CgListItemInnerView.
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
import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ActivityQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRM503MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class CRMList503M2CoreFragment
    extends CgListFragment<ActivityEbo, CRM503MRsc, ActivityQueryBean>
{
    /**
     * Read in onCreate, so it has to be assigned first; a null value makes onCreate fail at
     * getFunction.
     */
    protected CRMApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate so the getters return them from then on.
        cgFunc = appMeta.getFunction("503M");
        listPage = cgFunc.getPage("List503M2");
        queryPage = cgFunc.getPage("Query503M1");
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
    protected Page<ActivityEbo> queryListDataBG(ActivityQueryBean queryBean, Ids ids) {
        // Blocking resource call that returns only the entity of the response.
        return getRsc().queryFromQuery503M1Sync(queryBean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<ActivityEbo> onCreateNewAdapter(Page<ActivityEbo> page) {
        // Resource id 0 because getView builds the rows; a recycled view is rebound, otherwise a
        // new one is created for the list page.
        return new ArrayAdapter<ActivityEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ActivityEbo item = this.getItem(position);

                CgListItemInnerView view = (CgListItemInnerView)convertView;

                if (null == view)
                    view = new CgListItemInnerView(this.getContext(), getCgPage());

                view.bindDataToUi(item);

                return view;
            }

        };
    }

}
