/*
 * Shows a paged list of expense records for function "103M". onCreate resolves the function and
 * its list and query pages from appMeta, and the getters hand them to the parent list fragment.
 * queryListDataBG fetches a page through the resource's query call. The adapter renders each
 * record with the common eform list item view, filled in from the list page's fields.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS103MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class ERSList103M2CoreFragment extends CgListFragment<ExpenseEbo, ERS103MRsc, ExpenseQueryBean> {

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    protected ERSApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must be set before this runs; looking the pages up before super.onCreate means
        // the getters already return them during the parent's setup.
        this.cgFunc = appMeta.getFunction("103M");
        this.listPage = cgFunc.getPage("List103M2");
        this.queryPage = cgFunc.getPage("Query103M1");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    protected CgPage getQueryPage() {
        return this.queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return listPage;
    }

    @Override
    protected Page<ExpenseEbo> queryListDataBG(ExpenseQueryBean queryBean, Ids position) {
        // The Sync call blocks until the result arrives; getEntity is cast without a check, so a
        // non-Page entity throws ClassCastException here.
        return (Page<ExpenseEbo>) this.getRsc().queryFromQuery103M1Sync(queryBean, position).getEntity();
    }

    @Override
    protected ArrayAdapter<ExpenseEbo> onCreateNewAdapter(Page<ExpenseEbo> page) {
        // Resource id 0 is never inflated because getView is overridden and builds its own item
        // views.
        return new ArrayAdapter<ExpenseEbo>(getActivity(), 0, page.getList()) {
            public View getView(final int position, View convertView,
                                ViewGroup parent) {

                ExpenseEbo tmpEbo = getItem(position);

                // A recycled view always comes from this adapter, so the cast holds; null means no
                // view is free to reuse.
                CgEformListItemCommonView cgView = (CgEformListItemCommonView) convertView;

                if (cgView == null) {
                    cgView = CgEformListItemCommonView_.build(getActivity());
                }

                cgView.bindData(tmpEbo);
                // Binding runs before the field values are set, and both happen on every call, so
                // a reused view never shows the previous record.
                cgView.setPageFieldValue(listPage.getAllField(), tmpEbo);

                return cgView;
            }
        };
    }
}
