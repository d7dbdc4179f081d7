/*
 * A list row that shows one BDD856AssignMembersSingleData entry with a photo or letter avatar, a
 * name and a check mark. update binds the row to a position and item, and a click flips the check
 * mark and reports the position, item and new state to the listener. mPhoto, mName and mChoice
 * must be assigned before update runs.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.CgViewUtils;
import com.ralvovo.ama.widget.RoundedImageView;

public class BDD856AssignMembersSingleItemView extends RelativeLayout implements SelectOptionItemView {

    protected RoundedImageView mPhoto;
    protected TextView mName;
    protected View mChoice;

    private OnCheckedChangeListener listener;

    /**
     * Stays -1 until update binds the row.
     */
    private int position = -1;

    private BDD856AssignMembersSingleData bdd856AssignMembersSingleData;

    private boolean mChecked;

    public BDD856AssignMembersSingleItemView(Context context){
        super(context);
    }

    public void onItemClicked(){
        // With no listener a click is ignored and the check state does not change.
        if(listener == null)
            return;
        // The new state is reported, so a click on an unchecked row calls
        // onCheckedChanged(position, data, true).
        setItemChecked(!mChecked);
        listener.onCheckedChanged(position, bdd856AssignMembersSingleData, mChecked);
    }

    @Override
    public void setListener(OnCheckedChangeListener listener){
        this.listener = listener;
    }

    @Override
    public void update(int position, SelectOptionItem item){
        this.position = position;
        // An item of another type leaves the previously bound data in place.
        if(item instanceof BDD856AssignMembersSingleData) {
            this.bdd856AssignMembersSingleData = (BDD856AssignMembersSingleData) item;
        }
        // The check state comes from the item on every update, so a reused row shows the item's
        // state rather than earlier clicks.
        setItemChecked(this.bdd856AssignMembersSingleData.isSelected());
        mName.setText(this.bdd856AssignMembersSingleData.getName());
        CgViewUtils.setMemberPhotoOrLetterAvatar(mPhoto, bdd856AssignMembersSingleData.getUid(), bdd856AssignMembersSingleData.getDid(), bdd856AssignMembersSingleData.getName(), true);
    }

    private void setItemChecked(boolean checked) {
        mChecked = checked;
        // The state is shown only through the background drawable of mChoice.
        mChoice.setBackgroundResource(checked ? R.drawable.checkbox_active : R.drawable.checkbox);
    }
}
