/*
 * Base list fragment for function 581M. It resolves its list and query page metadata from appMeta,
 * loads bill items through the resource's query call, and renders each row with a generic inner
 * view built from the list page. The only item action it carries out is the receive option.
 * appMeta must be set before onCreate, because the page lookups happen there.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB581MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class BDBList581M2CoreFragment extends CgListFragment<BillItemEbo, BDB581MRsc, BillItemQueryBean> {
    protected BDBApp appMeta;

    private CgPage listPage;

    private CgPage queryPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups run before super.onCreate so that getCgFunction, getQueryPage and getCgPage
        // already return values while the parent's onCreate runs.
        cgFunc = appMeta.getFunction("581M");
        listPage = cgFunc.getPage("List581M2");
        queryPage = cgFunc.getPage("Query581M1");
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
    protected Page<BillItemEbo> queryListDataBG(BillItemQueryBean queryBean, Ids ids) {
        Page<BillItemEbo> dataPage;

        // Blocks on the query call and returns the page carried in its response entity.
        dataPage = getRsc().queryFromQuery581M1Sync(queryBean, ids).getEntity();

        return dataPage;
    }

    @Override
    public void executeOptionApiBG(int optionId, BillItemEbo ebo, Ids ids) {
        // Option ids other than option_receive do nothing here.
        if (R.id.option_receive == optionId) {
            getRsc().receiveFromList581M2Sync(ebo, ids);
        }
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> entities) {
        return new ArrayAdapter<BillItemEbo>(getActivity(), 0, entities.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo ebo = getItem(position);
                CgListItemInnerView view = (CgListItemInnerView)convertView;

                // A new row view is built only when there is no recycled one; an existing view is
                // just rebound to the item.
                if (view == null) {
                    view = new CgListItemInnerView(getContext(), getCgPage());
                }

                view.bindDataToUi(ebo);

                return view;
            }
        };
    }
}
