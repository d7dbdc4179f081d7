/*
 * Supplies each grid cell as a new colleague row, with the department hidden, bound to that cell's
 * member.
 */
package com.belvalia.org.android.ui;

import android.view.View;

import com.belvalia.org.android.data.OrgMemberEbo;

public class ORGGrid504M11Fragment extends ORGGrid504M11CoreFragment {

    @Override
    protected View getCustomGridItem(OrgMemberEbo objToDisplayInCell) {
        // A new view is built for every cell; no view is reused.
        ORG504ColleaguesItemView itemView = ORG504ColleaguesItemView_.build(getActivity());
        itemView.bindDataToUI(objToDisplayInCell);

        return itemView;
    }
}
