/*
 * Lists employees for the 720M function, using the List720M1 page for rows and the Query720M3 page
 * for the query form. onCreate resolves the function and both pages before calling the superclass,
 * so they are already set when the superclass's onCreate runs. queryListDataBG fetches one page of
 * results through the resource's synchronous Query720M3 call. onCreateNewAdapter shows each
 * employee in a CgListItemInnerView laid out from the list page.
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
import com.belvalia.hrs.android.resource.HRS720MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class HRSList720M1CoreFragment extends CgListFragment<EmployeeEbo, HRS720MRsc, EmployeeQueryBean> {

    protected HRSApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle b) {
        // appMeta must be non-null on entry, because it is read before super.onCreate runs.
        cgFunc = appMeta.getFunction("720M");
        listPage = cgFunc.getPage("List720M1");
        queryPage = cgFunc.getPage("Query720M3");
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
     * The query bean and ids are passed through unchanged, and the response entity is cast to an
     * employee page without a type check.
     */
    @Override
    protected Page<EmployeeEbo> queryListDataBG(EmployeeQueryBean q, Ids ids) {
        return (Page<EmployeeEbo>) getRsc().queryFromQuery720M3Sync(q, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(Page<EmployeeEbo> page) {
        // The layout resource is 0 because getView below builds its own rows instead of inflating
        // one.
        return new ArrayAdapter<EmployeeEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View accessableConvertView, ViewGroup parent) {
                EmployeeEbo ebo = (EmployeeEbo)getItem(position);
                CgListItemInnerView<EmployeeEbo> convertView = (CgListItemInnerView<EmployeeEbo>) accessableConvertView;

                // A null convertView means there is no recycled row; a recycled row is only
                // rebound, which relies on every row in this list being a CgListItemInnerView.
                if (null == convertView) {
                    convertView =  new CgListItemInnerView<EmployeeEbo>(getContext(), getCgPage());
                }

                convertView.bindDataToUi(ebo);
                return convertView;
            }
        };
    }
}
