/*
 * List fragment for the bill items of function 513M. It resolves its function and page metadata by
 * code and fetches item pages through the resource's Query513M1 call. It also runs the unpay
 * option on an item and draws each row with a generic inner view driven by the List513M2 page
 * metadata.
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
import com.belvalia.bdb.android.resource.BDB513MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class BDBList513M2CoreFragment extends CgListFragment<BillItemEbo, BDB513MRsc, BillItemQueryBean> {
    /**
     * Must already be set when onCreate runs, because onCreate dereferences it at once;
     * BDBList513M2CoreFragment_ assigns it in init_.
     */
    protected BDBApp appMeta;

    private CgFunction cgFunc;

    private CgPage listPage;

    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups happen before super.onCreate, so the getters below already hold their values
        // while the parent's onCreate runs; a code missing from the metadata would make the page
        // lookups fail on a null function.
        this.cgFunc = appMeta.getFunction("513M");
        listPage = cgFunc.getPage("List513M2");
        queryPage = cgFunc.getPage("Query513M1");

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
        return this.listPage;
    }
    
    @Override
    protected Page<BillItemEbo> queryListDataBG(BillItemQueryBean query, Ids ids) {
        // Blocks on the synchronous query, so it belongs on a background thread. The response
        // entity is cast to a page of items.
        return (Page<BillItemEbo>) getRsc().queryFromQuery513M1Sync(query, ids).getEntity();
    }

    @Override
    public void executeOptionApiBG(int checkedMenuId, BillItemEbo ebo,
                                   Ids options) {
        // Only option_unpay triggers a call; any other menu id is silently ignored.
        if (R.id.option_unpay == checkedMenuId) {
            getRsc().unpayFromList513M2Sync(ebo, options);
        }
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
        final Page<BillItemEbo> FINAL_PAGE_DATA = page;
        return new ArrayAdapter<BillItemEbo>(this.getActivity(), 0, FINAL_PAGE_DATA.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final BillItemEbo ebo = this.getItem(position);

                // A recycled row is reused. A new inner view is built from the List513M2 page
                // metadata only when none is passed, and bindDataToUi then fills it with the item
                // at this position.
                CgListItemInnerView<BillItemEbo> listItem = 
                        (CgListItemInnerView<BillItemEbo>) convertView;
                if (listItem == null) {
                    listItem = new CgListItemInnerView<BillItemEbo>(getContext(), BDBList513M2CoreFragment.this.getCgPage());
                }
                listItem.bindDataToUi(ebo);
                return listItem;
            }
        };
    }
}
