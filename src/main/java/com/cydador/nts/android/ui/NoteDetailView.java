/*
 * Shows the detail of a note post (PostEbo) on top of the layout and fields of
 * ServiceItemDetailView. bindContent runs the superclass binding first, then fills in the message
 * text with mentions resolved for the tenant mTid and makes its links active. It shows the subject
 * only for posts that are not moments and have a subject, and can hide the like and comment views.
 * It also shows the bulletin end time when the post has an end date. setBizGroupInfo puts the
 * business group's display name into a string resource, and the remaining overrides give the
 * layout, service label, background and service key "nts".
 */
package com.cydador.nts.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.ServiceItemDetailView;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostTypeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.Views;

public class NoteDetailView extends ServiceItemDetailView<PostEbo> {

    /**
     * Not assigned in this class. It and the other view fields must be non-null before bindContent
     * runs.
     */
    protected TextView text_message;

    protected TextView tv_subject;

    LinearLayout bulletin_zone;
    TextView bulletin_time;

    /**
     * Private and never reassigned in this class, so the bulletin check in bindContent depends
     * only on currentData.endDate.
     */
    private PostTypeEnum postType = PostTypeEnum.Bulletin;

    public NoteDetailView(Context context) {
        super(context);
    }

    public NoteDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindContent() {
        super.bindContent();
        // Mentions in the content are parsed for the current tenant mTid before the text is set.
        text_message.setText(MentionUtils.parserMentionStringForTextView(context, currentData.content, mTid));
        // Subject is shown only for non-moment posts that have one
        if (isMyMoment ||  isMoment ||  StringUtil.isEmpty(currentData.subject)) {
            tv_subject.setVisibility(View.GONE);
        }else {
            tv_subject.setText(currentData.subject);
            tv_subject.setVisibility(View.VISIBLE);
        }
        // Runs after the text is set, so links are applied to the parsed message.
        Views.applyLinks(text_message);
        
        // The flag hides three views together: the like control, the text-count layout and the
        // like/comment bar.
        if(isHideLike){
            cmtLike.setVisibility(View.GONE);
            layout_textcount.setVisibility(View.GONE);
            view_likecmt_bar.setVisibility(View.GONE);
        }
        // For example, a post with a non-null endDate shows the bulletin zone with that date
        // formatted as TIME_FORMAT_3. With a null endDate the zone is hidden.
        if(postType == PostTypeEnum.Bulletin && currentData.endDate != null){
            bulletin_zone.setVisibility(View.VISIBLE);
            bulletin_time.setText(DateUtil.getFormatedTime(getContext(), currentData.endDate, DateUtil.TIME_FORMAT_3));
        }else
            bulletin_zone.setVisibility(View.GONE);
    }

    @Override
    protected void setBizGroupInfo() {
        super.setBizGroupInfo();
        // The string resource receives the display name of the group for mTid as its format
        // argument.
        tenantNameView.setText(String.format("%s", getContext().getString(R.string.bdd_system_common_txt_buddyMoment, getBizGroupDisplayName(mTid))));
    }

    @Override
    public int getContentLayout() {
        return R.layout.note_item_detail_view;

    }

    @Override
    public int getServiceNameID() {
        return R.string.bdd_system_common_svcName_sNote;
    }

    @Override
    public int getServiceNameBackground() {
        return R.drawable.ic_bdd740m_notelabel;
    }

    @Override
    public TextView getContentTextView() {
        return this.text_message;
    }
    /**
     * Only sets the flag. bindContent reads it, so the hiding takes effect the next time content
     * is bound.
     */
    public void hideLikeAndComment(boolean isHideLike){
        this.isHideLike=isHideLike;
    }
    @Override
    public String getCurrentService() {
        // The service key this view reports to its superclass.
        return "nts";
    }
}
