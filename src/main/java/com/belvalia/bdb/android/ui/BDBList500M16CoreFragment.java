/*
 * A list page for the items of one bill. onCreate resolves the BillItem4BDB500M function and its
 * List500M16 page from appMeta and takes the bill from the fragment arguments. CgListFragment then
 * uses queryChildListDataBG and onCreateNewAdapter to load the rows and show them through the page
 * metadata.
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

public class BDBList500M16CoreFragment extends CgListFragment<BillItemEbo,BDBBillItem4BDB500MRsc,BillItemQueryBean> {

    /**
     * BDBList500M16CoreFragment_ assigns this before onCreate runs, and onCreate dereferences it
     * at once.
     */
    protected BDBApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;
    private BillEbo  keyEbo;

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("BillItem4BDB500M");
        listPage = cgFunc.getPage("List500M16");

        // Precondition: the arguments exist and hold the bill under ARG_KEY_EBO; without arguments
        // getArguments() returns null and this line throws.
        keyEbo = (BillEbo) getArguments().getSerializable("ARG_KEY_EBO");

        // Called last so the base class already sees cgFunc, listPage and keyEbo.
        super.onCreate(savedInstanceState);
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
        // Asks the resource for the items of keyEbo limited to ids and casts the returned entity
        // to the item list.
        return (List<BillItemEbo>) getRsc().listBillItem4List500M16Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
        return new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo item = getItem(position);
                CgListItemInnerView listItemView = (CgListItemInnerView) convertView;
                if(convertView == null)
                    listItemView = new CgListItemInnerView<>(getContext(), getCgPage());
                listItemView.bindDataToUi(item);
                return listItemView;
            }
        };
    }
}
