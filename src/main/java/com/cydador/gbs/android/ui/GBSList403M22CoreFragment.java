/*
 * Shows the order items of the EventEbo passed in the fragment's arguments under "ARG_KEY_EBO",
 * which is the key GBSList402M2Fragment puts on its order intent. onCreate reads function
 * "OrderItem4GBS403M" and its "List403M22" page from appMeta and keeps the event, and
 * queryChildListDataBG fetches that event's items one page at a time. Each item is shown in a
 * generic row built from the list page.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.OrderItemEbo;
import com.cydador.gbs.android.data.OrderItemQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBSOrderItem4GBS403MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

/**
 * Lists the order items of one event, using function OrderItem4GBS403M and its List403M22 page.
 */
public class GBSList403M22CoreFragment extends CgListFragment<OrderItemEbo, GBSOrderItem4GBS403MRsc, OrderItemQueryBean> {
    protected GBSApp appMeta;

    /**
     * The parent event whose items are listed; every fetch passes it to the resource.
     */
    private EventEbo keyEbo;
    private CgFunction cgFunc; //for OrderItem4GBS403M

    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must already be set when this runs, or the call fails.
        cgFunc = appMeta.getFunction("OrderItem4GBS403M");
        listPage = cgFunc.getPage("List403M22");
        // Needs arguments holding a serialized EventEbo under this key; a missing key leaves
        // keyEbo null, and a missing arguments bundle throws.
        keyEbo = (EventEbo) getArguments().getSerializable("ARG_KEY_EBO");
        // Runs last so the function, page and event are ready before the parent's setup.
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
    protected List<OrderItemEbo> queryChildListDataBG(Ids ids) {
        // Blocking call that lists the items of keyEbo for the given paging ids and unwraps the
        // result.
        return ((GBSOrderItem4GBS403MRsc) getRsc()).listOrderItem4List403M22Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<OrderItemEbo> onCreateNewAdapter(Page<OrderItemEbo> dataInPage) {
        // Resource id 0 is never used, because getView creates each row itself.
        return new ArrayAdapter<OrderItemEbo>(getActivity(), 0, dataInPage.getList()) {
            public View getView(int position, View convertView, ViewGroup parent) {
                OrderItemEbo data = getItem(position);
                // Recycled rows are assumed to be CgListItemInnerView instances from this adapter
                // and are reused after rebinding.
                CgListItemInnerView itemView = (CgListItemInnerView)convertView;

                if (null == itemView) {
                    itemView = new CgListItemInnerView<>(getContext(), getCgPage());
                }

                itemView.bindDataToUi(data);
                return itemView;
            }
        };
    }
}
