/*
 * Lists the bill items that belong to one bill, using the "List580M16" page of the
 * "BillItem4BDB580M" function. The bill is passed in the fragment arguments under "ARG_KEY_EBO".
 * onCreate resolves the function and page metadata and reads that key bill, then hands control to
 * the CgListFragment base, which reads this state back through the overridden getters. Rows are
 * fetched by queryChildListDataBG through the resource from getRsc. onCreateNewAdapter draws each
 * row with a CgListItemInnerView laid out by the list page. appMeta must be assigned before
 * onCreate runs.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDBBillItem4BDB580MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class BDBList580M16CoreFragment
    extends CgListFragment<BillItemEbo, BDBBillItem4BDB580MRsc, BillItemQueryBean>
{
    /**
     * Assigned from outside this class, before onCreate, which dereferences it at once; if it is
     * still null there, creation fails with a NullPointerException.
     */
    protected BDBApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;
    private BillEbo keyEbo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        cgFunc = appMeta.getFunction("BillItem4BDB580M");
        listPage = cgFunc.getPage("List580M16");
        // getArguments() must be non-null at this point. A bundle without this key leaves keyEbo
        // null, and that null goes unchanged into every list query.
        keyEbo = (BillEbo) getArguments().getSerializable("ARG_KEY_EBO");
        // The base onCreate runs last, so any getter it calls already returns the resolved
        // function, page and key bill.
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
    protected CgPage getQueryPage()
    {
        return queryPage;
    }

    @Override
    public CgPage getCgPage()
    {
        return listPage;
    }

    @Override
    protected List<BillItemEbo> queryChildListDataBG(Ids ids)
    {
        // The call is blocking and returns the response entity cast to the row list. Its results
        // are scoped to keyEbo and to the ids handed in by the base class.
        return (List) ((BDBBillItem4BDB580MRsc) getRsc()).listBillItem4List580M16Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> data)
    {
        // Layout resource 0 is never inflated, because getView below is overridden and never calls
        // the ArrayAdapter default.
        ArrayAdapter<BillItemEbo> adapter = new ArrayAdapter<BillItemEbo>(getActivity(), 0, data.getList())
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                BillItemEbo curEbo = getItem(position);
                CgListItemInnerView itemView = (CgListItemInnerView)convertView;
                // A recycled convertView is rebound in place; a new row view is built only when
                // none is offered. The cast assumes the list only recycles views this adapter
                // created.
                if (itemView == null)
                {
                    itemView = new CgListItemInnerView(getContext(), getCgPage());
                }
                itemView.bindDataToUi(curEbo);
                return itemView;
            }
        };
        return adapter;
    }
}
