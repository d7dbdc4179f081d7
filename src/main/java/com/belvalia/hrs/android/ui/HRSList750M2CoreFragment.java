/*
 * Lists departments for function "750M" on top of CgListFragment. onCreate resolves the function
 * and its "List750M2" and "Query750M1" pages from appMeta before the parent's onCreate, and the
 * getters hand them to the parent. queryListDataBG runs the resource query synchronously with the
 * query bean and ids and returns the entity of the response. The adapter shows each department in
 * a generic inner item view built from the list page.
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
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS750MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class HRSList750M2CoreFragment extends CgListFragment<DepartmentEbo, HRS750MRsc, DepartmentQueryBean> {
    /**
     * Not set in this class. It must be assigned before onCreate, or the getFunction call throws
     * NullPointerException; HRSList750M2CoreFragment_ assigns it in init_.
     */
    protected HRSApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The function and pages are resolved before super.onCreate, so the parent can already
        // read them through getCgFunction, getCgPage and getQueryPage.
        cgFunc = appMeta.getFunction("750M");
        listPage = cgFunc.getPage("List750M2");
        queryPage = cgFunc.getPage("Query750M1");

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
    protected Page<DepartmentEbo> queryListDataBG(DepartmentQueryBean bean, final Ids ids) {
        // The call is synchronous, so this method blocks until the query returns. The caller
        // receives only the entity page.
        return getRsc().queryFromQuery750M1Sync(bean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<DepartmentEbo> onCreateNewAdapter(Page<DepartmentEbo> pageData) {
        // getActivity returns null when the fragment is detached, and the adapter is then built
        // without a context.
        return new ArrayAdapter<DepartmentEbo>(getActivity(), 0, pageData.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final DepartmentEbo item = getItem(position);
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if(itemView == null) {
                    // New item views take their layout from the list page. A recycled view is
                    // reused and only rebound.
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }
                itemView.bindDataToUi(item);
                return itemView;
            }
        };
    }
}
