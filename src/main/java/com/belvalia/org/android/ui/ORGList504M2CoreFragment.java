/*
 * Lists team records. It resolves its function and its list and query pages from the app metadata,
 * fetches a page of teams from the resource, and shows each team in a reusable list item view.
 * appMeta must be set before onCreate, because onCreate reads it straight away.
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
import com.belvalia.org.android.data.TeamEbo;
import com.belvalia.org.android.data.TeamQueryBean;
import com.belvalia.org.android.meta.ORGApp;
import com.belvalia.org.android.resource.ORG504MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class ORGList504M2CoreFragment extends CgListFragment<TeamEbo, ORG504MRsc, TeamQueryBean> {

    protected ORGApp appMeta;
    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the function and both pages are already set when the base
        // class's onCreate executes; a null appMeta here throws a NullPointerException.
        cgFunc = appMeta.getFunction("504M");
        listPage = cgFunc.getPage("List504M2");
        queryPage = cgFunc.getPage("Query504M1");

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
    protected Page<TeamEbo> queryListDataBG(TeamQueryBean qb, Ids orderByItem) {
        // Passes the query bean and sort ids straight to the resource and returns only the
        // response's entity.
        return getRsc().queryFromQuery504M1Sync(qb, orderByItem).getEntity();
    }

    @Override
    protected ArrayAdapter<TeamEbo> onCreateNewAdapter(Page<TeamEbo> listData) {
        // Layout id 0 is never inflated, because getView is overridden and builds its own rows.
        ArrayAdapter<TeamEbo> adapter = new ArrayAdapter<TeamEbo>(getActivity(), 0, listData.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TeamEbo ebo = getItem(position);
                // A recycled row is only rebound with the new team; a new item view is created
                // only when there is nothing to reuse.
                CgListItemInnerView listItemInnerView = (CgListItemInnerView) convertView;

                if (listItemInnerView == null) {
                    listItemInnerView = new CgListItemInnerView(getContext(), getCgPage());
                }

                listItemInnerView.bindDataToUi(ebo);
                return listItemInnerView;
            }
        };
        return adapter;
    }
}
