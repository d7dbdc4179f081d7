/*
 * Connects a list screen to the "110M" function's metadata. onCreate looks up the function, its
 * "List110M2" list page and its "Query110M1" query page from appMeta, then hands control to
 * CgListFragment, which reads them back through the getter overrides below. Queries go through the
 * resource's queryFromQuery110M1Sync call, and each CashFlowEbo row is drawn in a
 * CgListItemInnerView built from the list page.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK110MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class FCKList110M2CoreFragment extends CgListFragment<CashFlowEbo, FCK110MRsc, CashFlowQueryBean> {

    /**
     * Must be set before onCreate runs, since onCreate dereferences it at once; the subclasses
     * ending in an underscore assign it in init_ just before calling this onCreate.
     */
    protected FCKApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate, so the getters already return these pages if the base
        // class asks for them while it is being created.
        cgFunc = appMeta.getFunction("110M");
        listPage = cgFunc.getPage("List110M2");
        queryPage = cgFunc.getPage("Query110M1");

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
    protected Page<CashFlowEbo> queryListDataBG(CashFlowQueryBean bean, Ids ids) {
        // ids is passed through unchanged, and the entity of the synchronous result is cast to a
        // page of cash flows.
        return (Page<CashFlowEbo>) getRsc().queryFromQuery110M1Sync(bean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<CashFlowEbo> onCreateNewAdapter(Page<CashFlowEbo> body) {
        // Layout resource 0 is given because getView below builds each row view itself instead of
        // inflating one.
        return new ArrayAdapter<CashFlowEbo>(getActivity(), 0, body.getList()) {
            @SuppressWarnings("unchecked")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CashFlowEbo ebo = (CashFlowEbo) getItem(position);

                // A recycled row is reused and rebound. A new item view for the list page is built
                // only when convertView is null.
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if(itemView == null) {
                    itemView = new CgListItemInnerView<CashFlowEbo>(getContext(), getCgPage());
                }
                itemView.bindDataToUi(ebo);
                return itemView;
            }
        };
    }
}
