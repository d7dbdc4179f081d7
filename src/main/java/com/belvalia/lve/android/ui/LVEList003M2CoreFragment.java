/*
 * Shows leave requests as a list page for function "003M". On creation it looks up the function
 * and its list and query pages in the app metadata, and the generic list base class reads them
 * through the overridden getters. Each page of rows is fetched through the 003M resource, and
 * every row is drawn with a common e-form item view. The appMeta field must already be set when
 * onCreate runs; the generated subclass assigns it in its init step.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE003MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class LVEList003M2CoreFragment extends
        CgListFragment<LeaveReqEbo, LVE003MRsc, LeaveReqQueryBean> {

    /**
     * Dereferenced at the start of onCreate, so it must be non-null by then.
     */
    protected LVEApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("003M");
        listPage = cgFunc.getPage("List003M2");
        queryPage = cgFunc.getPage("Query003M1");

        // The function and pages are resolved before the base onCreate, so the getters below
        // already return them if the base class reads them during its own creation.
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
    protected Page<LeaveReqEbo> queryListDataBG(LeaveReqQueryBean qb, Ids exclusiveIds) {
        // Runs the resource's synchronous query with the query bean and the ids to exclude, then
        // unwraps the page from the response entity.
        return getRsc().queryFromQuery003M1Sync(qb, exclusiveIds).getEntity();
    }

    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> page) {
        // Layout resource 0 is never inflated, because getView below builds or reuses its own row
        // view.
        return new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                LeaveReqEbo ebo = getItem(position);

                // A recycled row is reused as is and rebound below, so its fields are overwritten
                // with the item at the new position.
                CgEformListItemCommonView listItemView = (CgEformListItemCommonView) convertView;
                if (null == listItemView) {

                    listItemView = CgEformListItemCommonView_.build(getActivity());
                }

                listItemView.bindData(ebo);
                listItemView.setPageFieldValue(listPage.getAllField(), ebo);

                return listItemView;
            }
        };
    }
}
