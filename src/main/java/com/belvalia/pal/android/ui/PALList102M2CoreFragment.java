/*
 * List fragment for page List102M2 of function 102M, showing EmpPayrollEbo rows through
 * CgListFragment. onCreate resolves the function and page metadata from appMeta and the getter
 * overrides serve them to the base.
 */
package com.belvalia.pal.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.pal.android.data.EmpPayrollEbo;
import com.belvalia.pal.android.data.EmpPayrollQueryBean;
import com.belvalia.pal.android.meta.PALApp;
import com.belvalia.pal.android.resource.PAL102MRsc;
import com.ralvovo.ama.data.Page;

public class PALList102M2CoreFragment extends CgListFragment<EmpPayrollEbo, PAL102MRsc, EmpPayrollQueryBean> {

    /**
     * Must be set before onCreate runs, since onCreate dereferences it; the underscore subclass
     * assigns it in init_.
     */
    protected PALApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate so the values are in place if base-class setup calls
        // getCgFunction or getCgPage.
        cgFunc = appMeta.getFunction("102M");
        listPage = cgFunc.getPage("List102M2");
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
    protected ArrayAdapter<EmpPayrollEbo> onCreateNewAdapter(Page<EmpPayrollEbo> dataPage) {
        // Resource id 0 is passed because getView below builds rows itself and never uses
        // ArrayAdapter's own inflation.
        return new ArrayAdapter<EmpPayrollEbo>(getActivity(), 0, dataPage.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EmpPayrollEbo data = getItem(position);

                // A recycled row is reused and rebound; only a null convertView makes a new
                // CgListItemInnerView built from the page metadata.
                CgListItemInnerView view = (CgListItemInnerView) convertView;
                if (view == null) {
                    view = new CgListItemInnerView(getContext(), getCgPage());
                }

                view.bindDataToUi(data);
                return view;
            }
        };
    }

}
