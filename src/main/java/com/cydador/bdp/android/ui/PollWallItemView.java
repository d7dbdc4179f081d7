/*
 * Renders one poll as a wall item on top of the shared service list item. bindContent picks a
 * status icon, sets the topic, fills the assignee summary and the icons row, and for a closed poll
 * lists each winning option with its vote count, percentage and bar. The status comes from
 * currentData.status mapped to three int codes, with 0 when there is no data or the status is
 * unknown. Votes are summed across all options before the winning rows are built, so each bar and
 * percentage is relative to every vote cast.
 */
package com.cydador.bdp.android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.BDDCommonIconsView;
import com.cydador.bdd.android.ui.ListAssigneeInfoView;
import com.cydador.bdd.android.ui.ServiceItemListView;
import com.cydador.bdp.android.data.MemberTypeEnum;
import com.cydador.bdp.android.data.OptionEbo;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollStatusEnum;

import java.util.ArrayList;
import java.util.List;

public class PollWallItemView extends ServiceItemListView<PollEbo> {
    /**
     * Status codes returned by getStatus. Any other value, including 0 for missing data or an
     * unmatched status, falls through to the terminate icon in bindContent.
     */
    public final static int ONGOING   = 1100;
    public final static int CLOSED    = 1101;
    public final static int Cancelled = 1102;

    protected TextView mTopicView;
    protected ViewGroup mOptionsLayout;
    protected ListAssigneeInfoView mAssigneeInfoView;
    protected ImageView mPollStatusView;
    BDDCommonIconsView iconsView;

    public PollWallItemView(Context context, AttributeSet attrs, int styleAttrs) {
        super(context, attrs, styleAttrs);
    }

    public PollWallItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PollWallItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindContent() {
        super.bindContent();
        // Ongoing polls get the ongoing icon and closed ones the done icon. Cancelled, unknown and
        // data-less items all share the terminate drawable.
        mPollStatusView.setImageResource(//
                getStatus() == ONGOING  ? R.drawable.ic_bdp600m_wallpoll_ongoing : //
                getStatus() == CLOSED  ? R.drawable.ic_bdp600m_wallpoll_done : //
                           R.drawable.ic_bdt650m_walltask_terminate //
                );
        mTopicView.setText(currentData.subject);

        setupAssigneeView();

        // The last argument is true when this view is not on the list page.
        iconsView.initView(getCurrentService(), currentData, !isListPage);

        int status = getStatus();
        if (CLOSED == status) {// closed poll: show only the winning options
            setWinOptionItemView();
        } else {
            // Open and cancelled polls show no option rows, so any rows left from an earlier bind
            // are cleared.
            mOptionsLayout.removeAllViews();
        }
    }

    private void setupAssigneeView(){
        // Defaults to All when the poll has no member type. The assignee view is then told to show
        // everyone, and the member list it gets may be empty.
        MemberTypeEnum assigneeType = MemberTypeEnum.All;
        ArrayList<String> assigneeMidList = new ArrayList<String>();

        if (null != currentData) {
            if (null != ((PollEbo) currentData).memberType) {
                assigneeType = ((PollEbo) currentData).memberType;
            }
            if (null != ((PollEbo) currentData).memberList && !((PollEbo) currentData).memberList.isEmpty()) {
                assigneeMidList.addAll(((PollEbo) currentData).memberList);
            }
        }

        mAssigneeInfoView.setTid(mTid);
        mAssigneeInfoView.setAssigneeInfo(assigneeMidList, assigneeType == MemberTypeEnum.All);
    }

    /**
     * Rebuilds mOptionsLayout with one row per option whose winner flag is set, so several rows
     * appear when options tie for the win. Non-winning options only count toward the total.
     */
    private void setWinOptionItemView() {
        if (mOptionsLayout == null) {
            return;
        }
        int j = 0;
        List<OptionEbo> optionList = currentData.optionList;
        mOptionsLayout.removeAllViews();
        if (optionList == null || optionList.size() == 0) {
            return;
        }
        // The total covers every option, winners or not. A winner with 3 of 10 votes therefore
        // shows 30% and a bar at 0.3.
        int totalVoteNum = sumVoteNum(optionList);
        for (; j < optionList.size(); j++) {
            OptionEbo option = optionList.get(j);
            // Keeps the auto-unboxing of voteCnt below from failing on a null count.
            if (option.voteCnt == null) {
                option.voteCnt = 0;
            }
            if (option.winner) {
                View item =
                        layoutInflater.inflate(R.layout.bdd_custom601m_poll_item_new,
                                null);

                ImageView choiceView = (ImageView) item.findViewById(R.id.check_icon_item);
                TextView titleView = (TextView) item.findViewById(R.id.poll_item_title);
                BarTextViewGroup barTextView = (BarTextViewGroup) item.findViewById(R.id.bdd601m_bt_baritems);
                TextView numView = (TextView) item.findViewById(R.id.poll_vote_num);
                TextView zanTextView = (TextView) item.findViewById(R.id.vote_view);
                item.findViewById(R.id.poll_item_below_line).setVisibility(View.GONE);
                choiceView.setVisibility(View.GONE);

                titleView.setMaxLines(2);
                titleView.setEllipsize(TextUtils.TruncateAt.END);

                titleView.setText(option.subject);
                // Concatenating with an empty string turns the count into text. Passing the int
                // directly to setText would be read as a string resource id.
                numView.setText("" + option.voteCnt);
                numView.setTextColor(getResources().getColor(R.color.white));
                numView.setBackgroundResource(R.drawable.btn_bdp600m_count_win);

                zanTextView.setText(R.string.bdp_600m_3_btn_win);
                zanTextView.setTextColor(getResources().getColor(R.color.light_yellow_one));

                // calculateWeight receives the total as its first argument, so the bar length is
                // this option's share of all votes.
                barTextView.setRate(calculateWeight(totalVoteNum, option.voteCnt), true, true, true);
                barTextView.setText(getOptionVotePercent(totalVoteNum, option.voteCnt));
                mOptionsLayout.addView(item);
            }
        }
    }

    /**
     * Also writes 0 into any option whose voteCnt is null, so the data objects change as a side
     * effect.
     */
    private int sumVoteNum(List<OptionEbo> optionList) {
        int num = 0;
        for (OptionEbo option : optionList) {
            if (option.voteCnt == null) {
                option.voteCnt = 0;
            }
            num += option.voteCnt;
        }
        return num;
    }

    /**
     * Zero votes or a zero total give "0%", and a full total gives "100%". Otherwise the share is
     * truncated, not rounded: 2 of 3 votes is 66.66 and prints "66%".
     */
    private String getOptionVotePercent(int total, int optionVoteNumber) {
        if (optionVoteNumber == 0 || total == 0) {
            return "0%";
        }
        if(optionVoteNumber == total){
            return "100%";
        }
        return (int) (((double) optionVoteNumber) / ((double) total) * 100) + "%";
    }

    /**
     * Returns a fraction from 0 to 1 for the bar. It is 0 when either argument is 0, exactly 1
     * when they match, and otherwise currentWeight over maxWeight; 1 of 4 gives 0.25.
     */
    private float calculateWeight(int maxWeight, int currentWeight){
        float tmp = 0;
        if(currentWeight==0 || maxWeight ==0){
            tmp = 0;
        }else if(currentWeight==maxWeight) {
            tmp = 1;
        }else {
            tmp = ((float) currentWeight) / ((float) (maxWeight));
        }
        return tmp;
    }

    /**
     * Returns 0 when there is no bound data or the status matches none of Open, Closed and
     * Cancelled.
     */
    private int getStatus() {
        if (currentData == null) {
            return 0;
        }
        int status = 0;
        if (PollStatusEnum.Open.equals(currentData.status)) {
            status = ONGOING;
        } else if (PollStatusEnum.Closed.equals(currentData.status)) {
            status = CLOSED;
        }else if(PollStatusEnum.Cancelled.equals(currentData.status)){
            status = Cancelled;
        }
        return status;
    }

    @Override
    public int getContentLayout() {
        return R.layout.bdd_custom600m_post_item_new;
    }

    @Override
    public String getCurrentService() {
        return "bdp";
    }

    @Override
    public int getServiceNameID() {
        return R.string.bdd_system_common_svcName_sPoll;
    }

    @Override
    public int getServiceNameBackground() {
        return R.drawable.ic_bdd740m_polllabel;
    }

    @Override
    public TextView getContentTextView() {
        return mTopicView;
    }

    @Override
    protected void updateBottomLineVisible() {
        super.updateBottomLineVisible();
        // Runs after the superclass has set its visibilities. The like and comment bar stays
        // visible only when at least one of the text count, memo, photo, link or file zones is
        // showing.
        if (layout_textcount.getVisibility() == View.GONE
                && mMemoZone.getVisibility() == View.GONE
                && mPhotoZone.getVisibility() == View.GONE
                && mLinkZone.getVisibility() == View.GONE
                && mFileZone.getVisibility() == View.GONE) {
            view_likecmt_bar.setVisibility(View.GONE);
        } else {
            view_likecmt_bar.setVisibility(View.VISIBLE);
        }
    }
}
