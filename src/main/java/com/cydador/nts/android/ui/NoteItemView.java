/*
 * Shows one note or bulletin post in a list, on top of the generic service item view. bindContent
 * fills in the message, subject, like bar and bulletin end time from the current post and hides
 * each part that has no data. The label, service code and name resource each switch between their
 * note and bulletin variants on postType. hideLikeAndMoment only stores a flag that the next
 * bindContent applies.
 */
package com.cydador.nts.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.ui.ServiceItemListView;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostTypeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

public class NoteItemView extends ServiceItemListView<PostEbo> {
    protected TextView text_message;
    TextView bulletin_time;
    /**
     * Shown only for bulletin posts that have an end date.
     */
    LinearLayout bulletin_zone;
    TextView tv_subject;
    LinearLayout layout_subject;
    ImageView icon_iv;

    public NoteItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindContent() {
        super.bindContent();
        // Runs after the parent's binding so it can override visibility; anything other than a
        // post hides the whole item and skips the casts below.
        if(!(currentData instanceof PostEbo)){// only posts are shown
            itemContainer.setVisibility(GONE);
            return;
        }
        if(StringUtil.isEmpty(((PostEbo) currentData).content)){
            text_message.setVisibility(GONE);
        }else {
            text_message.setVisibility(VISIBLE);
            // Mentions in the content are turned into styled text for the current mTid.
            text_message.setText(MentionUtils.parserMentionStringForTextView(context, ((PostEbo) currentData).content, mTid));
        }
        // The subject stays hidden in either moment mode even when the post has one.
        if (isMoment || isMyMoment || StringUtil.isEmpty(((PostEbo) currentData).subject)) {
            layout_subject.setVisibility(GONE);
        } else {
            tv_subject.setText(((PostEbo) currentData).subject);
            layout_subject.setVisibility(VISIBLE);
        }
        // With the flag set, the like and comment controls give way to a spacer; with it clear,
        // this method leaves their visibility as it is.
        if (isHideLike) {
            cmtLike.setVisibility(GONE);
            layout_textcount.setVisibility(GONE);
            view_likecmt_bar.setVisibility(GONE);
            space_when_notshow_likecmt.setVisibility(VISIBLE);
        }
        if (((PostEbo) currentData).postType == PostTypeEnum.Bulletin) {
            icon_iv.setImageResource(R.drawable.ic_wall_bulletin);
            // Example: a bulletin with an endDate shows the zone with that date in TIME_FORMAT_3;
            // a bulletin without one, or any other post type, hides it.
            if (((PostEbo) currentData).endDate != null) {
                bulletin_zone.setVisibility(VISIBLE);

                bulletin_time.setText(DateUtil.getFormatedTime(getContext(), ((PostEbo) currentData).endDate, DateUtil.TIME_FORMAT_3));
            } else {
                bulletin_zone.setVisibility(GONE);
            }
        } else {
            icon_iv.setImageResource(R.drawable.ic_wall_note);
            bulletin_zone.setVisibility(GONE);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.note_item_list_view;
    }

    @Override
    public int getServiceNameID() {
        // With no data the item counts as a note; getCurrentService and getServiceNameBackground
        // use the same default.
        if (currentData == null) {
            return R.string.bdd_system_common_svcName_sNote;
        }
        if (((PostEbo) currentData).postType == PostTypeEnum.Bulletin) {
            return R.string.bdd_system_common_svcName_sBulletin;
        } else {
            return R.string.bdd_system_common_svcName_sNote;
        }
    }

    @Override
    public String getCurrentService() {
        // Gives the short service code: bbs for bulletins, nts for notes and when nothing is
        // bound.
        WallActivityIntf currentData = this.currentData;
        if (currentData == null) {
            return "nts";
        }
        if (((PostEbo) this.currentData).postType == PostTypeEnum.Bulletin) {
            return "bbs";
        }
        return "nts";
    }

    @Override
    public int getServiceNameBackground() {
        if (currentData == null) {
            return R.drawable.ic_bdd740m_notelabel;
        }
        if (((PostEbo) currentData).postType == PostTypeEnum.Bulletin) {
            return R.drawable.ic_bulletinlabel;
        } else {
            //Note
            return R.drawable.ic_bdd740m_notelabel;
        }
    }

    protected void onMessageClicked() {
        // Does nothing until data is bound.
        if (currentData == null){
            return;
        }
        Starter.startBDDCustom550M3(getContext(), currentData,mTid, false);
    }

    @Override
    public TextView getContentTextView() {
        return text_message;
    }

    /**
     * Only records the flag; it takes effect at the next bindContent, so call this before binding.
     */
    public void hideLikeAndMoment(boolean isHideLike) {
        this.isHideLike = isHideLike;
    }
}
