/*
 * One row view for a shift on a day. bindDataToUi stores the DayShiftPartialData and tid, then
 * fills the header (name, member count, colour, member photos), the like and comment counts, and
 * the shared count bar. A tap on the like area flips the like state and count locally, redraws the
 * like info and count bar, then calls sendLike, which posts a create or delete like request for
 * that item. SFTCustom101M4ItemView_ assigns the view fields and bam from the layout before any
 * binding.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvalia.bdc.android.data.LikeData;
import com.belvalia.bdc.android.data.UserInfo;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.resource.BDD850MRsc;
import com.belvalia.sft.android.data.DayShiftPartialData;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.http.RestRscHolder;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

public class SFTCustom101M4ItemView extends RelativeLayout {

    public SFTCustom101M4ItemView(Context context) {
        super(context);
    }

    @ViewById(resName = "layout_like_comment_count")
    protected LinearLayout commentLikeView;

    @ViewById(resName = "left_type_icon")
    protected View               typeIcon;
    @ViewById(resName = "shift_name")
    protected TextView           shiftName;
    @ViewById(resName = "shift_count")
    protected TextView           shiftCount;
    @ViewById(resName = "tv_comment_count")
    protected TextView           commentCnt;
    @ViewById(resName = "tv_like_count")
    protected TextView           likeCnt;

    @ViewById(resName = "tb_like")
    protected ToggleButton       likeBtn;
    @ViewById(resName = "tb_comment")
    protected ToggleButton       commentBtn;
    @ViewById(resName = "photo_view")
    protected SFTMemberPhotoView photoView;

    /**
     * Used only in sendLike, to read the current user's oid.
     */
    protected BuddyAccountManager bam;

    /**
     * Read from the bundle's "tid" key and sent both in LikeData and in the Ids of the like
     * request.
     */
    private String tid;

    private DayShiftPartialData DayShiftPartialData;

    public void bindDataToUi(DayShiftPartialData data, Bundle bundle) {
        // Null data or a null bundle leaves the previous binding untouched.
        if (data == null || bundle == null) {
            return;
        }
        this.DayShiftPartialData = data;
        tid = bundle.getString("tid");
        bindHeadUIInfo();
        bindLikeInfo();
        bindCommentInfo();
        // Must run last, because it reads the visibility that the two previous calls set.
        bindCommentLikeView();
    }

    private void bindHeadUIInfo() {
        shiftName.setText(DayShiftPartialData.shiftName);
        // For example, memberCnt 3 shows "(3)" in black, while null shows "(0)" and, like 0, turns
        // the text red.
        shiftCount.setText(DayShiftPartialData.memberCnt == null ? "(0)" : "("+DayShiftPartialData.memberCnt+")");
        if (DayShiftPartialData.memberCnt == null || DayShiftPartialData.memberCnt == 0)
            shiftCount.setTextColor(Color.RED);
        else
            shiftCount.setTextColor(Color.BLACK);
        // hexValue gets a "#" prefix for Color.parseColor, and typeIcon's background must be a
        // GradientDrawable for the cast. When color is null, the icon keeps whatever colour it
        // had.
        if (DayShiftPartialData.color != null) {
            ((GradientDrawable)typeIcon.getBackground()).setColor(Color.parseColor("#" + DayShiftPartialData.color.hexValue));
        }

        // A null uid list clears the photo view instead of leaving earlier members shown.
        if (DayShiftPartialData.memberUidList != null) {
            photoView.initUI(DayShiftPartialData.memberUidList);
        } else {
            photoView.removeViews();
        }
    }

    private void bindLikeInfo() {
        Integer likeCnt = DayShiftPartialData.likeCnt;
        // For example, likeCnt 1 picks the singular string, and 4 picks the plural string
        // formatted with 4. A null, zero or negative count hides the text.
        if (likeCnt != null && likeCnt > 0) {
            this.likeCnt.setVisibility(VISIBLE);
            String description = getContext().getString((likeCnt == 1 ? R.string.bdd_853m_1_singular_oneLike
                    : R.string.bdd_853m_1_plural_moreThanOneLike), likeCnt);
            this.likeCnt.setText(description);
        } else {
            this.likeCnt.setVisibility(GONE);
        }
        // A null isLike shows as not liked.
        likeBtn.setChecked(DayShiftPartialData.isLike!=null?DayShiftPartialData.isLike:false);
    }

    protected void bindCommentInfo() {
        Integer commentCnt = DayShiftPartialData.commentCnt;
        // Same rule as for likes: 1 is singular, above 1 is plural, and otherwise the text is
        // hidden.
        if (commentCnt != null && commentCnt > 0) {
            this.commentCnt.setVisibility(VISIBLE);
            this.commentCnt.setText(getContext().getString(commentCnt == 1 ? R.string.bdd_853m_1_singular_oneComment
                    : R.string.bdd_853m_1_plural_moreThanOneComment, commentCnt));
        } else {
            this.commentCnt.setVisibility(GONE);
        }
        commentBtn.setChecked(DayShiftPartialData.isComment!=null?DayShiftPartialData.isComment:false);
    }

    private void bindCommentLikeView() {
        // The count bar stays visible if either the like text or the comment text is visible.
        boolean commentLikeVisible = likeCnt.getVisibility() == VISIBLE || commentCnt.getVisibility() == VISIBLE;
        commentLikeView.setVisibility(commentLikeVisible ? VISIBLE : GONE);
    }

    @Click(resName = "layout_btn_like")
    public void changeLike() {
        // A null count is treated as 0, so the increment below has a number to unbox.
        if (null == DayShiftPartialData.likeCnt) {
            DayShiftPartialData.likeCnt = 0;
        }

        // The toggle still holds the state before the tap. For example, checked with likeCnt 3
        // gives isLike false and likeCnt 2, bindLikeInfo unchecks the toggle, and sendLike(true)
        // removes the like.
        boolean isLike = !likeBtn.isChecked();
        DayShiftPartialData.isLike = isLike;
        DayShiftPartialData.likeCnt += isLike ? 1 : -1;
        bindLikeInfo();
        bindCommentLikeView();
        sendLike(!isLike);
    }

    // true removes the like, false creates it
    @Background
    protected void sendLike(boolean isLike) {
        // Does nothing if no row data has been bound yet.
        if (null == DayShiftPartialData) {
            return;
        }
        LikeData likeData = new LikeData();
        likeData.userInfo = new UserInfo();
        // The account manager's user oid is narrowed to int for UserInfo.
        likeData.userInfo.userOid = (int)bam.getUserOid();
        likeData.tid = tid;
        likeData.appCode = "sft";
        likeData.tblName = "Shift";
        likeData.itemId = DayShiftPartialData.itemId;

        Ids ids = new Ids().tid(tid);
        // These are synchronous REST calls, and the subclass runs this method on a background
        // thread. The displayed count and toggle have already changed before the request is sent.
        if (isLike) {
            RestRscHolder.getObjectMap(BDD850MRsc.class).deleteLikeSync(likeData, ids);
        } else {
            RestRscHolder.getObjectMap(BDD850MRsc.class).createLikeSync(likeData, ids);
        }
    }

}
