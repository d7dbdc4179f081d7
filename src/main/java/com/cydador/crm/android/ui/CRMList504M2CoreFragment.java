/*
 * Drives the "504M" list screen. onCreate looks up the List504M2 and Query504M1 pages from
 * appMeta, and the getters expose them to CgListFragment. queryListDataBG fetches a Page of
 * ActivityEbo through the resource, and executeOptionApiBG turns the selected rows into encrypted
 * ids for a batch delete. Rows are rendered with CgListItemInnerView.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.crm.R;
import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ActivityQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRM504MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

public class CRMList504M2CoreFragment extends CgListFragment<ActivityEbo, CRM504MRsc, ActivityQueryBean> {

    /**
     * Must be assigned before onCreate runs, because onCreate dereferences it.
     */
    protected CRMApp appMeta;

    private CgFunction cgFunc;

    private CgPage listPage;

    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initialize the LIST page
        cgFunc = appMeta.getFunction("504M");
        // Looked up before super.onCreate, so getCgPage and getQueryPage already return these
        // pages when the parent's onCreate executes.
        listPage = cgFunc.getPage("List504M2");
        queryPage = cgFunc.getPage("Query504M1");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    protected CgPage getQueryPage() {
        return this.queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return this.listPage;
    }

    @Override
    protected Page<ActivityEbo> queryListDataBG(ActivityQueryBean query, Ids pagination) {
        // Blocks on the synchronous resource call and returns only the entity of the response.
        return getRsc().queryFromQuery504M1Sync(query, pagination).getEntity();
    }

    @Override
    public void executeOptionApiBG(int optionId, List<ActivityEbo> eboList, Ids pagination) {
        // One id per selected row, in list order; for example, two selected rows give a
        // two-element oids array, and an empty selection gives an empty one.
        final List<String> oidList = new ArrayList<String>();
        for (final ActivityEbo ebo : eboList) {
            oidList.add(ebo.actOidEnc);
        }

        final String[] oids = oidList.toArray(new String[0]);

        // Only option_deletebb issues a request; any other option id returns without calling the
        // resource.
        if (R.id.option_deletebb == optionId) {
            final BatchArgData<String> actOids = new BatchArgData<String>();
            actOids.setEncKeyItems(oids);
            getRsc().deleteBbFromList504M2Sync(actOids, pagination);
        }
    }

    @Override
    protected ArrayAdapter<ActivityEbo> onCreateNewAdapter(Page<ActivityEbo> page) {
        return new ArrayAdapter<ActivityEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ActivityEbo ebo = getItem(position);
                CgListItemInnerView itemView = (CgListItemInnerView)convertView;
                // A row is created for the list page only when there is no recycled view;
                // otherwise the old row is rebound with the new ebo.
                if (itemView == null) {
                    itemView = new CgListItemInnerView<>(getContext(), getCgPage());
                }

                itemView.bindDataToUi(ebo);
                return itemView;
            }
        };
    }
}
