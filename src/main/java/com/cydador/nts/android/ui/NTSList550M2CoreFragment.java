/*
 * Fills in the hooks of CgListFragment to show a list of PostEbo items found by a query. onCreate
 * looks up the function "550M" and its pages "List550M2" and "Query550M1" from appMeta, and the
 * getters hand those objects back to the superclass. queryListDataBG fetches one Page of entities
 * through the resource, and onCreateNewAdapter wraps that page's list in an adapter whose rows are
 * CgListItemInnerView instances built from the list page. appMeta must already be set when
 * onCreate runs, because onCreate dereferences it straight away.
 */
package com.cydador.nts.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostQueryBean;
import com.cydador.nts.android.meta.NTSApp;
import com.cydador.nts.android.resource.NTS550MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class NTSList550M2CoreFragment extends CgListFragment<PostEbo, NTS550MRsc, PostQueryBean> {

    /**
     * Not assigned in this class, so a subclass or injector must set it before onCreate runs.
     */
    protected NTSApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lookups run before super.onCreate, so the getters below already return non-null
        // values while the superclass's onCreate is running.
        this.cgFunc = appMeta.getFunction("550M");
        this.listPage = this.cgFunc.getPage("List550M2");
        this.queryPage = this.cgFunc.getPage("Query550M1");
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
    protected Page<PostEbo> queryListDataBG(PostQueryBean queryBean, Ids ids) {
        // Unwraps the response and returns only its entity, which is the Page holding the items
        // and whatever paging data the Page type carries.
        Page<PostEbo> page = getRsc().queryFromQuery550M1Sync(queryBean, ids).getEntity();
        return page;
    }

    @Override
    protected ArrayAdapter<PostEbo> onCreateNewAdapter(Page<PostEbo> page) {
        // The layout resource id 0 is never inflated, because getView below builds every row
        // itself instead of using the default ArrayAdapter row.
        ArrayAdapter<PostEbo> adapter = new ArrayAdapter<PostEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                PostEbo entity = getItem(position);
                // The cast assumes every recycled view came from this adapter, so it is always a
                // CgListItemInnerView.
                CgListItemInnerView itemView = (CgListItemInnerView)convertView;
                // A new row is created only when there is no view to reuse, and it takes its
                // layout from the list page's metadata.
                if (null == itemView) {
                    itemView = new CgListItemInnerView(this.getContext(), getCgPage());
                }
                // Binding runs on both new and recycled rows, so a reused row never keeps the
                // previous item's data.
                itemView.bindDataToUi(entity);
                return itemView;
            }
        };
        return adapter;
    }
}
