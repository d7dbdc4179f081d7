/*
 * Lists employees for function 152M. Before the parent's onCreate, onCreate resolves the function
 * with its List152M2 and Query152M1 pages from appMeta, and the getters expose them.
 * queryListDataBG loads one page of LveEmployeeEbo rows through the resource. onCreateNewAdapter
 * draws each row with a CgListItemInnerView bound to the list page.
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
import com.belvalia.lve.android.resource.LVE152MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class LVEList152M2CoreFragment extends CgListFragment<LveEmployeeEbo, LVE152MRsc, LveEmployeeQueryBean> {
    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must already be set, or getFunction throws NullPointerException. The pages are
        // resolved before super.onCreate so the getters hold them by then.
        this.cgFunc = appMeta.getFunction("152M");
        this.listPage = cgFunc.getPage("List152M2");
        this.queryPage = cgFunc.getPage("Query152M1");

        super.onCreate(savedInstanceState);

    }

    /**
     * This class never assigns it; it has to be set before onCreate.
     */
    protected LVEApp appMeta;

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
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
    protected Page<LveEmployeeEbo> queryListDataBG(LveEmployeeQueryBean queryBean, Ids ids) {
        // A synchronous resource call whose response entity is the page shown in the list.
        return this.getRsc().queryFromQuery152M1Sync(queryBean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<LveEmployeeEbo> onCreateNewAdapter(Page<LveEmployeeEbo> eboPage) {
        // Resource id 0 is never used, because getView below builds every row without inflating a
        // layout.
        ArrayAdapter<LveEmployeeEbo> adapter = new ArrayAdapter<LveEmployeeEbo>(this.getActivity(), 0, eboPage.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LveEmployeeEbo ebo = getItem(position);

                // A reused row is cast back, which is valid because getView only returns
                // CgListItemInnerView. When convertView is null, a new row view is created for
                // getCgPage().
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;

                if (itemView == null) {
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }

                itemView.bindDataToUi(ebo);

                return itemView;
            }
        };

        return adapter;
    }
}
