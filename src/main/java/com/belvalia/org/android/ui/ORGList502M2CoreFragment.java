/*
 * List fragment for organization members. onCreate resolves function "502M" and its list page and
 * query page, and the getters hand them to the base list fragment. queryListDataBG fetches one
 * page of members from the resource. onCreateNewAdapter wraps that page's list in an adapter whose
 * rows are CgListItemInnerView instances built for the list page.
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
import com.belvalia.org.android.resource.ORG502MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class ORGList502M2CoreFragment extends CgListFragment<OrgMemberEbo, ORG502MRsc, OrgMemberQueryBean> {
    protected ORGApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage, listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups run before super.onCreate, so the getters already return the function and
        // pages while the base class sets itself up.
        cgFunc = appMeta.getFunction("502M");
        listPage = cgFunc.getPage("List502M2");
        queryPage = cgFunc.getPage("Query502M1");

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
    protected Page<OrgMemberEbo> queryListDataBG(OrgMemberQueryBean queryBean, Ids ids) {
        // The query bean and ids come in from the caller. Only the entity of the resource result,
        // a Page of members, is returned.
        return getRsc().queryFromQuery502M1Sync(queryBean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<OrgMemberEbo> onCreateNewAdapter(Page<OrgMemberEbo> list) {
        // Layout resource 0 is passed because getView is overridden and never inflates from that
        // id.
        return new ArrayAdapter<OrgMemberEbo>(getActivity(), 0, list.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                OrgMemberEbo ebo = getItem(position);

                // Any recycled view is a CgListItemInnerView, because getView returns only that
                // type.
                CgListItemInnerView view = (CgListItemInnerView) convertView;
                if (view == null)
                    view = new CgListItemInnerView(getContext(), getCgPage());

                // Data is bound on every call, so a recycled row shows the member at its new
                // position.
                view.bindDataToUi(ebo);
                return view;
            }
        };
    }
}
