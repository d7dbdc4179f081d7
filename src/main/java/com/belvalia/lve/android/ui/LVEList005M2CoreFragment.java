/*
 * Shows leave types as a list page for function "005M". It resolves the function and its list and
 * query pages from the app metadata before the base onCreate, and exposes them through the getters
 * the generic list base class calls. Each page of rows is loaded through the 005M resource, and
 * each row is drawn with an inner list item view built from the list page. appMeta must be
 * assigned before onCreate runs.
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
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.lve.android.data.LeaveTypeEbo;
import com.belvalia.lve.android.data.LeaveTypeQueryBean;
import com.belvalia.lve.android.meta.LVEApp;
import com.belvalia.lve.android.resource.LVE005MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class LVEList005M2CoreFragment extends
        CgListFragment<LeaveTypeEbo, LVE005MRsc, LeaveTypeQueryBean> {

    protected LVEApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("005M");
        listPage = cgFunc.getPage("List005M2");
        queryPage = cgFunc.getPage("Query005M1");

        // Resolving the pages first means the getters already return them if the base class reads
        // them during its own creation.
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
    protected Page<LeaveTypeEbo> queryListDataBG(LeaveTypeQueryBean qb, Ids exclusiveIds) {
        // Executes the resource's synchronous query with the bean and the ids to exclude, and
        // returns the page held in the response entity.
        return getRsc().queryFromQuery005M1Sync(qb, exclusiveIds).getEntity();
    }

    @Override
    protected ArrayAdapter<LeaveTypeEbo> onCreateNewAdapter(Page<LeaveTypeEbo> page) {
        return new ArrayAdapter<LeaveTypeEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                LeaveTypeEbo ebo = getItem(position);

                // The cast is raw, so a recycled row is accepted for any item type and simply
                // rebound.
                CgListItemInnerView listItemView = (CgListItemInnerView) convertView;
                if (null == listItemView) {

                    // A new row is built from getCgPage(), the list page, so its layout follows
                    // that page's fields; this is needed only when there is no recycled view.
                    listItemView = new CgListItemInnerView<>(getContext(), getCgPage());
                }
                // Binding happens for new and reused rows alike, so each row shows the item at its
                // current position.
                listItemView.bindDataToUi(ebo);

                return listItemView;
            }
        };
    }


}
