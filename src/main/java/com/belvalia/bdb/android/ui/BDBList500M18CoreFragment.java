/*
 * Lists the bill items of one bill passed in the fragment arguments, using the "List500M18" page
 * of the "BillItem4BDB500M" function as its metadata. onCreate resolves the function, the page and
 * the key bill before handing over to the base list fragment. The base class then loads rows
 * through queryChildListDataBG, and onCreateNewAdapter turns each row into a metadata-driven item
 * view.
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
import com.belvalia.bdb.android.resource.BDBBillItem4BDB500MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class BDBList500M18CoreFragment extends CgListFragment<BillItemEbo, BDBBillItem4BDB500MRsc, BillItemQueryBean> {
    private CgFunction cgFunc;

    protected BDBApp appMeta;

    private CgPage queryPage;
    private CgPage listPage;

    private BillEbo keyEbo;

    /**
     * Everything here runs before super.onCreate so the base class can already use getCgPage and
     * the key bill. appMeta must already be set, which the subclass does first. The arguments must
     * hold a serializable BillEbo under "ARG_KEY_EBO".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("BillItem4BDB500M");
        listPage = cgFunc.getPage("List500M18");
        keyEbo = (BillEbo) getArguments().getSerializable("ARG_KEY_EBO");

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
    protected List<BillItemEbo> queryChildListDataBG(Ids ids) {
        // Asks the resource for the items of the key bill and returns only the entity of the
        // response.
        return getRsc().listBillItem4List500M18Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
        // Layout id 0 is never inflated because getView is overridden. A recycled row is reused
        // and rebound on every call, so it never keeps the previous item's data.
        ArrayAdapter<BillItemEbo> adapter = new ArrayAdapter<BillItemEbo>(
                getActivity()
        ,   0
        ,   page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo ebo = getItem(position);

                CgListItemInnerView view = (CgListItemInnerView) convertView;
                if (view == null) {
                    view = new CgListItemInnerView(getContext(), getCgPage());
                }

                view.bindDataToUi(ebo);
                return view;
            }
        };

        return adapter;
    }
}
