/*
 * Binds a colleague row through the parent class, then hides its department text.
 */
package com.belvalia.org.android.ui;

import android.content.Context;
import android.view.View;

import com.belvalia.org.android.data.OrgMemberEbo;

public class ORG504ColleaguesItemView extends ORGColleaguesItemView {

    public ORG504ColleaguesItemView(Context context) {
        super(context);
    }

    @Override
    public void bindDataToUI(OrgMemberEbo obj) {
        super.bindDataToUI(obj);

        // This runs after the parent has set the department text, so the row shows only photo and
        // name.
        department.setVisibility(View.GONE);
    }
}
