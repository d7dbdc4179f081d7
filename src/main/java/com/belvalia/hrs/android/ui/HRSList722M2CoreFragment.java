/*
 * Lists EmpImpReqEbo records for the 722M function, using the List722M2 page for rows and the
 * Query722M1 page for the query form. onCreate resolves the function and both pages before calling
 * the superclass, so they are already set when the superclass's onCreate runs. queryListDataBG
 * loads each page of results through the resource's synchronous Query722M1 call.
 * onCreateNewAdapter draws every record with a CgListItemInnerView laid out from the list page.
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
import com.belvalia.hrs.android.data.EmpImpReqEbo;
import com.belvalia.hrs.android.data.EmpImpReqQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS722MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class HRSList722M2CoreFragment extends CgListFragment<EmpImpReqEbo, HRS722MRsc, EmpImpReqQueryBean> {

    protected HRSApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle b) {
        // appMeta must be non-null on entry, because it is read before super.onCreate runs.
        cgFunc = appMeta.getFunction("722M");
        listPage = cgFunc.getPage("List722M2");
        queryPage = cgFunc.getPage("Query722M1");
        super.onCreate(b);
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

    /**
     * The query bean and ids are passed through unchanged, and the response entity is cast to a
     * page of EmpImpReqEbo without a type check.
     */
    @Override
    protected Page<EmpImpReqEbo> queryListDataBG(EmpImpReqQueryBean q, Ids ids) {
        return (Page<EmpImpReqEbo>) getRsc().queryFromQuery722M1Sync(q, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<EmpImpReqEbo> onCreateNewAdapter(Page<EmpImpReqEbo> page) {
        // The layout resource is 0 because getView below builds its own rows instead of inflating
        // one.
        return new ArrayAdapter<EmpImpReqEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View accessableConvertView, ViewGroup parent) {
                EmpImpReqEbo ebo = (EmpImpReqEbo)getItem(position);
                CgListItemInnerView<EmpImpReqEbo> convertView = (CgListItemInnerView<EmpImpReqEbo>) accessableConvertView;

                // A null convertView means there is no recycled row; a recycled row is only
                // rebound, which relies on every row here being a CgListItemInnerView.
                if (null == convertView) {
                    convertView =  new CgListItemInnerView<EmpImpReqEbo>(getContext(), getCgPage());
                }

                convertView.bindDataToUi(ebo);
                return convertView;
            }
        };
    }
}
