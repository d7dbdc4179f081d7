/*
 * Specialises the List102M2 list: rows are PALList102M2ItemView instead of the generic inner view,
 * the list has no divider, data comes from PAL102MRsc's 102M menu call, and tapping a row opens
 * the view button's next page with the row's empPayrollOid.
 */
package com.belvalia.pal.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.pal.android.data.EmpPayrollEbo;
import com.belvalia.pal.android.data.EmpPayrollQueryBean;
import com.belvalia.pal.android.resource.PAL102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.io.Serializable;

public class PALList102M2Fragment extends PALList102M2CoreFragment {
    @Override
    protected void setListDivider() {
        // Does nothing while pdrListView is null.
        if (pdrListView != null) {
            pdrListView.setDivider(null);
        }
    }

    @Override
    protected ArrayAdapter<EmpPayrollEbo> onCreateNewAdapter(Page<EmpPayrollEbo> dataPage) {
        return new ArrayAdapter<EmpPayrollEbo>(getActivity(), 0, dataPage.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EmpPayrollEbo data = getItem(position);

                // A non-null convertView is reused; otherwise a row is made through
                // PALList102M2ItemView_.build rather than the constructor.
                PALList102M2ItemView view = (PALList102M2ItemView) convertView;
                if (view == null) {
                    view = PALList102M2ItemView_.build(getActivity());
                }

                view.initUI(data);
                return view;
            }
        };
    }

    @Override
    protected void onListItemSelect(EmpPayrollEbo ebo) {
        CgButton viewButton = getCgPage().getViewButton();
        // Without a view button or a target page id there is no page to open, so the selection is
        // ignored.
        if (viewButton == null || viewButton.getNextPageId() == null) {
            return;
        }
        Intent data = new Intent();
        // A null entity still opens the page, with an empty string as the id; the cast lets both
        // branches use the Serializable overload of putExtra.
        data.putExtra("empPayrollOid", (ebo != null ? (Serializable) ebo.empPayrollOid : ""));
        if (viewButton.getQueryFields() != null) {
            data.putStringArrayListExtra("ARG_QUERY_FIELDS", viewButton.getQueryFields());
        }
        getCgContext().goToNextPage(this, viewButton.getNextPage(), data, 0);
    }

    @Override
    protected Page<EmpPayrollEbo> queryListDataBG(EmpPayrollQueryBean queryObj, Ids ids){
        // The cast expects getRsc to return a PAL102MRsc; the raw Page cast skips any generic
        // check on the entity's element type.
        PAL102MRsc rsc = (PAL102MRsc) getRsc();
        return (Page) rsc.execute102MFromMenuSync(queryObj, ids).getEntity();
    }

}
