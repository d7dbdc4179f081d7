/*
 * Shows one day's shift: a colored type strip, the shift name, the date and time range, the shift
 * type, the assigned members, and like and comment counts. bindDataToUI stores the incoming
 * DayShiftEbo in a field that the other methods read and change. Likes and comments are applied to
 * that object first, the views are re-bound from it, and the updated object is put on the activity
 * result so the caller can refresh. Member selection opens only for admins and only until the
 * shift has ended; a successful return under request 315 reloads the data.
 */
package com.belvalia.sft.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvalia.bdc.android.data.LikeData;
import com.belvalia.bdc.android.data.UserInfo;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.KeyData;
import com.belvalia.bdd.api.android.resource.BDD850MRsc;
import com.belvalia.codegen.widget.CgTextArea;
import com.belvalia.sft.android.data.DayShiftEbo;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.CommentArgs;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class SFTView104M3Fragment extends SFTView104M3CoreFragment {
    @ViewById(resName = "father_container")
    protected RelativeLayout fatherContainer;

    @ViewById(resName = "type_icon")
    protected View typeIcon;

    @ViewById(resName = "shift_title")
    protected TextView shiftTitle;

    @ViewById(resName = "shift_range")
    protected TextView shiftRange;

    @ViewById(R.id.sft_view104m3_field_shiftebo_shiftname)
    protected CgTextArea shiftTypeName;

    @ViewById(resName = "member_horizontal_view")
    protected SFTMemberHorizontalView memberView;

    @ViewById(resName = "layout_like_comment_count")
    protected LinearLayout commentLikeView;

    @ViewById(resName = "tv_comment_count")
    protected TextView commentCnt;

    @ViewById(resName = "tv_like_count")
    protected TextView likeCnt;

    @ViewById(resName = "tb_like")
    protected ToggleButton likeBtn;

    @ViewById(resName = "tb_comment")
    protected ToggleButton commentBtn;

    @Bean
    protected BuddyAccountManager bam;

    /**
     * Set by bindDataToUI and changed in place by the like and comment handlers, so the intents
     * sent back carry this object's latest counts.
     */
    private DayShiftEbo dayShiftEbo;

    /**
     * Domain id read in afterViews and passed to the member selection screen.
     */
    private String did;

    /**
     * Copied from dayShiftEbo.isAdmin, with null read as false; gates member editing in
     * isGoSelectMemberList.
     */
    private boolean isAdmin = false;

    @AfterViews
    protected void afterViews() {
        did = SkyMobileSetting_.getInstance_(getActivity()).getCurrentDomainId();
    }

    @Override
    protected void bindDataToUI(DayShiftEbo data, Map<String, List<?>> referDatas, View view) {
        // The parent binding runs even for null data; only this class's own binding is skipped.
        super.bindDataToUI(data, referDatas, view);

        if (data == null) {
            return;
        }

        dayShiftEbo = data;

        isAdmin = dayShiftEbo.isAdmin != null ? dayShiftEbo.isAdmin : false;

        initCommentView();

        //-- 頁面資訊綁定
        initShiftInfo();
        initMemberInfo();
        bindLikeInfo();
        bindCommentInfo();

        // Must come after bindLikeInfo and bindCommentInfo, because it decides from the visibility
        // those two have just set.
        bindCommentLikeView();
    }

    @Override
    public void onCreateComment(int count) {
        super.onCreateComment(count);

        if(dayShiftEbo != null) {
            // A null count becomes 1 whatever count was passed; otherwise count is added, so 2
            // plus 1 gives 3.
            dayShiftEbo.commentCnt = (dayShiftEbo.commentCnt != null ? (dayShiftEbo.commentCnt + count) : 1);
            dayShiftEbo.isComment = true;
        }

        bindCommentInfo();
        bindCommentLikeView();
        // The updated entity goes back to the opening activity under COMMENT_LIKE_UPDATED so it
        // can show the new counts.
        Intent i = new Intent();
        i.putExtra("DayShiftEbo", dayShiftEbo);
        getActivity().setResult(RequestCodeStore.COMMENT_LIKE_UPDATED, i);
    }

    @Override
    public void onDeleteComment(Boolean active) {
        super.onDeleteComment(active);

        if(dayShiftEbo != null) {
            // Decrements by exactly one; active from the caller decides whether the user still has
            // a comment on this shift.
            dayShiftEbo.commentCnt = (dayShiftEbo.commentCnt - 1);
            dayShiftEbo.isComment = active;
        }

        bindCommentInfo();
        bindCommentLikeView();
        Intent i = new Intent();
        i.putExtra("DayShiftEbo", dayShiftEbo);
        getActivity().setResult(RequestCodeStore.COMMENT_LIKE_UPDATED, i);
    }

    private void initCommentView() {
        CommentArgs args = new CommentArgs();
        args.appCode = "sft";
        // Comments are keyed by app code sft, this shift's itemId and the current tenant.
        args.itemId = dayShiftEbo.itemId;
        args.tid  = getCgContext().getTenantId();

        initCommentView(args);
    }

    private void initShiftInfo() {
        //-- 設置顯示顏色
        if (dayShiftEbo.color != null) {
            // Sizing waits for a layout pass, since fatherContainer has no height before it is
            // measured.
            fatherContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int height = fatherContainer.getHeight();
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) typeIcon.getLayoutParams();
                            // The icon is inset 10dp at top and bottom: a 100px container with
                            // 10dp equal to 20px gives 100 - 40 = 60px.
                            params.height = height - ((int) DisplayUtil_.getInstance_(getActivity()).getPxFromDp(10) * 2);
                            typeIcon.setLayoutParams(params);

                            GradientDrawable background = (GradientDrawable) typeIcon.getBackground();
                            // hexValue is stored without a leading #, the background must be a
                            // GradientDrawable for this cast, and Color.parseColor throws
                            // IllegalArgumentException on a malformed value.
                            background.setColor(Color.parseColor("#" + dayShiftEbo.color.hexValue));

                            // Removing the listener makes the sizing run once instead of on every
                            // later layout.
                            fatherContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }

        if (dayShiftEbo.shiftEbo != null) {
            shiftTitle.setText(dayShiftEbo.shiftEbo.shiftName);
        }

        if (dayShiftEbo.range != null) {
            // Shows the shift day in TIME_FORMAT_3, then a space and the range's own string form.
            shiftRange.setText(DateUtil.getFormatedTime(getActivity(), dayShiftEbo.day, DateUtil.TIME_FORMAT_3).concat(" " + dayShiftEbo.range.toString()));
        }

        if (dayShiftEbo.shiftTypeEbo != null) {
            shiftTypeName.setValue(dayShiftEbo.shiftTypeEbo.name);
        }
    }

    private void initMemberInfo() {
        memberView.bindData2ToUI(dayShiftEbo.memberUidList);

        if (dayShiftEbo.memberUidList == null || dayShiftEbo.memberUidList.size() == 0) {
            // An empty member list shows a prompt to pick workers when this user may still edit
            // members, and a no-workers notice otherwise.
            memberView.setHintMsg((isGoSelectMemberList() ? R.string.sft_system_hint_selectWorker : R.string.sft_system_hint_noWorker));
        }

        // The label is the member label plus memberCnt in parentheses, or (0) when memberCnt is
        // null; memberCnt is shown, not the list size.
        memberView.setLeftInfo((dayShiftEbo.memberCnt != null ? getString(com.belvalia.sft.R.string.sft_view104m3_label_memberUidList).concat(" (" + dayShiftEbo.memberCnt + ")") : getString(com.belvalia.sft.R.string.sft_view104m3_label_memberUidList).concat(" (0)")));

        memberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, not bind time, so a shift that ends while the screen is
                // open stops offering selection.
                if (isGoSelectMemberList()) {
                    Intent selectMemberIntent = new Intent(getActivity(), SingleFragmentActivity_.class);
                    Bundle bd = new Bundle();
                    bd.putString("tid", getCgContext().getTenantId());
                    bd.putString("did", did);
                    // The selector gets the candidate pool, the current selection and the whole
                    // entity; it starts under request code 315, the code onActivityResult checks.
                    bd.putStringArrayList("originUidList", (ArrayList<String>) getOriginMemberList());
                    bd.putStringArrayList("selectUidList", (ArrayList<String>) dayShiftEbo.memberUidList);
                    bd.putSerializable("dayShiftEbo", dayShiftEbo);

                    selectMemberIntent.putExtra("args", bd);
                    selectMemberIntent.putExtra("fragmentClass", SFTSelectMemberM2Fragment_.class.getCanonicalName());
                    getActivity().startActivityForResult(selectMemberIntent, 315);
                } else {
                    // Ensures a list exists so the copy passed to the member list screen never
                    // starts from null.
                    if (dayShiftEbo.memberUidList == null) {
                        dayShiftEbo.memberUidList = new ArrayList<String>();
                    }

                    Starter.startSFTMemberListFragment(getActivity(), new ArrayList<String>(dayShiftEbo.memberUidList), "", getCgContext().getTenantId());
                }
            }
        });
    }

    /**
     * True only for admins whose shift has not finished yet. A null range counts as not
     * selectable, because the end time cannot be read.
     */
    private boolean isGoSelectMemberList() {
        if (!isAdmin || dayShiftEbo.range == null) {
            return false;
        }

        // True when end is later than start, so the shift ends on its own day; 22:00 to 06:00
        // gives false and means it runs past midnight.
        boolean isSameDate = dayShiftEbo.range.getEnd().compareTo(dayShiftEbo.range.getStart()) > 0;

        Calendar endCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();

        // Only the hour and minute of endCal are read below; its date is never compared.
        endCal.setTime(DateUtil.parseDateWithZoneFromString(dayShiftEbo.range.getEnd().toString(), "HH:mm"));

        if (new CalDate(nowCal.getTime()).after(dayShiftEbo.day)) {
            //已過班表日期
            if (DateUtil.differentDays(nowCal.getTime(), dayShiftEbo.day) > 1) {
                // Reached when differentDays reports more than one day between now and the shift
                // day, so even a shift crossing midnight is over.
                return false;
            }

            //起訖時間同日則已結束, 跨日則看是否已過結束時間
            if (isSameDate || nowCal.get(Calendar.HOUR_OF_DAY) > endCal.get(Calendar.HOUR_OF_DAY) || (nowCal.get(Calendar.HOUR_OF_DAY) == endCal.get(Calendar.HOUR_OF_DAY) && nowCal.get(Calendar.MINUTE) > endCal.get(Calendar.MINUTE))) {
                // The next day: a same-day shift is over, and a shift crossing midnight stays open
                // until its end time; minutes compare strictly, so 22:00-06:00 is open at 06:00
                // and closed at 06:01.
                return false;
            }
        } else if (new CalDate(nowCal.getTime()).equals(dayShiftEbo.day) && isSameDate) {
            //當天且起訖時間同日
            if (nowCal.get(Calendar.HOUR_OF_DAY) > endCal.get(Calendar.HOUR_OF_DAY) || (nowCal.get(Calendar.HOUR_OF_DAY) == endCal.get(Calendar.HOUR_OF_DAY) && nowCal.get(Calendar.MINUTE) > endCal.get(Calendar.MINUTE))) {
                // On the shift day, 09:00-18:00 stays open through 18:00 and closes at 18:01; a
                // shift crossing midnight stays open for its whole first day.
                return false;
            }
        }

        // Any moment before the shift day also lands here.
        return true;
    }

    private List<String> getOriginMemberList() {
        List<String> starterList = new ArrayList<String>();

        // Candidates are the shift type's members, then current members not already listed, in
        // order: type [a, b] and current [b, c] give [a, b, c]. If the shift type has no members,
        // the result is empty even when the shift has members.
        if (dayShiftEbo.shiftTypeEbo != null && dayShiftEbo.shiftTypeEbo.memberUidList != null && dayShiftEbo.shiftTypeEbo.memberUidList.size() != 0) {
            starterList.addAll(dayShiftEbo.shiftTypeEbo.memberUidList);

            if (dayShiftEbo.memberUidList != null && dayShiftEbo.memberUidList.size() > 0) {
                for (String uid : dayShiftEbo.memberUidList) {
                    if (!starterList.contains(uid)) {
                        starterList.add(uid);
                    }
                }
            }
        }

        return starterList;
    }

    private void bindLikeInfo() {
        // Null counts as zero, which hides the label; 1 uses the singular string and any higher
        // count uses the plural, with the count as format argument.
        int likeCntVal = dayShiftEbo.likeCnt != null ? dayShiftEbo.likeCnt : 0;
        if (likeCntVal > 0) {
            likeCnt.setVisibility(View.VISIBLE);
            String text = getString((likeCntVal == 1 ? R.string.bdd_853m_1_singular_oneLike : R.string.bdd_853m_1_plural_moreThanOneLike), likeCntVal);
            likeCnt.setText(text);
        } else {
            likeCnt.setVisibility(View.GONE);
        }

        boolean tempBool = dayShiftEbo.isLike != null ? dayShiftEbo.isLike : false;
        likeBtn.setChecked(tempBool);
    }

    protected void bindCommentInfo() {
        // Follows the same rules as bindLikeInfo; the button's checked state shows whether this
        // user has commented.
        int commentCntVal = dayShiftEbo.commentCnt != null ? dayShiftEbo.commentCnt : 0;
        if (commentCntVal > 0) {
            commentCnt.setVisibility(View.VISIBLE);
            String text = getString((commentCntVal == 1 ? R.string.bdd_853m_1_singular_oneComment : R.string.bdd_853m_1_plural_moreThanOneComment), commentCntVal);
            commentCnt.setText(text);
        } else {
            commentCnt.setVisibility(View.GONE);
        }

        boolean tempBool = dayShiftEbo.isComment != null ? dayShiftEbo.isComment : false;
        commentBtn.setChecked(tempBool);
    }

    /**
     * 判斷是否顯示讚數和留言數 如果都沒有則不顯示
     */
    private void bindCommentLikeView() {
        boolean isShow = true;
        if (likeCnt.getVisibility() != View.VISIBLE && commentCnt.getVisibility() != View.VISIBLE) {
            //不顯示
            isShow = false;
        }

        commentLikeView.setVisibility((isShow ? View.VISIBLE : View.GONE));
    }

    @Click(R.id.layout_btn_like)
    public void changeLike() {
        // A null count starts at 0 so the step below has a number to work on.
        if (dayShiftEbo.likeCnt == null) {
            dayShiftEbo.likeCnt = 0;
        }

        // The click lands on the surrounding layout, not on the toggle, so the button still shows
        // the old state and the new state is its opposite.
        boolean myLikeFlag = !likeBtn.isChecked(); //目前是否點讚
        dayShiftEbo.isLike = myLikeFlag;
        // With 3 likes, a liked shift becomes unliked with 2; an unliked one becomes liked with 4.
        dayShiftEbo.likeCnt = myLikeFlag ? ++dayShiftEbo.likeCnt : --dayShiftEbo.likeCnt;

        bindLikeInfo();
        bindCommentLikeView();

        // Passes the old state: true means the user had liked it, so sendLike deletes the like.
        // The views are already updated before the request goes out.
        sendLike(!myLikeFlag);

        Intent i = new Intent();
        i.putExtra("DayShiftEbo", dayShiftEbo);

        if (getActivity() != null) {
            getActivity().setResult(RequestCodeStore.COMMENT_LIKE_UPDATED, i);
        }
    }

    @Background
    protected void sendLike(boolean myLikeFlag) {
        // Runs off the UI thread and reads the entity as it is when the task runs.
        if (dayShiftEbo == null) {
            return;
        }

        LikeData likeData = new LikeData();
        likeData.userInfo = new UserInfo();
        // Identifies the liker by the account's user oid, narrowed to int.
        likeData.userInfo.userOid = (int) bam.getUserOid();
        likeData.tid = getCgContext().getTenantId();
        likeData.appCode = "sft";
        // The like is keyed by app code sft, table Shift and the shift's itemId, the same key
        // goLikeList uses.
        likeData.tblName = "Shift";
        likeData.itemId = dayShiftEbo.itemId;

        Ids ids = new Ids().tid(getCgContext().getTenantId());
        if (myLikeFlag) {
            //取消讚
            RestRscHolder.getObjectMap(BDD850MRsc.class).deleteLikeSync(likeData, ids);
        } else {
            RestRscHolder.getObjectMap(BDD850MRsc.class).createLikeSync(likeData, ids);
        }
    }

    @Click(R.id.tv_like_count)
    protected void goLikeList() {
        KeyData keyData = new KeyData();
        keyData.tid = getCgContext().getTenantId();
        keyData.appCode = "sft";
        keyData.tblName = "Shift";
        keyData.itemId = dayShiftEbo.itemId;
        Starter.startLikeListFragment(getActivity(), keyData, dayShiftEbo.likeCnt);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from member selection with data counts: the activity result is
        // marked RESULT_ENTITY_UPDATED and the data loading task runs again.
        if (requestCode == 315 && resultCode == Activity.RESULT_OK && data != null) {
            setResult(RequestCodeStore.RESULT_ENTITY_UPDATED, new Intent());
            executeDataLoadingTask();
        }
    }
}
