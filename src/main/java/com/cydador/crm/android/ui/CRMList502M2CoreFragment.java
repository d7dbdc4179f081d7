/*
 * Shows a list of activity records for function 502M. onCreate looks up the function and its
 * List502M2 and Query502M1 pages from appMeta, and the getters hand them to the CgListFragment
 * base. Data comes from the 502M resource's Query502M1 query. A batch delete is sent for the
 * option_deletebb action, and each row is drawn by a CgListItemInnerView laid out from the list
 * page.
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
import com.cydador.crm.R;
import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ActivityQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRM502MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

public class CRMList502M2CoreFragment
    extends CgListFragment<ActivityEbo, CRM502MRsc, ActivityQueryBean>
{
    /**
     * Must be assigned before onCreate runs, since onCreate dereferences it;
     * CRMList502M2CoreFragment_ sets it in init_ ahead of this onCreate.
     */
    protected CRMApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Looked up before super.onCreate so the getters already return them if the base class
        // calls them during its setup.
        cgFunc = appMeta.getFunction("502M");
        listPage = cgFunc.getPage("List502M2");
        queryPage = cgFunc.getPage("Query502M1");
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
        // Blocking resource call; only the entity of the response is returned.
        return getRsc().queryFromQuery502M1Sync(queryBean, ids).getEntity();
    }

    @Override
    public void executeOptionApiBG(int actionId, List<ActivityEbo> selectedList, Ids ids) {
        // Keys are collected for every selected item in list order before the action is checked;
        // for example, two selected activities give a two-element array of their actOidEnc values.
        List<String> encKeyList = new ArrayList<>();

        for (ActivityEbo ebo : selectedList) {
            encKeyList.add(ebo.actOidEnc);
        }

        String[] encKeys = encKeyList.toArray(new String[0]);

        // Only option_deletebb leads to a request, and any other action id does nothing; an empty
        // selection still sends a request with an empty key array.
        if (R.id.option_deletebb == actionId) {
            BatchArgData<String> data = new BatchArgData<String>();
            data.setEncKeyItems(encKeys);
            getRsc().deleteBbFromList502M2Sync(data, ids);
        }
    }

    @Override
    protected ArrayAdapter<ActivityEbo> onCreateNewAdapter(Page<ActivityEbo> page) {
        // Layout resource 0 is passed because getView builds the rows itself; a recycled
        // convertView is rebound, and a new row view is made from the list page only when none is
        // given.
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
