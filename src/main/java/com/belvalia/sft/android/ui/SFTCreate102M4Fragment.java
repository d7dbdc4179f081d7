/*
 * Adds member selection to the shift-type create screen. goSelectMemberList opens the member
 * picker with the current selection. onActivityResult copies the returned uids into selectList and
 * refreshes the photo strip, hint and count label. saveEntityBG attaches selectList to the entity
 * before the base class saves it, and isCustomViewDataDirty reports unsaved changes once a uid has
 * been chosen.
 */
package com.belvalia.sft.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SFTCreate102M4Fragment extends SFTCreate102M4CoreFragment {

    protected TextView selectHintMsg;

    protected SFTMemberPhotoView photoView;

    protected TextView leftLabelTv;

    /**
     * Selected member uids; the contents are replaced on each handled picker result, and the list
     * is handed by reference to the saved entity.
     */
    private ArrayList<String> selectList = new ArrayList<String>();

    @Override
    protected void bindDataToUI(ShiftTypeEbo ebo, Map<String, List<?>> mtMap, View view) {
        super.bindDataToUI(ebo, mtMap, view);

        // Starts with a count of zero, with the span colored red from the opening parenthesis to
        // the end, that is "(0)".
        String labelStr = getString(R.string.sft_create102m4_label_memberUidList)
                + " (0)";
        SpannableStringBuilder sb = new SpannableStringBuilder(labelStr);

        // Make the font color of string in the brackets red
        sb.setSpan(new ForegroundColorSpan(Color.RED), labelStr.indexOf('('),
                labelStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        leftLabelTv.setText(sb);
        selectHintMsg.setText(getString(R.string.abs_system_common_hint_choose).concat(getString(R.string.sft_create102m4_label_memberUidList)));
    }

    protected void goSelectMemberList() {
        Bundle bundle = new Bundle();
        // The picker receives the tenant id, all-member mode, and the current selection.
        bundle.putString("tid", getCgContext().getTenantId());
        bundle.putBoolean("isAllMember", true);
        bundle.putStringArrayList("selectUidList", selectList);
        SFTSelectMemberFragment.starter(getActivity(), bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with request code 315, RESULT_OK and non-null data is handled; any other
        // result leaves the selection and labels untouched.
        if (requestCode == 315) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                ArrayList<String> resultUidList = (ArrayList<String>) data.getSerializableExtra("KEY_EXTRA_UID_LIST");

                // A non-empty result replaces the selection and shows the photos; an empty one
                // clears both and brings the hint back.
                if(!resultUidList.isEmpty()){
                    selectList.clear();
                    selectList.addAll(resultUidList);

                    selectHintMsg.setVisibility(View.GONE);
                    photoView.initUI(resultUidList);

                }else{
                    selectHintMsg.setVisibility(View.VISIBLE);
                    selectList.clear();
                    photoView.removeViews();
                }

                // The label count follows the result size: three uids give " (3)", colored gray
                // #666666, while zero keeps the red "(0)" from the first bind.
                String labelStr = !resultUidList.isEmpty() ? getString(R.string.sft_create102m4_label_memberUidList) + " (" + resultUidList.size() + ")"
                        : getString(R.string.sft_create102m4_label_memberUidList) + " (0)";

                SpannableStringBuilder sb = new SpannableStringBuilder(labelStr);

                if (resultUidList.isEmpty() || resultUidList.size() == 0) {
                    // Make the font color of string in the brackets red
                    sb.setSpan(new ForegroundColorSpan(Color.RED), labelStr.indexOf('('),
                            labelStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    // Make the font color of string in the brackets #666666
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), labelStr.indexOf('('),
                            labelStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                leftLabelTv.setText(sb);
            }
        }
    }

    @Override
    protected RestResult<ShiftTypeEbo> saveEntityBG(ShiftTypeEbo ebo, Ids ids) {

        if (null != ebo) {
            // set selected member uid list
            ebo.memberUidList = selectList;
        }

        return super.saveEntityBG(ebo, ids);
    }

    @Override
    protected boolean isCustomViewDataDirty() {

        // merge all UIDs together to show the difference
        StringBuilder sb = new StringBuilder();
        // Concatenating the uids makes the check true when at least one non-empty uid is selected;
        // an empty list gives an empty string and false.
        if (selectList != null && selectList.size() > 0) {
            for (String uid : selectList) {
                sb.append(uid);
            }
        }
        return !StringUtil.isEmpty(sb.toString());
    }
}
