/*
 * Lists organisation members for function "503M". onCreate resolves that function and its list and
 * query pages from appMeta, and the getters hand them to CgListFragment. queryListDataBG fetches a
 * page through the resource's Query503M1 call. The adapter shows each member in a
 * CgListItemInnerView built from the list page.
 */
package com.belvalia.org.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.OrgMemberQueryBean;
import com.belvalia.org.android.meta.ORGApp;
import com.belvalia.org.android.resource.ORG503MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class ORGList503M2CoreFragment extends CgListFragment<OrgMemberEbo, ORG503MRsc, OrgMemberQueryBean> {

    /**
     * Not assigned in this class; it must be set before onCreate, which dereferences it at once.
     */
    protected ORGApp appMeta;

    private CgFunction cgFunc;

    private CgPage listPage;

    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate so the page getters already return values while the base
        // class creates itself.
        cgFunc  = appMeta.getFunction("503M");
        listPage = cgFunc.getPage("List503M2");
        queryPage = cgFunc.getPage("Query503M1");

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
    protected Page<OrgMemberEbo> queryListDataBG(OrgMemberQueryBean queryFilter, Ids selectedFilterIds) {
        // Calls the synchronous resource query with the current filter and selected ids, and
        // unwraps the returned page.
        return getRsc().queryFromQuery503M1Sync(queryFilter,selectedFilterIds).getEntity();
    }

    @Override
    protected ArrayAdapter<OrgMemberEbo> onCreateNewAdapter(Page<OrgMemberEbo> pageData) {
        // Resource id 0 is never inflated, because getView supplies every row.
        return new ArrayAdapter<OrgMemberEbo>(this.getActivity(), 0, pageData.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                OrgMemberEbo item = this.getItem(position);
                CgListItemInnerView view = (CgListItemInnerView)convertView;
                //Create a new one
                if(null == view) view = new CgListItemInnerView(this.getContext(), getCgPage());
                view.bindDataToUi(item);

                return view;
            }
        };
    }
}
