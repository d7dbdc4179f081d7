/*
 * Extends the shift-type update page with a member picker. The loaded entity's member uids are
 * copied into selectList and shown as photos with a counted, coloured label, and a concatenated
 * snapshot is kept so later edits can be detected. Selections come back through onActivityResult,
 * which replaces selectList and redraws the same widgets. Saving first asks for confirmation, then
 * writes selectList into the entity before the parent's save request.
 */
package com.belvalia.sft.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SFTUpdate102M5Fragment extends SFTUpdate102M5CoreFragment {

    /**
     * The current member uids, and the one list passed to the picker and written into the entity
     * on save.
     */
    private ArrayList<String> selectList = new ArrayList<>();

    /**
     * Concatenation of selectList taken at the last bind; isCustomViewDataDirty compares against
     * it, and onActivityResult does not refresh it, so a changed selection reads as dirty until
     * the next bind.
     */
    private String changeCode = "";

    protected SFTMemberPhotoView photoView;
    protected TextView selectHintMsg;
    protected TextView leftLabelTv;

    @Override
    protected void bindDataToUI(ShiftTypeEbo entity, Map<String, List<?>> dropdownSources, View customView) {
        // The parent binds the standard fields first; a null entity stops here, leaving
        // selectList, the photos and the label as they were.
        super.bindDataToUI(entity, dropdownSources, customView);
        if (entity == null) {
            return;
        }

        String memberStrTemp = getString(R.string.sft_update102m5_label_memberUidList);

        if (null != entity.memberUidList && entity.memberUidList.size() > 0) {
            selectList.clear();
            selectList.addAll(entity.memberUidList);
            selectHintMsg.setVisibility(View.GONE);
            int sizeAll = entity.memberUidList.size();
            photoView.initUI(entity.memberUidList);

            // The count is appended in brackets, for example "Members" with three uids becomes
            // "Members (3)".
            memberStrTemp = memberStrTemp+" ("+sizeAll+")";
        } else {
            selectHintMsg.setVisibility(View.VISIBLE);
            selectList.clear();
            photoView.removeViews();

            memberStrTemp = memberStrTemp+" (0)";
            selectHintMsg.setText(getString(R.string.abs_system_common_hint_choose).concat(getString(R.string.sft_update102m5_label_memberUidList)));
        }

        SpannableStringBuilder memberTextStyle = new SpannableStringBuilder(memberStrTemp);
        // The coloured span starts at the first '(' in the string, so a label that already
        // contains '(' would be coloured from that earlier point; for "Members (3)" it covers
        // "(3)" through the end.
        int memberStrStart = memberStrTemp.indexOf('(');
        int memberStrEnd = memberStrTemp.length();
        if (null != entity.memberUidList
                && entity.memberUidList.size() > 0) {
            // Grey when members exist and red when the list is empty or null, so an empty
            // selection stands out.
            memberTextStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), memberStrStart, memberStrEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            memberTextStyle.setSpan(new ForegroundColorSpan(Color.RED), memberStrStart, memberStrEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        leftLabelTv.setText(memberTextStyle);

        // Runs after selectList has been refilled, so the snapshot matches exactly what was just
        // displayed.
        initChangeCode();
    }

    /**
     * Joins the uids with no separator, for example ["u1","u2"] gives "u1u2"; an empty list gives
     * an empty snapshot.
     */
    private void initChangeCode() {
        StringBuilder builder = new StringBuilder();

        if (null != selectList && selectList.size() > 0) {

            for (String pd : selectList) {
                builder.append(pd);
            }
        }
        this.changeCode = builder.toString();
    }

    protected void goSelectMemberList() {
        Bundle bundle = new Bundle();
        bundle.putString("tid", getCgContext().getTenantId());
        bundle.putBoolean("isAllMember", true);
        // Puts the live selectList into the bundle, along with the tenant id and isAllMember set
        // to true.
        bundle.putStringArrayList("selectUidList", selectList);
        SFTSelectMemberFragment.starter(getActivity(), bundle);
    }

    @Override
    protected RestResult<ShiftTypeEbo> saveEntityBG(ShiftTypeEbo ebo, Ids ids) {
        // The entity is given the same list object as selectList before the parent sends it
        // through the update resource call.
        ebo.memberUidList = selectList;
        return super.saveEntityBG(ebo, ids);
    }

    @Override
    public boolean onOptionsItemSelected(long itemId) {
        // A save opens a two-button confirmation and returns true at once; the real save happens
        // only if the second button calls the parent, and the first button just closes the dialog.
        if (itemId == com.belvalia.codegen.R.id.option_save) {
            final DialogHelper dialogUtil = DialogHelper.getMessageDialog(
                    getActivity(),
                    DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                    null,
                    getString(R.string.sft_system_ppContent_editTable));
            dialogUtil.setButtonListeners(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  dialogUtil.dismiss();
                                              }
                                          },

                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogUtil.dismiss();
                            SFTUpdate102M5Fragment.super.onOptionsItemSelected(itemId);
                        }
                    });
            dialogUtil.show();
            return true;
        } else {
            // Every other menu item goes straight to the parent.
            return super.onOptionsItemSelected(itemId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 315: member selection request
        if (requestCode == 315 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> temp = (ArrayList<String>)data.getSerializableExtra("KEY_EXTRA_UID_LIST");
                // A non-empty result replaces the selection and shows photos; an empty one clears
                // the selection, hides the photos and shows the "choose" hint, as in bindDataToUI.
                if (!temp.isEmpty()) {
                    selectList.clear();
                    selectList.addAll(temp);
                    selectHintMsg.setVisibility(View.GONE);
                    photoView.initUI(temp);
                } else {
                    selectHintMsg.setVisibility(View.VISIBLE);
                    selectHintMsg.setText(getString(R.string.abs_system_common_hint_choose).concat(getString(R.string.sft_update102m5_label_memberUidList)));
                    selectList.clear();
                    photoView.removeViews();
                }

                // Rebuilds the counted label as in bindDataToUI, red for zero members and grey
                // otherwise, with the span again starting at the first '('.
                String strTemp = temp.isEmpty() ? getString(R.string.sft_create102m4_label_memberUidList) + " (0)" : getString(R.string.sft_update102m5_label_memberUidList) + " (" + temp.size() + ")";
                SpannableStringBuilder memberTextStyle = new SpannableStringBuilder(strTemp);
                if (null == temp
                        || temp.size() == 0) {
                    memberTextStyle.setSpan(new ForegroundColorSpan(Color.RED), strTemp.indexOf('('), strTemp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    memberTextStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), strTemp.indexOf('('), strTemp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                leftLabelTv.setText(memberTextStyle);
            }
        }
    }

    @Override
    protected boolean isCustomViewDataDirty() {
        StringBuilder builder = new StringBuilder();
        if (null != selectList && selectList.size() > 0) {
            for (String pd : selectList) {
                builder.append(pd);
            }
        }
        return !this.changeCode.equals(builder.toString());
    }
}
