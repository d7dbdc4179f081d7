/*
 * Shows the EventItemEbo children of one EventEbo for function "EventItem4GBS312M". onCreate reads
 * the parent record from the fragment arguments, queryChildListDataBG loads its items page by page
 * through the resource, and onCreateNewAdapter renders them as rows of the List312M7 page. appMeta
 * must be set before onCreate runs, because it is read before super.onCreate.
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
import com.cydador.gbs.android.data.EventItemEbo;
import com.cydador.gbs.android.data.EventItemQueryBean;
import com.cydador.gbs.android.meta.GBSApp;
import com.cydador.gbs.android.resource.GBSEventItem4GBS312MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class GBSList312M7CoreFragment extends CgListFragment<EventItemEbo, GBSEventItem4GBS312MRsc, EventItemQueryBean> {

    protected GBSApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private EventEbo keyEbo;
    private CgPage queryPage;

   /**
    * The arguments must carry a Serializable EventEbo under "ARG_KEY_EBO". Both that record and
    * listPage are set before super.onCreate, so every load the parent starts can use them.
    */
   public void onCreate(Bundle savedInstanceState) {
       cgFunc = appMeta.getFunction("EventItem4GBS312M");
       listPage = cgFunc.getPage("List312M7");
       keyEbo = (EventEbo)getArguments().getSerializable("ARG_KEY_EBO");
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

    /**
     * Lists only the items that belong to keyEbo. The paging ids choose which slice comes back,
     * and the response entity is returned as a plain list.
     */
    protected List<EventItemEbo> queryChildListDataBG(Ids pagingIds) {
        return getRsc().listEventItem4List312M7Sync(keyEbo, pagingIds).getEntity();
    }

    protected ArrayAdapter<EventItemEbo> onCreateNewAdapter(Page<EventItemEbo> page) {
        // Resource id 0 is not inflated, since getView below creates each row itself from
        // listPage.
        return new ArrayAdapter<EventItemEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final EventItemEbo eventItem = getItem(position);

                // convertView is null or a row this adapter made earlier, so the raw cast holds.
                // Reused rows are rebound to the current item, so nothing from their old position
                // stays visible.
                CgListItemInnerView view = (CgListItemInnerView) convertView;
                if (view==null) {
                    view = new CgListItemInnerView<EventItemEbo>(getContext(), getCgPage());
                }
                view.bindDataToUi(eventItem);
                return view;
            }
        };
    }

    @Override
    public CgPage getCgPage() {
        return listPage;
    }
}
