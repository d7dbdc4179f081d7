/*
 * Approver field built on CgMemberSuggestView. After the parent styles the view, it labels the
 * left side with the Manual assign type and shows the bottom line. It also hides the popup icon,
 * clears the hint and sets info text that depends on the app type. A click notifies an optional
 * listener, then opens the suggest dialog.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.ralvovo.ama.util.AppType;
import com.solrotor.abs.R;
import com.solrotor.abs.android.data.EformAssignTypeEnum;

public class CgEformSuggestView extends CgMemberSuggestView implements View.OnClickListener {

    public interface SuggestOnClickListener {
        public void suggestOnClick();
    }

    private SuggestOnClickListener suggestOnClickListener;

    public CgEformSuggestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);

        initView();

        getTextView().setHint(null);

        //Buddydo设定提示语为设定审批人 W设定流程节点联系人
        if (AppType.isBuddyType(context)) {
            setInfo(getResources().getString(R.string.abs_system_common_info_chooseApprover));
        } else {
            setInfo(getResources().getString(R.string.abs_system_common_info_chooseApproverW));
        }
    }

    private void initView() {
        getLeftLabel().setText(EformAssignTypeEnum.Manual.toString(getContext()));
        setBottomLineVisibility(true);
        setDisplayPopupIcon(false);
        // This style comes from the codegen R class, not the abs R imported for the strings.
        setLeftLabelTextStyle(com.belvalia.codegen.R.style.cg_detail_lable);
    }

    public void setSuggestOnClickListener(SuggestOnClickListener suggestOnClickListener) {
        this.suggestOnClickListener = suggestOnClickListener;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before the dialog opens; without a listener the dialog still opens.
        if (suggestOnClickListener != null) {
            suggestOnClickListener.suggestOnClick();
        }
        loadSuggestDialog();
    }

}
