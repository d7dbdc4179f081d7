/*
 * List page for contacts under function 101M: it resolves the List101M2 list page and Query101M1
 * query page, loads a page of ContactEbo through queryFromQuery101M1Sync, and runs batch delete on
 * the selected rows. Each row is drawn by a CgListItemInnerView built from the list page's
 * metadata and reused when the list recycles a row.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.fpk.R;
import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK101MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

public class FPKList101M2CoreFragment extends CgListFragment<ContactEbo, FPK101MRsc, ContactQueryBean> {
    protected FPKApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the create and grid fragments, the lookups run before super.onCreate, so
        // getCgPage and getQueryPage already return the pages if the base class calls them while
        // it creates.
        cgFunc = appMeta.getFunction("101M");
        listPage = cgFunc.getPage("List101M2");
        queryPage = cgFunc.getPage("Query101M1");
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
    protected Page<ContactEbo> queryListDataBG(ContactQueryBean queryBean,
            Ids sharedPrefIds) {
        return getRsc().queryFromQuery101M1Sync(queryBean, sharedPrefIds).getEntity();
    }

    @Override
    public void executeOptionApiBG(int optionItemId, List<ContactEbo> eboList, Ids sharedPrefIds) {
        // Collects the encoded key of each selected contact in list order; two selected rows give
        // a two-element key array.
        List<String> items = new ArrayList<>();
        for(ContactEbo item : eboList){
            items.add(item.contactOidEnc);
        }
        String[] selectedData = items.toArray(new String[0]);

        //batch delete

        if(R.id.option_deletebb == optionItemId){
            BatchArgData<String> batchArgData = new BatchArgData<>();
            batchArgData.setEncKeyItems(selectedData);
            getRsc().deleteBbFromList101M2Sync(batchArgData, sharedPrefIds);
        }
    }


    @Override
    protected ArrayAdapter<ContactEbo> onCreateNewAdapter(Page<ContactEbo> page) {
        //--overwrite for custom item view
        return new ArrayAdapter<ContactEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View contactListItem, ViewGroup parent) {
                ContactEbo item = getItem(position);

                CgListItemInnerView itemView = (CgListItemInnerView) contactListItem;
                // A recycled row is reused and only a null one gets a new view; every row is
                // rebound so it shows the item at its current position.
                if (itemView == null) {
                    itemView = new CgListItemInnerView<>(getContext(), getCgPage());
                }
                itemView.bindDataToUi(item);
                return itemView;
            }
        };
    }



}
