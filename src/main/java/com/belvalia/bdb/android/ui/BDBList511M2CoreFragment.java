/*
 * Sets up a list screen for function 512M over bill items. onCreate looks up the function and its
 * list and query pages in appMeta, and the getters hand them to CgListFragment. The list is filled
 * through queryListDataBG, which calls the BDB512MRsc resource for a page of BillItemEbo. An
 * option is run through executeOptionApiBG, and onCreateNewAdapter draws each row with a
 * CgListItemInnerView built from the list page.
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
import com.belvalia.bdb.android.resource.BDB511MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class BDBList511M2CoreFragment extends CgListFragment<BillItemEbo,BDB511MRsc,BillItemQueryBean> {
    protected BDBApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    /**
     * appMeta is read here without a null check, so it must already be set when this runs. The
     * lookups come before super.onCreate, so the pages are set by the time the base setup can read
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.cgFunc = this.appMeta.getFunction("511M");
        this.listPage = this.cgFunc.getPage("List511M2");
        this.queryPage = this.cgFunc.getPage("Query511M1");

        super.onCreate(savedInstanceState);
    }

    @Override protected CgApp getAppMeta() { return this.appMeta; }

    @Override protected CgFunction getCgFunction() { return this.cgFunc; }

    @Override protected CgPage getQueryPage() { return this.queryPage; }

    @Override public CgPage getCgPage() { return this.listPage; }

    @Override
    protected Page<BillItemEbo> queryListDataBG(BillItemQueryBean queryBean, Ids queryOption) {
        // Calls the resource synchronously and returns only the entity of its response, which is
        // the Page itself.
        return getRsc().queryFromQuery511M1Sync(queryBean, queryOption).getEntity();
    }

    @Override
    public void executeOptionApiBG(int optionViewId, BillItemEbo item, Ids option) {
        // Only the pay option is acted on; any other view id does nothing.
        if (R.id.option_pay == optionViewId) {
            getRsc().payFromList511M2Sync(item, option);
        }
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page){
        return new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final BillItemEbo ebo = getItem(position);
                // A recycled row view is reused and only its data is bound again. A new view is
                // built only when there is none to recycle.
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if (itemView == null) {
                    itemView = new CgListItemInnerView<BillItemEbo>(getContext(), getCgPage());
                }

                itemView.bindDataToUi(ebo);
                return itemView;
            }
        };
    }
}
