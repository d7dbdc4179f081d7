/*
 * Sets up a list screen for function 512M over bill items. onCreate resolves the function and its
 * list and query page metadata from appMeta, and the getters hand these to CgListFragment. Data
 * for the list comes from queryListDataBG through the BDB512MRsc resource. Options run through
 * executeOptionApiBG, and onCreateNewAdapter draws each row with a CgListItemInnerView built from
 * the list page.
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
import com.belvalia.bdb.android.resource.BDB512MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class BDBList512M2CoreFragment extends CgListFragment<BillItemEbo,BDB512MRsc,BillItemQueryBean> {
    protected BDBApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    /**
     * appMeta must already be set when this runs, since it is read without a check. The lookups
     * come before super.onCreate, so the pages are in place whenever the base setup reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.cgFunc = this.appMeta.getFunction("512M");
        this.listPage = this.cgFunc.getPage("List512M2");
        this.queryPage = this.cgFunc.getPage("Query512M1");

        super.onCreate(savedInstanceState);
    }

    @Override protected CgApp getAppMeta() { return this.appMeta; }

    @Override protected CgFunction getCgFunction() { return this.cgFunc; }

    @Override protected CgPage getQueryPage() { return this.queryPage; }

    @Override public CgPage getCgPage() { return this.listPage; }

    @Override
    protected Page<BillItemEbo> queryListDataBG(BillItemQueryBean queryBean, Ids queryOption) {
        // Calls the resource synchronously and returns just the entity of its response, which is
        // the Page itself.
        return getRsc().queryFromQuery512M1Sync(queryBean, queryOption).getEntity();
    }

    @Override
    public void executeOptionApiBG(int optionViewId, BillItemEbo item, Ids option) {
        // Only the unreceive option is handled; any other view id does nothing.
        if (R.id.option_unreceive == optionViewId) {
            getRsc().unreceiveFromList512M2Sync(item, option);
        }
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page){
        return new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final BillItemEbo ebo = getItem(position);
                // A recycled row view is reused with only its data bound again. A new view is
                // created only when no view is passed in to recycle.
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
