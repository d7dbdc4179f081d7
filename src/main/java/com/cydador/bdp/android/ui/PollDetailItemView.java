/*
 * Shows the details of one poll: a header with status, flag icons, voter count and dates, an
 * assignee summary, one row per option, and an optional row for adding a new option. bindContent
 * runs the steps in a fixed order. setupPollTopView must run first because it points tmpPollEbo at
 * the superclass's currentData, and every later step reads that field. Tapping an option's check
 * icon changes the poll's vote counts in place through updateVotedStatus, which redraws the header
 * and all rows, and then reports to OnPollItemClickListener. Confirming a new option reports to
 * OnPollAddOptionListener and appends a placeholder row. getStatus turns PollStatusEnum into three
 * private codes, or 0 when the status is null or unknown.
 */
package com.cydador.bdp.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.ui.AssigneeInfoView;
import com.cydador.bdd.android.ui.ServiceItemDetailView;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdp.android.data.MemberTypeEnum;
import com.cydador.bdp.android.data.OptionEbo;
import com.cydador.bdp.android.data.OptionTypeEnum;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollStatusEnum;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Poll flavour of ServiceItemDetailView; the overrides at the end supply the service key, name,
 * background and content layout, and bindContent fills the widgets below from the bound PollEbo.
 */
public class PollDetailItemView extends ServiceItemDetailView<PollEbo> {

    private static final Logger logger = LoggerFactory.getLogger(PollDetailItemView.class);

    protected TextView mTopicView;
    protected TextView mPollSelectNum;
    protected TextView mPollStartTime;
    protected TextView mPollEndTime;
    protected TextView mPollStatusText;
    protected ImageView mPollStatusView;
    protected ViewGroup mOptionsLayout;
    protected ImageView mPollStatuSmallView;
    protected View mPollHelpPage;
    protected RelativeLayout mAddOptionLayout;
    protected TextView mAddOptionHint;
    protected RelativeLayout mAddOptionEditView;
    protected EditText mAddOptionSubject;
    protected ImageView mAddOptionBtn;
    protected Button mAddOptionConfirm;
    /**
     * Flag icons for, in order, secret voting, revotable, multiple choice and hidden vote counts;
     * setupPollTopView sets each one's background from the matching poll flag.
     */
    protected ImageView IsSerectPoll, IsAllowUpdatePoll, IsSerectMulitple, IsHideVoteCount;
    protected AssigneeInfoView assigneeInfoView;
    protected ImageView bdpIcon;

    /**
     * Same object reference as the superclass's currentData, not a copy, so the flag defaults and
     * the local vote changes made here also change that data object.
     */
    private PollEbo tmpPollEbo;
    /**
     * Cached from multiChoice in setupPollTopView; it decides which check-icon listener rules
     * apply and which branch updateVotedStatus takes.
     */
    private boolean mIsMultipleChoice;
    /**
     * True while the add-option editor is expanded. The layout click toggles it, a successful
     * confirm resets it, and each rebind sets it back to false.
     */
    private boolean isAnimationOpened;
    /**
     * Built lazily on first use and reused on every later toggle.
     */
    private RotateAnimation rotateOpenAnimation;
    private RotateAnimation rotateCloseAnimation;

    private OnPollItemClickListener onPollItemClickListener;
    private OnPollAddOptionListener onPollAddOptionListener;
    
    private View.OnClickListener assigneeClickListener;
    
    /**
     * Private status codes returned by getStatus; 0 stands for a null or unrecognized status, and
     * no branch below handles it.
     */
    private static final int ONGOING = 1100;
    private static final int CLOSED = 1101;
    private static final int Cancelled = 1102;

    /**
     * Kept for string lookups, date formatting, starting the vote-status screen and building the
     * help dialog.
     */
    private Context context;

    public PollDetailItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Delegates with defStyle 0 so that every constructor ends in the three-argument one, which
     * stores the context.
     */
    public PollDetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PollDetailItemView(Context context) {
        this(context, null);
    }

    /**
     * Order matters: setupPollTopView assigns tmpPollEbo, which the later steps dereference, and
     * setOptionItemDetailView fills in the null secret, revotable and blackbox flags that the help
     * dialog later unboxes.
     */
    @Override
    protected void bindContent() {
        super.bindContent();

        setupPollTopView();

        setDate();
        
        // assignee
        setupAssigneeView();
        setOptionItemDetailView();
        setAddOptionDetailView();
    }

    /**
     * Each status picks an icon, a label and a colour. For example, Closed gives the done topic
     * icon, the closed label and gray text, while status 0 falls through to the terminated icon
     * and the discarded label.
     */
    protected void setupPollTopView() {
        tmpPollEbo = super.currentData;
        mPollStatusView.setImageResource((getStatus() == ONGOING) ? R.drawable.ic_bdt600m_detail_topic_ongoing
                : (getStatus() == CLOSED) ? R.drawable.ic_bdt600m_detail_topic_done
                        : R.drawable.btn_bdt650m_check_terminated);
        // Only ONGOING gets the ongoing calendar icon; closed, cancelled and unknown all share the
        // done icon.
        mPollStatuSmallView.setImageResource((getStatus() == ONGOING) ? R.drawable.ic_bdt650m_detail_calendar_ongoing :
                R.drawable.ic_bdt650m_detail_calendar_done);
        mPollStatusText.setText((getStatus() == ONGOING) ? R.string.bdp_600m_3_status_ongoing :
            (getStatus() == CLOSED) ?
                R.string.bdp_600m_3_status_closed : R.string.bdp_600m_3_status_discarded);
        // Blue text only for ongoing polls; every other status is gray.
        mPollStatusText.setTextColor(Color.parseColor(getStatus() == ONGOING ?
                "#409ed5" : "#808080"));
        mTopicView.setText(tmpPollEbo.subject);
        // Shows voters over assignees, for example "3/10" when 3 of 10 assigned members have
        // voted.
        mPollSelectNum.setText(tmpPollEbo.getVoterCount() + "/" + tmpPollEbo.getAssigneeCount());

        // Null-safe Boolean check: a null secret flag is drawn as off, the same as false.
        if(tmpPollEbo.secret != null && tmpPollEbo.secret == true){
            IsSerectPoll.setBackgroundResource(R.drawable.ic_secretvote_on);
        }
        else{
            IsSerectPoll.setBackgroundResource(R.drawable.ic_secretvote_off);
        }

        if(tmpPollEbo.revotable != null && tmpPollEbo.revotable == true){
            IsAllowUpdatePoll.setBackgroundResource(R.drawable.ic_voteupdate_on);
        }
        else{
            IsAllowUpdatePoll.setBackgroundResource(R.drawable.ic_voteupdate_off);
        }

        if(tmpPollEbo.multiChoice){
            IsSerectMulitple.setBackgroundResource(R.drawable.ic_multiplechoice);
            mIsMultipleChoice = true;
        }
        else{
            IsSerectMulitple.setBackgroundResource(R.drawable.ic_multiplechoice_off);
            mIsMultipleChoice = false;
        }

        // Unlike the other flags, the hidden-count icon has no off drawable; it is removed from
        // the layout unless blackbox is TRUE.
        if(tmpPollEbo.blackbox != null && tmpPollEbo.blackbox == true){
            IsHideVoteCount.setVisibility(View.VISIBLE);
            IsHideVoteCount.setBackgroundResource(R.drawable.ic_hide_vote_count);
        }
        else{
            IsHideVoteCount.setVisibility(View.GONE);
        }
        // The help page carries the poll as its tag, and mPollHelpClick reads the flags back from
        // it when tapped.
        mPollHelpPage.setTag(tmpPollEbo);
        mPollHelpPage.setOnClickListener(mPollHelpClick);

    }
    
    /**
     * Defaults to MemberTypeEnum.All with an empty id list when the poll has no member data; the
     * second setAssigneeInfo argument is true only for All.
     */
    private void setupAssigneeView(){
        MemberTypeEnum memberType = MemberTypeEnum.All;
        ArrayList<String> tids = new ArrayList<String>();
        if(tmpPollEbo != null){
            if(tmpPollEbo.memberType != null){
                memberType = tmpPollEbo.memberType;
            }
            if(tmpPollEbo.memberList != null && !tmpPollEbo.memberList.isEmpty()){
                tids.addAll(tmpPollEbo.memberList);
            }
        }
        assigneeInfoView.setTid(this.mTid);
        // The tid and poll id ride on the view's tags, so the single shared click listener reads
        // them from whichever view was tapped.
        assigneeInfoView.setTag(R.id.assignee_view_poll_detail, this.mTid);
        assigneeInfoView.setTag(R.id.poll_title, tmpPollEbo.pollOid);
        assigneeInfoView.setOnClickListener(getAssigneeClickListener());
        assigneeInfoView.setAssigneeInfo(tids, memberType == MemberTypeEnum.All);
    }

    // if now time after close time, not update the UI even has no vote
    private void setDate()
    {
        // With no start time the start-time text is left as it was, not cleared.
        if(tmpPollEbo.startTime != null)
        {
            mPollStartTime.setText(context.getString(R.string.bdp_600m_3_status_startTime)
                + " "
                + DateUtil.getFormatedTime(context, tmpPollEbo.startTime, DateUtil.TIME_FORMAT_12));
        }

        // The end-time line and the due-time colouring apply only when a close time exists;
        // otherwise the end time is removed from the layout.
        if (tmpPollEbo.closeTime != null)
        {
            mPollEndTime.setVisibility(View.VISIBLE);

            mPollEndTime
                .setText(context.getString(R.string.bdp_600m_3_status_endTime)
                    + " "
                    + DateUtil.getFormatedTime(context, tmpPollEbo.closeTime, DateUtil.TIME_FORMAT_12));

            // The current time is read once and used both for the past-close test and for the day
            // count below.
            Date now = new Date();
            boolean dateAfter = now.after(tmpPollEbo.closeTime);

            // The == false inverts the whole OR, so highlighting applies only to a poll that is
            // not cancelled, not closed, not past its close time and not yet voted on by this
            // user. Example: an Open poll closing in three days with myVoted false takes the inner
            // branch.
            if((getStatus() == Cancelled ||
                getStatus() == CLOSED ||
                dateAfter ||
                tmpPollEbo.myVoted) == false)
            {
                // vote due day : check not voted and not close
                int days = DateUtil.getDaystoNow(tmpPollEbo.closeTime, now);

                // When getDaystoNow returns 0 the dates and clock icon turn orange; any other
                // count gives blue.
                if (days == 0)
                {
                    mPollStartTime.setTextAppearance(getContext(), R.style.svc5d);
                    mPollEndTime.setTextAppearance(getContext(), R.style.svc5d);
                    bdpIcon.setImageResource(R.drawable.ic_attachment_time_orange);
                }
                else
                {
                    mPollStartTime.setTextAppearance(getContext(), R.style.svc5b);
                    mPollEndTime.setTextAppearance(getContext(), R.style.svc5b);
                    bdpIcon.setImageResource(R.drawable.ic_attachment_time_blue);
                }
            }
            else
            {
                // Cancelled, closed, past-due or already-voted polls get gray dates and a gray
                // clock.
                mPollStartTime.setTextAppearance(getContext(), R.style.svc6b);
                mPollEndTime.setTextAppearance(getContext(), R.style.svc6b);
                bdpIcon.setImageResource(R.drawable.ic_attachment_time_gray);
            }
        }
        else
        {
            mPollEndTime.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the listener once and returns the same instance on later binds. It reads tid and
     * pollOid from the tapped view's tags instead of capturing the current poll.
     */
    private OnClickListener getAssigneeClickListener() {
        if(assigneeClickListener == null){
            assigneeClickListener = new View.OnClickListener() {
                
                @Override
                public void onClick(final View v) {
                    final String tid = (String)v.getTag(R.id.assignee_view_poll_detail);
                    final Integer pollOid = (Integer)v.getTag(R.id.poll_title);

                    Bundle args = new Bundle();
                    args.putSerializable("tid", tid);
                    args.putSerializable("pollOid", pollOid);

                    // Opens BDP601MVoteStatusFragment inside a SingleFragmentActivity, passing the
                    // tid and pollOid as serializable arguments.
                    SingleFragmentActivity_.intent(context).fragmentClass(BDP601MVoteStatusFragment_.class.getCanonicalName()).args(args).start();
                }
            };
        }
        return assigneeClickListener;
    }

    private void setAddOptionDetailView() {
        // The add-option row appears only when enableAddOptionUI is TRUE; each bind resets it to
        // the collapsed, enabled state with the plain add button.
        if(tmpPollEbo.enableAddOptionUI != null && tmpPollEbo.enableAddOptionUI == true) {
            isAnimationOpened = false;
            mAddOptionLayout.setVisibility(View.VISIBLE);
            mAddOptionLayout.setEnabled(true);

            mAddOptionHint.setVisibility(View.VISIBLE);
            mAddOptionEditView.setVisibility(View.GONE);
            mAddOptionBtn.setBackgroundResource(R.drawable.btn_bdp600m_add_none);

            // Each tap flips between showing the editor with the button rotated to 45 degrees and
            // hiding it with the rotation undone; isAnimationOpened records which state is
            // current.
            mAddOptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isAnimationOpened) {
                        isShowOptionEditView(false);
                        closeAnimation();
                        isAnimationOpened = false;
                    } else {
                        isShowOptionEditView(true);
                        openAnimation();
                        isAnimationOpened = true;
                    }
                }
            });
        } else {
            mAddOptionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rotates about the button's centre (pivot 0.5 of its own size). setFillAfter keeps the
     * 45-degree end pose after the 15 ms run, so the button stays turned while the editor is open.
     */
    private void openAnimation() {
        if(rotateOpenAnimation == null) {
            logger.debug("init open animation");
            rotateOpenAnimation = new RotateAnimation(0, 45, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateOpenAnimation.setFillAfter(true);
            rotateOpenAnimation.setFillEnabled(true);
            rotateOpenAnimation.setDuration(15);
        }
        mAddOptionBtn.startAnimation(rotateOpenAnimation);
    }

    /**
     * Mirror of openAnimation, from 45 back to 0 degrees, also holding its end pose.
     */
    private void closeAnimation() {
        if(rotateCloseAnimation == null) {
            logger.debug("init close animation");
            rotateCloseAnimation = new RotateAnimation(45, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateCloseAnimation.setFillAfter(true);
            rotateCloseAnimation.setFillEnabled(true);
            rotateCloseAnimation.setDuration(15);
        }
        mAddOptionBtn.startAnimation(rotateCloseAnimation);
    }

    /**
     * Expanding clears the field and disables confirm, so each expansion starts empty. Collapsing
     * hides the keyboard and shows the hint again.
     */
    private void isShowOptionEditView(boolean isShow) {
        if(isShow) {
            mAddOptionHint.setVisibility(View.GONE);
            mAddOptionEditView.setVisibility(View.VISIBLE);
            mAddOptionSubject.setText("");

            // Removing before adding keeps exactly one copy of the shared watcher attached, even
            // though this branch runs on every expansion.
            mAddOptionSubject.removeTextChangedListener(optionTextWatcher);
            mAddOptionSubject.addTextChangedListener(optionTextWatcher);
            imm.hideSoftInputFromWindow(mAddOptionSubject.getWindowToken(), 0);

            mAddOptionConfirm.setBackgroundResource(R.drawable.btn_bdp600m_confirm_disable);
            mAddOptionConfirm.setEnabled(false);

            // A fresh confirm listener is set on each expansion, replacing the previous one.
            mAddOptionConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing when no add-option listener is registered or the text is
                    // empty by StringUtil.isEmpty.
                    if(onPollAddOptionListener != null && !StringUtil.isEmpty(mAddOptionSubject.getText().toString())) {
                        imm.hideSoftInputFromWindow(mAddOptionSubject.getWindowToken(), 0);

                        // The listener is told first, then a local placeholder row with the same
                        // text is appended at the end of the option list.
                        onPollAddOptionListener.addPollOptionClick(mAddOptionSubject.getText().toString());
                        addOptionItemView(mAddOptionSubject.getText().toString());

                        mAddOptionHint.setVisibility(View.VISIBLE);
                        mAddOptionEditView.setVisibility(View.GONE);
                        // After one option is added the add button is drawn disabled and the
                        // layout is disabled, so no second option can be added until the next bind
                        // re-enables it.
                        mAddOptionBtn.setBackgroundResource(R.drawable.btn_bdp600m_add_disable);
                        mAddOptionLayout.setEnabled(false);

                        closeAnimation();
                        isAnimationOpened = false;
                    }
                }
            });

            // Forces the soft keyboard open and focuses the subject field so the user can type at
            // once.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
            mAddOptionSubject.requestFocus();

        } else {
            imm.hideSoftInputFromWindow(mAddOptionSubject.getWindowToken(), 0);

            mAddOptionHint.setVisibility(View.VISIBLE);
            mAddOptionEditView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a placeholder row for a just-submitted option: a loading icon instead of a check, a
     * zero-width bar and a count of "0", styled as ONGOING whatever the poll's real status.
     */
    private void addOptionItemView(String optionName) {
        final View itemView = layoutInflater.inflate(R.layout.bdd_custom601m_poll_item_new, mOptionsLayout, false);

        ImageView check = (ImageView) itemView.findViewById(R.id.check_icon_item);
        TextView subject = (TextView) itemView.findViewById(R.id.poll_item_title);
        BarTextViewGroup vBarTextViewGroup = (BarTextViewGroup) itemView.findViewById(R.id.bdd601m_bt_baritems);
        View vView = itemView.findViewById(R.id.poll_item_vote_count_view);
        TextView vPollVoteNum = (TextView)itemView.findViewById(R.id.poll_vote_num);
        TextView vPollVote = (TextView)itemView.findViewById(R.id.vote_view);

        check.setBackgroundResource(R.drawable.ic_bdp600m_loading);
        subject.setTextIsSelectable(true);
        subject.setText(optionName);

        // Total and option counts are both 0, so calculateWeight gives 0 and the text reads "0%"
        // unless blackbox is set.
        updateItemBarBackGround(ONGOING, vBarTextViewGroup, 0, 0, false, tmpPollEbo.blackbox);
        updateVoteCountNum(ONGOING, vView, vPollVoteNum, vPollVote, tmpPollEbo, false);
        vPollVoteNum.setText("0");

        // Must follow updateVoteCountNum, which can attach the voter-list listener for non-secret
        // polls; clearing it here keeps the placeholder's count from opening a voter list for an
        // option id it does not have.
        vView.setOnClickListener(null);
        mOptionsLayout.addView(itemView);
    }

    /**
     * Rebuilds every option row from tmpPollEbo; updateVotedStatus calls it again after each local
     * vote change.
     */
    protected void setOptionItemDetailView()
    {
        if (mOptionsLayout == null)
            return;
        final boolean myVoidVoted = tmpPollEbo.myVoidVoted;
        final List<OptionEbo> optionList = tmpPollEbo.optionList;

        //incase, avoid null pointer, here use false
        if(tmpPollEbo.revotable == null)
        {
            tmpPollEbo.revotable = false;
        }

        // These defaults are written into the poll object itself, so later code such as the help
        // dialog and the bar rendering sees false instead of null.
        if(tmpPollEbo.blackbox == null)
        {
            tmpPollEbo.blackbox = false;
        }

        if(tmpPollEbo.secret == null)
        {
            tmpPollEbo.secret = false;
        }

        // Clearing first keeps a rebuild after a vote tap from stacking a second set of rows below
        // the old ones.
        mOptionsLayout.removeAllViews();
        if (null == tmpPollEbo)
            return;

        if (null != optionList && 0 != optionList.size())
        {
            // Status and the overall vote total are computed once and shared by every row; the
            // total is the denominator for each option's bar.
            final int status = getStatus();
            final int count = sumVoteNum(optionList);
            // The overall total is also stored on the container under voteTotalCount.
            mOptionsLayout.setTag(R.id.voteTotalCount, count);

            // A banner row for a void vote is added above the options, and only while the poll is
            // ongoing.
            if (myVoidVoted && ONGOING == status)
            {
                final View myVoidVotedView = layoutInflater.inflate(R.layout.bdp_poll_item_voted,mOptionsLayout, false);
                mOptionsLayout.addView(myVoidVotedView);
            }

            // The loop index is passed on as the row position, which hideLastDivider compares
            // against the list size.
            for (int oid = 0; oid < optionList.size(); oid++)
            {
                addPollOptionItem(myVoidVoted, status, count, optionList.get(oid), oid);
            }
        }
    }

    /**
     * Fills in null myVoted, winner and voteCnt on the option, inflates one row, sets its text,
     * check icon, bar and count, then chooses the check listener from the poll's voting rules.
     */
    private void addPollOptionItem(final boolean myVoidVoted, final int status, final int count, final OptionEbo optionEbo, final int currentOptionOid)
    {
        if (optionEbo.myVoted == null)
        {
            optionEbo.myVoted = false;
        }

        if (optionEbo.winner == null)
        {
            optionEbo.winner = false;
        }

        if (optionEbo.voteCnt == null)
        {
            optionEbo.voteCnt = 0;
        }

        final View itemView = layoutInflater.inflate(R.layout.bdd_custom601m_poll_item_new, mOptionsLayout, false);

        ImageView check = (ImageView) ViewHolder.get(itemView, R.id.check_icon_item);
        TextView subject = (TextView) ViewHolder.get(itemView, R.id.poll_item_title);

        BarTextViewGroup vBarTextViewGroup = (BarTextViewGroup) ViewHolder.get(itemView, R.id.bdd601m_bt_baritems);
        View vView = ViewHolder.get(itemView, R.id.poll_item_vote_count_view);
        TextView vPollVoteNum = (TextView) ViewHolder.get(itemView, R.id.poll_vote_num);
        TextView vPollVote = (TextView) ViewHolder.get(itemView, R.id.vote_view);
        // optionOid is the server-side option id, distinct from the position index passed in as
        // currentOptionOid.
        final int itemOid = optionEbo.optionOid;
        //as here check item set tag, so below use tempVoted, not myVoted
        final boolean tempVoted = optionEbo.myVoted;

        // item and vote count
        subject.setTextIsSelectable(true);

        // void option shows a fixed label
        if (OptionTypeEnum.Void == optionEbo.type)
        {
            subject.setText(R.string.bdp_600m_3_listItem_void);
        }
        else
        {
            subject.setText(optionEbo.subject);
        }

        vPollVoteNum.setText("" + optionEbo.voteCnt);
        // Read back by mOnVotedButtonClickListener to know which option's voters to list.
        vView.setTag(R.id.poll_item_vote_count_view, itemOid);
        // end item and vote count

        boolean hasWinner = optionEbo.winner;
        // title and check icon
        updateUiByCheckStatus(status, check, tempVoted);

        // bar
        updateItemBarBackGround(status, vBarTextViewGroup, count, optionEbo.voteCnt, hasWinner, tmpPollEbo.blackbox);

        // voted count and win icon
        updateVoteCountNum(status, vView, vPollVoteNum, vPollVote, tmpPollEbo, hasWinner);

        // set check icon status
        itemView.setTag(check);
        // mOnButtonCheckListener reads these two tags: the row's current voted state and the
        // option id.
        check.setTag(R.id.check_icon_item, tempVoted);
        check.setTag(R.id.poll_title, itemOid);

        // set lister
        // if void voted never change vote status
        if (myVoidVoted)
        {
            check.setOnClickListener(null);
        }
        // if not support vote change
        else if (!(tmpPollEbo.revotable))
        {
            if (mIsMultipleChoice)
            {
                // if voted, the vote can't be changed
                if (optionEbo.myVoted)
                {
                    check.setOnClickListener(null);
                }
                // if never vote, could add vote
                else
                {
                    // An unvoted option in a non-revotable multiple-choice poll stays tappable.
                    // After a tap sets myVoted, the rebuild falls into the branch above and that
                    // option locks.
                    check.setOnClickListener(mOnButtonCheckListener);
                }
            }
            // single selection
            else
            {
                // if current not vote, but has vote other item, not allow to add vote
                if (tmpPollEbo.myVoted)
                {
                    check.setOnClickListener(null);
                }
                // if never vote, could add vote to this item
                else
                {
                    check.setOnClickListener(mOnButtonCheckListener);
                }
            }
        }
        // common case
        else
        {
            // In a revotable poll every check icon, including one already voted, stays tappable so
            // votes can be moved or removed.
            check.setOnClickListener(mOnButtonCheckListener);
        }
        // end set lister

        //if user can add option, it always exist; if user can't add option, check last divider option.
        if(tmpPollEbo.enableAddOptionUI != null && !tmpPollEbo.enableAddOptionUI)
        {
            // A null enableAddOptionUI is not false, so that case keeps the last row's divider
            // too.
            hideLastDivider(tmpPollEbo.optionList.size(),currentOptionOid,itemView,R.id.poll_item_below_line);
        }
        mOptionsLayout.addView(itemView);
    }

    /**
     * Checks run in order: no poll or a void vote means no voting; an empty member list or member
     * type All means anyone can vote; otherwise the current user's id must appear in memberList.
     */
    private boolean canVote() {
        if(tmpPollEbo == null) {
            return false;
        }
        if(tmpPollEbo.myVoidVoted) {
            return false;
        }
        if(tmpPollEbo.memberList == null || tmpPollEbo.memberList.isEmpty()){
            return true;
        }
        if(tmpPollEbo.memberType == MemberTypeEnum.All){
            return true;
        }
        // The current user id is compared with equals against each listed member id; the first
        // match allows voting.
        String currentTid = bam.getUid();
        for(String tmpTid : tmpPollEbo.memberList){
            if(tmpTid.equals(currentTid)){
                return true;
            }
        }
        return false;
    }

    // set vote check icon
    private void updateUiByCheckStatus(int status,
            ImageView check,
            boolean tempVoted)
    {
        // vote close
        if (CLOSED == status || Cancelled == status)
        {
            // if checked, show checked icon, no touch listener
            if (tempVoted)
            {
                check.setBackgroundResource(R.drawable.ic_bdd650m_check02);
            }
            // if uncheck, always hide icon
            else
            {
                // INVISIBLE rather than GONE keeps the row's layout space while hiding unvoted
                // checks on finished polls.
                check.setVisibility(View.INVISIBLE);
            }
        }
        //vote on going
        else if (ONGOING == status)
        {
            // In an ongoing poll, users who cannot vote see no check icon at all; the listener set
            // later is still attached to the hidden icon. Status 0 matches no branch, and the icon
            // keeps its layout default.
            if(!canVote()){
                check.setVisibility(View.INVISIBLE);
                return;
            }
            if (tempVoted)
            {
                check.setBackgroundResource(R.drawable.ic_bdd650m_check02);
            }
            else
            {
                check.setBackgroundResource(R.drawable.ic_bdd650m_check03);
            }
        }
    }

    /**
     * voteNum is the poll-wide total and voted is this option's count. Example: total 8, option 3
     * gives a rate of 0.375 and the text "37%".
     */
    private void updateItemBarBackGround(int status,
            BarTextViewGroup oBarTextViewGroup,
            final int voteNum,
            final int voted,
            final boolean win,
            final boolean blackbox)
    {
        // Closed polls always show the real rate and percentage, even when blackbox is set; the
        // winner flag goes to setRate.
        if(CLOSED == status)
        {
            if(win)
            {
                oBarTextViewGroup.setRate(calculateWeight(voteNum, voted), true,
                    true, blackbox);
            }
            else
            {
                oBarTextViewGroup.setRate(calculateWeight(voteNum, voted), true,
                    false, blackbox);
            }
            oBarTextViewGroup.setText(getCalculateWeight(voteNum, voted));
        }
        else if(ONGOING == status)
        {
            // hidden vote counts show a full, plain bar
            if(!blackbox)
            {
                // With visible counts the bar shows the real rate and percent text.
                oBarTextViewGroup.setRate(calculateWeight(voteNum, voted), false,
                    false, true);
                oBarTextViewGroup.setText(getCalculateWeight(voteNum, voted));
            }
            else
            {
                // With hidden counts the bar gets a fixed rate of 1 and no percentage text, so no
                // share is revealed.
                oBarTextViewGroup.setRate(1,false,false, false);
            }
        }
        else if(Cancelled == status)
        {
            // hidden vote counts show a full, plain bar
            if(!blackbox)
            {
                // Cancelled polls render the bar exactly like ongoing ones; a status of 0 draws no
                // bar settings at all.
                oBarTextViewGroup.setRate(calculateWeight(voteNum, voted), false,
                    false, true);
                oBarTextViewGroup.setText(getCalculateWeight(voteNum, voted));
            }
            else
            {
                oBarTextViewGroup.setRate(1,false,false, false);
            }
        }
    }

    // vote count and win label; hidden when vote counts are hidden
    private void updateVoteCountNum(int status, View vView, TextView vPollVoteNum,TextView vPollVote,
        PollEbo tmpPollEbo, boolean win)
    {

        // Finished polls style the count as either a winner badge with the win label or a plain
        // count with the voted label.
        if (CLOSED == status || Cancelled == status)
        {
            // only blackbox true and cancel status, hide the count view
            if(tmpPollEbo.blackbox&& Cancelled==status)
            {
                vView.setVisibility(View.INVISIBLE);
            }

            if(win)
            {
                vPollVoteNum.setBackgroundResource(R.drawable.btn_bdp600m_count_win);
                vPollVoteNum.setTextColor(Color.parseColor("#ffffff"));
                vPollVote.setText(R.string.bdp_600m_3_btn_win);
                vPollVote.setTextColor(Color.parseColor("#ff8f17"));
            }
            else
            {
                vPollVoteNum.setBackgroundResource(R.drawable.btn_bdp600m_count_normal);
                vPollVoteNum.setTextColor(Color.parseColor("#83ccf6"));
                vPollVote.setTextColor(Color.parseColor("#7f7e7e"));
                vPollVote.setText(R.string.bdp_600m_3_btn_voted);
            }
        }
        else if (ONGOING == status)
        {
            // While a poll is ongoing with hidden counts, the whole count area is hidden.
            if(tmpPollEbo.blackbox)
            {
                vView.setVisibility(View.INVISIBLE);
            }
            else
            {
                vPollVoteNum.setBackgroundResource(R.drawable.btn_bdp600m_count_normal);
                vPollVoteNum.setTextColor(Color.parseColor("#83ccf6"));
                vPollVote.setTextColor(Color.parseColor("#7f7e7e"));
                vPollVote.setText(R.string.bdp_600m_3_btn_voted);
            }
        }

        // For any poll whose secret flag is not TRUE, the vote label is underlined and the count
        // area opens the voter list; secret polls get neither.
        if(!Boolean.TRUE.equals(tmpPollEbo.secret))
        {
            vPollVote.getPaint().setFlags(vPollVote.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            vView.setOnClickListener(mOnVotedButtonClickListener);
        }
    }

    /**
     * Hides the divider only on the row whose index equals size - 1. Example: with 4 options, only
     * the row at index 3 loses its divider.
     */
    private void hideLastDivider(int size, int currentOptionOid, View itemView, int hideId) {
        boolean isLast =  currentOptionOid != size-1 ? false : true;
        if(isLast) {
            View divider = itemView.findViewById(hideId);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * The zero checks avoid dividing by zero. Equal counts return exactly 1; otherwise the share
     * is a fraction, for example 3 of 8 gives 0.375.
     */
    private float calculateWeight(int voteNum,int voted){
        if(voted == 0 || voteNum == 0){
            return 0;
        }else{
            float weight = voted == voteNum? 1:(float)voted / (float)voteNum;
            return weight;
        }
    }

    /**
     * The cast truncates instead of rounding: 2 of 3 gives 66.66, shown as "66%". Equal counts are
     * special-cased to "100%".
     */
    private String getCalculateWeight(int voteNum,int voted){
        if(voted == 0 || voteNum == 0){
            return "0%";
        }else{
            if(voted == voteNum) {
                return "100%";
            }

            double weight = (double)voted / (double)voteNum;

            int per = (int)(weight*100.0);
            return per+"%";
        }
    }

    /**
     * Skips null entries and writes 0 back into any option whose voteCnt is null, so the later
     * per-row code sees a number.
     */
    private int sumVoteNum(List<OptionEbo> optionList)
    {
        int sum = 0;
        for (OptionEbo optionEbo : optionList)
        {
            if (null == optionEbo)
                continue;
            if (optionEbo.voteCnt == null)
                optionEbo.voteCnt = 0;
            sum += optionEbo.voteCnt;
        }
        return sum;

    }
    
    /**
     * Evaluated from tmpPollEbo on every call rather than cached, so a status change in the data
     * shows up on the next call.
     */
    private int getStatus(){
        if(tmpPollEbo == null ||
            tmpPollEbo.status == null)
        {
            return 0;
        }
        
        if(PollStatusEnum.Open.equals(tmpPollEbo.status)){
            return ONGOING;
        }
        else if(PollStatusEnum.Closed.equals(tmpPollEbo.status)){
            return CLOSED;
        }
        else if(PollStatusEnum.Cancelled.equals(tmpPollEbo.status)){
            return Cancelled;
        }
        //here didn't handle, if user data has problem, here return 0;
        return 0;   
    }

    /**
     * Handles check-icon taps. It ignores finished polls, flips the tapped option's state locally,
     * refreshes the date colouring and reports the new state to the listener.
     */
    private View.OnClickListener mOnButtonCheckListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            if(CLOSED==getStatus() || Cancelled==getStatus())
            {
                return;
            }

            if(v==null)
            {
                return;
            }

            // Both tags come from addPollOptionItem; voted holds the row's state at the time it
            // was drawn.
            Boolean voted = (Boolean) v.getTag(R.id.check_icon_item);
            final int itemOidId = (Integer) v.getTag(R.id.poll_title);

            //reset local data
            updateVotedStatus(itemOidId, !voted);

            // Re-run because the due-time colouring depends on myVoted: casting a first vote turns
            // orange or blue dates gray.
            setDate();

            boolean myVoted = false;
            // Scans the updated options so the listener learns whether any vote remains, for
            // example false after the only vote in a multiple-choice poll is withdrawn.
            for (OptionEbo item : tmpPollEbo.optionList)
            {
                if (item.myVoted)
                {
                    myVoted = true;
                    break;
                }
            }

            if (onPollItemClickListener != null)
                onPollItemClickListener.onPollItemClick(itemOidId, !voted,
                    myVoted);
        }
    };

    private View.OnClickListener mOnVotedButtonClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Opens the voter list for the option id stored on the tapped count area, within the
            // current tid.
            Starter.startPollVoteMemberListFragment(getContext(),
                mTid, (Integer) v.getTag(R.id.poll_item_vote_count_view));
        }
    };

    /**
     * A new dialog is inflated each time the help page is tapped. Every icon and text in it is
     * chosen by one flag of the poll stored on the tapped view's tag.
     */
    View.OnClickListener mPollHelpClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Flags are unboxed directly. This relies on setOptionItemDetailView having already
            // defaulted secret, revotable and blackbox.
            final PollEbo detail = (PollEbo)v.getTag();
            final View helpView = layoutInflater.inflate(R.layout.poll_detail_help_page, null, false);
            final DialogHelper helpDialog = new DialogHelper(context, DialogTypeEnum.DialogType.Default, helpView);

            ImageView secretIcon = (ImageView)helpView.findViewById(R.id.help_poll_secret_icon);
            ImageView changeIcon = (ImageView)helpView.findViewById(R.id.help_poll_change_icon);
            ImageView multipleChoiceIcon =  (ImageView)helpView.findViewById(R.id.help_poll_multiple_icon);

            TextView secretTitle = (TextView)helpView.findViewById(R.id.poll_secret_title);
            TextView changeTitle = (TextView)helpView.findViewById(R.id.poll_change_title);
            TextView multipleChoiceTitle =  (TextView)helpView.findViewById(R.id.poll_multiple_title);

            TextView voteTitle = (TextView)helpView.findViewById(R.id.help_poll_secret_on);
            TextView changeOnTitle = (TextView)helpView.findViewById(R.id.help_poll_change_on);
            TextView choiceTitle = (TextView)helpView.findViewById(R.id.help_poll_multiple_on);

            ViewGroup helpLayout = (ViewGroup)helpView.findViewById(R.id.help_poll_hide_vote_count_layout);

            ImageView closeDialog = (ImageView)helpView.findViewById(R.id.close_dialog2);

            secretIcon.setBackgroundResource(detail.secret ?R.drawable.ic_secret_vote_on_large : R.drawable.ic_secret_vote_off_large);
            changeIcon.setBackgroundResource(detail.revotable ? R.drawable.ic_voteupdate_on_large : R.drawable.ic_voteupdate_off_large);
            multipleChoiceIcon.setBackgroundResource(detail.multiChoice ? R.drawable.ic_multiplechoice_on_large : R.drawable.ic_multiplechoice_off_large);

            secretTitle.setText(detail.secret ? R.string.bdp_600m_3_ppContent_secretVoting : R.string.bdp_600m_3_ppContent_openVoting);
            changeTitle.setText(detail.revotable ? R.string.bdp_600m_3_ppContent_voteChange : R.string.bdp_600m_3_ppContent_noVoteChange);
            multipleChoiceTitle.setText(detail.multiChoice ? R.string.bdp_600m_3_ppContent_multipleChoice : R.string.bdp_600m_3_ppContent_singleVote);

            voteTitle.setText(detail.secret ? R.string.bdp_600m_3_ppContent_secretVotingDesc : R.string.bdp_600m_3_ppContent_openVotingDesc);
            changeOnTitle.setText(detail.revotable ? R.string.bdp_600m_3_ppContent_voteChangeDesc : R.string.bdp_600m_3_ppContent_noVoteChangeDesc);
            choiceTitle.setText(detail.multiChoice ? R.string.bdp_600m_3_ppContent_multipleChoiceDesc : R.string.bdp_600m_3_ppContent_singleVoteDesc);
            // The hidden-vote-count explanation appears only for blackbox polls.
            helpLayout.setVisibility(detail.blackbox ? View.VISIBLE : View.GONE);

            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon dismisses the dialog built for this tap.
                    helpDialog.dismiss();
                }
            });

            helpDialog.show();
        }
    };

    /**
     * Applies a vote change locally before any server round trip, keeping voterCnt, myVoted and
     * the option counts consistent, then redraws. Example for single choice: A is voted with 5
     * votes and B is tapped, so B gains one, A drops to 4, and voterCnt is unchanged because the
     * user had already voted.
     */
    private void updateVotedStatus(int clickOid, boolean isVoted)
    {
        if(mIsMultipleChoice)
        {
            if(isVoted)
            {
                if(!tmpPollEbo.myVoted)
                {
                    // The first vote by this user adds one voter; further options in a
                    // multiple-choice poll only add to their own counts.
                    tmpPollEbo.voterCnt = tmpPollEbo.voterCnt + 1;
                    tmpPollEbo.myVoted = true;
                }

                // Options are matched by optionOid, not by list position.
                for(int index = 0; index < tmpPollEbo.optionList.size(); index++)
                {
                    OptionEbo optionEbo = tmpPollEbo.optionList.get(index);
                    if(clickOid == optionEbo.optionOid)
                    {
                        optionEbo.myVoted = true;
                        optionEbo.voteCnt = optionEbo.voteCnt + 1;
                    }
                }
            }
            else
            {
                // isVoting records whether any other option still holds this user's vote. If none
                // does, the user stops counting as a voter.
                boolean isVoting = false;
                for(int index = 0; index < tmpPollEbo.optionList.size(); index++)
                {
                    OptionEbo optionEbo = tmpPollEbo.optionList.get(index);
                    if(clickOid == optionEbo.optionOid)
                    {
                        optionEbo.myVoted = false;
                        optionEbo.voteCnt = optionEbo.voteCnt - 1;
                    }
                    else
                    {
                        if(optionEbo.myVoted)
                        {
                            isVoting = true;
                        }
                    }
                }

                if(!isVoting)
                {
                    tmpPollEbo.voterCnt = tmpPollEbo.voterCnt - 1;
                    tmpPollEbo.myVoted = false;
                }
            }
        }
        else
        {
            if(isVoted)
            {
                if(!tmpPollEbo.myVoted)
                {
                    tmpPollEbo.voterCnt = tmpPollEbo.voterCnt + 1;
                    tmpPollEbo.myVoted = true;
                }

                // In single choice, any earlier vote on a different option is removed in the same
                // pass, moving the vote instead of adding a second one.
                for(int index = 0; index < tmpPollEbo.optionList.size(); index++)
                {
                    OptionEbo optionEbo = tmpPollEbo.optionList.get(index);
                    if(clickOid == optionEbo.optionOid)
                    {
                        optionEbo.myVoted = true;
                        optionEbo.voteCnt = optionEbo.voteCnt + 1;
                        continue;
                    }
                    if(optionEbo.myVoted)
                    {
                        optionEbo.myVoted = false;
                        optionEbo.voteCnt = optionEbo.voteCnt - 1;
                    }
                }
            }
            else
            {
                for(int index = 0; index < tmpPollEbo.optionList.size(); index++)
                {
                    OptionEbo optionEbo = tmpPollEbo.optionList.get(index);
                    if(clickOid == optionEbo.optionOid)
                    {
                        optionEbo.myVoted = false;
                        optionEbo.voteCnt = optionEbo.voteCnt - 1;
                    }
                }

                // Withdrawing a single-choice vote always removes this user from the voter count.
                tmpPollEbo.voterCnt = tmpPollEbo.voterCnt - 1;
                tmpPollEbo.myVoted = false;
            }
        }
        // Redraws both the header, for the voter count and status icons, and every option row for
        // the new counts.
        setupPollTopView();
        setOptionItemDetailView();

    }

    /**
     * The listener receives the option id, the new checked state and whether any option is still
     * voted.
     */
    public void setOnPollItemClickListener(OnPollItemClickListener listener)
    {
        onPollItemClickListener = listener;
    }

    /**
     * The listener receives the typed subject on confirm, before the local placeholder row is
     * added.
     */
    public void setOnPollAddOptionListener(OnPollAddOptionListener listener)
    {
        this.onPollAddOptionListener = listener;
    }

    /**
     * Service key that this view reports for polls.
     */
    @Override
    public String getCurrentService() {
        return "bdp";
    }

    @Override
    public TextView getContentTextView() {
        return null;
    }

    @Override
    public int getServiceNameID() {
        return R.string.bdd_system_common_svcName_sPoll;
    }

    @Override
    public int getServiceNameBackground() {
        return R.drawable.background_service_poll;
    }

    @Override
    public int getContentLayout() {
        return R.layout.bdd_custom600m_poll_detail_item;
    }

    /**
     * Shared watcher that enables confirm, with its active drawable, only while the field is
     * non-empty by StringUtil.isEmpty. Clearing the text disables confirm again.
     */
    TextWatcher optionTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
            if(StringUtil.isEmpty(s.toString())) {
                mAddOptionConfirm.setBackgroundResource(R.drawable.btn_bdp600m_confirm_disable);
                mAddOptionConfirm.setEnabled(false);
            } else {
                mAddOptionConfirm.setBackgroundResource(R.drawable.btn_bdp600m_confirm_none);
                mAddOptionConfirm.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    public interface OnPollItemClickListener
    {
        /**
         * checked is the tapped option's state after the toggle, and hasItem is true when at least
         * one option is still marked as voted by this user.
         */
        void onPollItemClick(final int itemOid, final boolean checked, final boolean hasItem);
    }

    public interface OnPollAddOptionListener
    {
        /**
         * option is the text exactly as typed in the subject field.
         */
        void addPollOptionClick(String option);
    }
}
