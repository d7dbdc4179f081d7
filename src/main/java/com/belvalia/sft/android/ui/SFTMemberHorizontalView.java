/*
 * Row view showing a label, a strip of member photos, an arrow and a hint message. bindDataToUI
 * collects member uids from ShiftTypeMbrEbo items and passes them to the photo view; when there
 * are none, it clears the photos, hides the arrow and shows the hint at the end edge.
 * bindData2ToUI does the same from a uid list directly but leaves the arrow and the hint's
 * placement alone. setLeftInfo colors the bracketed tail of the label. The view fields are not
 * assigned in this class, so they must be set before any bind or set call.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.sft.android.data.ShiftTypeMbrEbo;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SFTMemberHorizontalView extends RelativeLayout {

    protected SFTMemberPhotoView photoView;
    protected TextView leftInfo;
    protected LinearLayout container;
    protected ImageView rightArrow;
    protected TextView hintMsg;

    public SFTMemberHorizontalView(Context context) {
        super(context);
    }
    public SFTMemberHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SFTMemberHorizontalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public void bindDataToUI(List<ShiftTypeMbrEbo> shiftTypeMbrEboList) {
        // A null list and an empty list take the same path.
        if(shiftTypeMbrEboList == null || shiftTypeMbrEboList.size() == 0) {
            photoView.removeViews();
            this.rightArrow.setVisibility(GONE);
            hintMsg.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)hintMsg.getLayoutParams();
            // The end-alignment rule is added here and never removed, so it remains on the hint's
            // layout params for later binds.
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            hintMsg.setLayoutParams(lp);
        } else {
            this.rightArrow.setVisibility(VISIBLE);
            hintMsg.setVisibility(GONE);

            List<String> uids = new ArrayList<String>();
            for(ShiftTypeMbrEbo shiftTypeMbrEbo : shiftTypeMbrEboList) {
                // Null items and items with an empty uid are skipped. The photo view can therefore
                // get fewer uids than items, or an empty list when every item is skipped.
                if (null==shiftTypeMbrEbo || StringUtil.isEmpty(shiftTypeMbrEbo.uid)) {
                    continue;
                }
                uids.add(shiftTypeMbrEbo.uid);
            }

            photoView.initUI(uids);
        }
    }
    /**
     * Unlike bindDataToUI, this leaves rightArrow and the hint's layout rule unchanged.
     */
    public void bindData2ToUI(List<String> uids) {
        if(uids == null || uids.size() == 0) {
            photoView.removeViews();
            hintMsg.setVisibility(VISIBLE);
        } else {
            hintMsg.setVisibility(GONE);
            photoView.initUI(uids);
        }
    }
    public void setLeftInfo(String leftInfoStr) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(leftInfoStr);
        // The span runs from the first '(' to the end of the text. For "Staff (0)" that is index 6
        // to 9, colored red; for "Staff (3)" the same range is colored gray (#666666).
        if(StringUtil.isEmpty(leftInfoStr)==false && leftInfoStr.contains("(0)")) {
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.RED), leftInfoStr.indexOf('('), leftInfoStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (leftInfoStr.indexOf('(') >= 0) {
            // Text with no '(', including an empty string, is left uncolored.
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), leftInfoStr.indexOf('('), leftInfoStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        leftInfo.setText(spannableBuilder);
    }
    /**
     * Takes a string resource id, not literal text.
     */
    public void setHintMsg(int hintMsgStr) {
        hintMsg.setText(hintMsgStr);
    }
}
