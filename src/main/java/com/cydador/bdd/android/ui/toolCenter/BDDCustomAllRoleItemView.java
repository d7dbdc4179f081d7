/*
 * Shows one role's name as a row in a role chooser and marks it checked by showing or hiding an
 * indicator view. Its checked state lives only in that view's visibility, so a list driving
 * Checkable rows works through setChecked, isChecked and toggle. The name and indicator views are
 * bound by AndroidAnnotations from the layout, so they are null until binding has run.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.data.RoleData;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.bdd_510s_myrole_all_role_dialog_item_view)
public class BDDCustomAllRoleItemView extends RelativeLayout implements Checkable {

    @ViewById(R.id.bdd_510s_myrole_all_dialog_name)
    protected TextView mName;
    @ViewById(R.id.bdd_510s_myrole_all_dialog_selected)
    protected View isCheck;

    public BDDCustomAllRoleItemView(Context context) {
        super(context);
    }

    public void setData(RoleData entity){
        mName.setText(entity.getRoleName());
        mName.setTextColor(getResources().getColor(R.color.dialog_content));
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked){
            isCheck.setVisibility(VISIBLE);
        }else{
            isCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isChecked() {
        // The indicator's visibility is the only record of the state, so anything else that hides
        // the indicator also unchecks the row.
        return isCheck.getVisibility() == VISIBLE;
    }

    @Override
    public void toggle() {
        // INVISIBLE also counts as unchecked here, so toggling an INVISIBLE indicator makes it
        // VISIBLE.
        if (isCheck.getVisibility() == VISIBLE){
            isCheck.setVisibility(View.GONE);
        }else{
            isCheck.setVisibility(VISIBLE);
        }
    }
}
