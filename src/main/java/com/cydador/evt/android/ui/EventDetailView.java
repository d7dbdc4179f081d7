/*
 * Shows the detail card of one event, with its topic, place, time and status, an optional static
 * map, the invitee summary and, for invitees, an RSVP bar with Going, Maybe and Not going.
 * bindContent fills every view from the inherited currentData and copies its reply counts into
 * mEventEbo, minus the user's own reply, so refreshChooseState can add that one reply back under
 * whichever choice is shown. A tap on a choice updates currentData at once and tells the listener.
 * It then queues the reply on mHandler, which sends only the last choice made within delayTime and
 * swaps in the server's returned event.
 */
package com.cydador.evt.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.map.LocationServiceProvider;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.bdd.android.ui.AssigneeInfoView;
import com.cydador.bdd.android.ui.BDD863MTodayFragment;
import com.cydador.bdd.android.ui.ServiceItemDetailView;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventInviteeReplyArgData;
import com.cydador.evt.android.data.EventStatusEnum;
import com.cydador.evt.android.data.MemberTypeEnum;
import com.cydador.evt.android.data.ReplyTypeEnum;
import com.cydador.evt.android.resource.EVT500MRsc;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;

public class EventDetailView extends ServiceItemDetailView<EventEbo>{


    /**
     * The four RSVP choice states are held in mState and passed to refreshChooseState, which maps
     * them to ReplyTypeEnum Yes, No, Maybe and NotReply.
     */
    public static final int GOING = 1;
    public static final int NOT_GOING = 2;
    public static final int MAYBE = 3;
    public static final int NOT_REPLY = 4;

    private int mState;

    protected TextView mEventTopic;
    protected TextView mEventPosition;
    protected TextView mEventDate;
    protected ImageView mapContainer;

    protected ImageView img_event_status;
    protected TextView tv_event_status;
    protected ImageView dateIcon;
    protected LinearLayout mEventPositionLayout;

    protected LinearLayout layout_rsvp_count;
    protected EvtRsvpStatusInfoView mRsvpStatusInfoView;

    protected LinearLayout mRsvpSelectLayout;
    protected TextView rsvpTitleText;
    protected TextView mGoingView;
    protected TextView mMaybeView;
    protected TextView mNoGoingView;

    /**
     * The map helper singleton draws the static map thumbnail and opens the full map viewer.
     */
    protected LocationServiceProvider mapUtils = LocationServiceProvider.INSTANCE;

    protected AssigneeInfoView mAssigneeInfoView;
    protected View mAssigneeViewLine;

    private View.OnClickListener mAssigneeClickListener;

    /**
     * The wait in milliseconds before a queued reply is sent. Taps closer together than this
     * collapse into one server call.
     */
    private int delayTime = 1000;
    private onRefreshEvtEboListener refreshEvtEboListener = null;
    // Reply counts excluding the current user's own reply
    private EventEbo mEventEbo;

    // Sends the latest reply to the server after a short delay
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            onCallReplyRsvpToServer((EventInviteeReplyArgData) msg.obj);
        }

    };

    /**
     * Kept so showPoiInMap can cast it to Activity and the invite screen can start from it. The
     * view must therefore be built with an Activity context.
     */
    private Context mContext;


    public EventDetailView(Context context) {
        super(context);
        mContext = context;
    }

    public EventDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public EventDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void bindContent() {
        // Runs after the base class has bound its part and set currentData, which every step below
        // reads.
        super.bindContent();

        // A fresh copy on each bind, so counts from an earlier bind never carry over. initRsvpView
        // may then take the user's own reply out of it.
        mEventEbo = new EventEbo();
        mEventEbo.yesCount = currentData.yesCount ;
        mEventEbo.noCount = currentData.noCount ;
        mEventEbo.maybeCount = currentData.maybeCount ;
        mEventEbo.notReplyCount = currentData.notReplyCount ;

        mEventTopic.setText(currentData.topic);
        setDate();
        // The status badge is set before the place and RSVP views. It does not depend on them.
        setDateStatus(currentData);

        mEventPosition.setTextAppearance(getContext().getApplicationContext(), R.style.svc7);

        // roomName wins over geoPlace here. If neither is set, the whole place row is hidden.
        if (!StringUtil.isEmpty(currentData.roomName)) {
            mEventPositionLayout.setVisibility(View.VISIBLE);
            mEventPosition.setText(currentData.roomName);
        } else if(!StringUtil.isEmpty(currentData.geoPlace)) {
            mEventPositionLayout.setVisibility(View.VISIBLE);
            mEventPosition.setText(currentData.geoPlace);
        } else {
            mEventPositionLayout.setVisibility(View.GONE);
        }

        initRsvpView();
        setupAssigneeView();
        // This runs after the row was filled above, so when both roomName and geoPlace are set,
        // geoPlace is the text shown.
        if (StringUtil.isNonEmpty(currentData.geoPlace)) {
            mEventPosition.setText(currentData.geoPlace);
        }
        setUpMapView();
    }

    private void initRsvpView() {
        // isMySelf is inherited from the base view. When it is set, the RSVP area is hidden
        // entirely.
        if (isMySelf) {
            layout_rsvp_count.setVisibility(View.GONE);
        } else {
            // A discarded event still shows the counts when it had RSVP and the user could reply,
            // but read-only: the choice bar and title are hidden. mEventEbo is used undecremented
            // here, since refreshChooseState never runs to add the user back.
            if ( currentData.status == EventStatusEnum.Discarded) {
                if ( !currentData.rsvp || currentData.myReplyType == ReplyTypeEnum.NotAvailable) {
                    layout_rsvp_count.setVisibility(View.GONE);
                } else {
                    layout_rsvp_count.setVisibility(View.VISIBLE);
                    mRsvpSelectLayout.setVisibility(View.GONE);
                    rsvpTitleText.setVisibility(View.GONE);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The status row gets 2 dp above and 10 dp below, converted to pixels for this
                    // screen.
                    params.topMargin = (int) DisplayUtil_.getInstance_(context).getPxFromDp(2);
                    params.bottomMargin = (int) DisplayUtil_.getInstance_(context).getPxFromDp(10);
                    mRsvpStatusInfoView.setLayoutParams(params);
                    mRsvpStatusInfoView.setOnClickListener(mMemberListClickListener);
                    mRsvpStatusInfoView.initRsvpCount(mEventEbo.yesCount,mEventEbo.noCount,mEventEbo.maybeCount,mEventEbo.notReplyCount);
                }
            } else if (currentData.rsvp && currentData.myReplyType != ReplyTypeEnum.NotAvailable) {
                layout_rsvp_count.setVisibility(View.VISIBLE);
                mRsvpSelectLayout.setVisibility(View.VISIBLE);

                mGoingView.setOnClickListener(mRsvpStatusListener);
                mMaybeView.setOnClickListener(mRsvpStatusListener);
                mNoGoingView.setOnClickListener(mRsvpStatusListener);
                mRsvpStatusInfoView.setOnClickListener(mMemberListClickListener);

                // The user's current reply is taken out of its bucket so refreshChooseState can
                // count it under the highlighted choice. Example: yesCount 5 with my reply Yes
                // gives mEventEbo.yesCount 4, and GOING shows 4 + 1 = 5.
                if(currentData.myReplyType == ReplyTypeEnum.Yes) {
                    mState = GOING;
                    mEventEbo.yesCount --;
                } else if (currentData.myReplyType == ReplyTypeEnum.No) {
                    mState = NOT_GOING;
                    mEventEbo.noCount --;
                } else if(currentData.myReplyType == ReplyTypeEnum.Maybe) {
                    mState = MAYBE;
                    mEventEbo.maybeCount --;
                } else {
                    mState = NOT_REPLY;
                    mEventEbo.notReplyCount --;
                }
                // true marks this as the initial draw: currentData is left alone, no listener call
                // is made and nothing is queued for the server.
                refreshChooseState(mState,true);
            } else {
                layout_rsvp_count.setVisibility(View.GONE);
                mRsvpSelectLayout.setVisibility(View.GONE);
            }

        }
    }

    protected void setUpMapView() {
        // Without a geoPoint the map view's visibility is not touched, so it keeps whatever the
        // layout sets.
        if (currentData.geoPoint != null) {
            mapContainer.setVisibility(View.VISIBLE);
            mapUtils.setupStaticMapView(getContext(), mapContainer, currentData.geoPoint.getX(), currentData.geoPoint.getY(), null, null);
            mapContainer.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showPoiInMap();
                }
            });
        }
    }

    private void showPoiInMap(){
        // The cast assumes mContext is an Activity. The viewer receives the same coordinates as
        // the thumbnail, with geoPlace as its label.
        mapUtils.startMapViewer((Activity)mContext, currentData.geoPoint.getX(), currentData.geoPoint.getY(), currentData.geoPlace);
    }



    private void setupAssigneeView() {

        if(isMySelf){
            mAssigneeInfoView.setVisibility(View.GONE);
            mAssigneeViewLine.setVisibility(View.GONE);
        }else{
            // Defaults used when currentData or its fields are missing: all members and an empty
            // invitee list.
            MemberTypeEnum type = MemberTypeEnum.All;
            ArrayList<String> list = new ArrayList<String> ();
            if(this.currentData != null){
                if(currentData.memberType != null)
                    type = currentData.memberType;
                if(currentData.inviteeList != null && !currentData.inviteeList.isEmpty()) {
                    list.addAll(currentData.inviteeList);
                }
            }

            // The tid and the event ride on the view as tags, so the shared click listener reads
            // them from whichever view was clicked.
            mAssigneeInfoView.setTid(mTid);
            mAssigneeInfoView.setTag(R.id.assignee_view_poll_detail, mTid);
            mAssigneeInfoView.setTag(R.id.poll_title, currentData);
            mAssigneeInfoView.setOnClickListener(getAssigneeClickListener());
            // The second argument is true only when the member type is All, which covers the
            // defaulted case.
            mAssigneeInfoView.setAssigneeInfo(list, type == MemberTypeEnum.All);

        }
    }

    private View.OnClickListener getAssigneeClickListener(){
        // Built once and reused on every bind, since it reads its data from the view's tags rather
        // than from captured values.
        if(mAssigneeClickListener == null) {

            mAssigneeClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String tid = (String) v.getTag(R.id.assignee_view_poll_detail);
                    EventEbo mEventInviteeEbo = (EventEbo)v.getTag(R.id.poll_title);
                    // With RSVP on, the guest list screen opens with the current currentData.
                    // Otherwise the invite member fragment opens inside a single-fragment
                    // activity, with the tid and event passed under the bundle keys "tid" and
                    // "mEventInviteeEbo".
                    if (mEventInviteeEbo.rsvp) {
                        Starter.startEVT500M2GuestMemberFragment(getContext(), tid, currentData);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("tid", tid);
                        bundle.putSerializable("mEventInviteeEbo", mEventInviteeEbo);
                        SingleFragmentActivity_.intent(mContext).fragmentClass(EVT500M5InviteMemberFragment_.class.getCanonicalName()).args(bundle).start();
                    }
                }
            };
        }

        return mAssigneeClickListener;

    }

    private void setDate() {
        // If either time is missing, neither the date text nor its style is touched.
        if (currentData.eventStartTime != null && currentData.eventEndTime != null) {
            String timeString = DateTimeToString.dateTimeToString(getContext(), currentData.eventStartTime, currentData.eventEndTime, DateUtil.DURATION_FORMAT_4);
            mEventDate.setText(timeString);
            Date now = new Date();
            boolean isHistory = now.after(currentData.eventEndTime);
            int diffDay = DateUtil.getDaystoNow(currentData.eventEndTime, now);
            // && binds tighter than ||, so the gray style applies when the reply is No, when the
            // event is discarded, or when its end time has passed.
            if (currentData.myReplyType != null && currentData.myReplyType == ReplyTypeEnum.No || EventStatusEnum.Discarded.equals(currentData.status) || isHistory) {
                mEventDate.setTextAppearance(getContext(), R.style.svc6b);
                dateIcon.setImageResource(R.drawable.ic_attachment_time_gray);
            } else{
                // A single-day event is orange when DateUtil.getDaystoNow returns 0 for its end,
                // and blue otherwise.
                if (DateUtil.isSameDay(currentData.eventStartTime, currentData.eventEndTime)) {
                    if (diffDay == 0) {
                        mEventDate.setTextAppearance(getContext(), R.style.svc5d);
                        dateIcon.setImageResource(R.drawable.ic_attachment_time_orange);

                    } else {
                        mEventDate.setTextAppearance(getContext(), R.style.svc5b);
                        dateIcon.setImageResource(R.drawable.ic_attachment_time_blue);
                    }
                }
                else {
                    // A multi-day event is blue while its start date is after today's calendar
                    // date, and orange once that date is reached.
                    if (new CalDate(currentData.eventStartTime).after(new CalDate())) {
                        mEventDate.setTextAppearance(getContext(), R.style.svc5b);
                        dateIcon.setImageResource(R.drawable.ic_attachment_time_blue);
                    } else {
                        mEventDate.setTextAppearance(getContext(), R.style.svc5d);
                        dateIcon.setImageResource(R.drawable.ic_attachment_time_orange);
                    }
                }
            }
        }
    }

    private void setDateStatus(EventEbo eventEbo) {
        // Discarded is checked first, so a discarded event shows that label whatever its times.
        if (eventEbo.status == EventStatusEnum.Discarded) {
            img_event_status.setImageResource(R.drawable.ic_bdt650m_calendar_done);
            tv_event_status.setTextColor(Color.GRAY);
            tv_event_status.setText(R.string.evt_500m_101_status_discarded);
            return;
        }

        // Without both start and end times the status is left as it was, as setDate does.
        if (eventEbo.eventStartTime == null || eventEbo.eventEndTime == null) return;
        Date now =new Date();
        // The end time is checked before the start: an event that has ended is history, one whose
        // start is still ahead is upcoming, and anything between is ongoing.
        if(now.after(eventEbo.eventEndTime)) {
            img_event_status.setImageResource(R.drawable.ic_bdt650m_calendar_done);
            tv_event_status.setTextColor(Color.GRAY);
            tv_event_status.setText(R.string.evt_500m_101_status_history);
        } else if (eventEbo.eventStartTime.after(now)){
            img_event_status.setImageResource(R.drawable.ic_bdt650m_calendar_ongoing);
            tv_event_status.setTextColor(Color.parseColor("#409ed5"));
            tv_event_status.setText(R.string.evt_500m_101_status_upcoming);
        } else {
            img_event_status.setImageResource(R.drawable.ic_bdt650m_calendar_ongoing);
            tv_event_status.setTextColor(Color.parseColor("#409ed5"));
            tv_event_status.setText(R.string.evt_500m_101_status_ongoing);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.evt_500m2_event_detail_view;
    }

    @Override
    public int getServiceNameID() {
        return R.string.bdd_system_common_svcName_sEvent;
    }

    @Override
    public int getServiceNameBackground() {
        return R.drawable.background_service_event;
    }

    /**
     * Opens the guest list for this view's tid, the same screen the assignee click opens for RSVP
     * events.
     */
    View.OnClickListener mMemberListClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Starter.startEVT500M2GuestMemberFragment(getContext(), mTid, currentData);
        }
    };


    View.OnClickListener mRsvpStatusListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clicks from views other than these three IDs change no state and only run setDate.
            if ( v.getId() == R.id.event_going) {
                currentData.myReplyType = ReplyTypeEnum.Yes;
                refreshChooseState(GOING,false);
            } else if ( v.getId() == R.id.event_notgoing) {
                currentData.myReplyType = ReplyTypeEnum.No;
                refreshChooseState(NOT_GOING,false);
            } else if ( v.getId() == R.id.event_maybe) {
                currentData.myReplyType = ReplyTypeEnum.Maybe;
                refreshChooseState(MAYBE,false);
            }
            // Redrawn so a No reply switches the date to gray right away.
            setDate();
        }
    };

    /**
     * Repaints the bar and the counts for the given state. When isInitRsvp is false, it also
     * updates currentData, notifies the listener and queues the reply.
     */
    private void refreshChooseState(int state,boolean isInitRsvp) {
        EventInviteeReplyArgData data = new EventInviteeReplyArgData();

        // All three buttons are reset to the unselected look first, so only the chosen one ends up
        // highlighted.
        mGoingView.setTextColor(getResources().getColor(R.color.evt_guest_unselect));
        mGoingView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_evt500m_detail_going_check_none), null, null, null);
        mGoingView.setBackground(null);
        mGoingView.setPadding(0,0,0,0);


        mMaybeView.setTextColor(getResources().getColor(R.color.evt_guest_unselect));
        mMaybeView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_evt500m_detail_maybe_check_none), null, null, null);
        mMaybeView.setBackground(null);
        mMaybeView.setPadding(0,0,0,0);



        mNoGoingView.setTextColor(getResources().getColor(R.color.evt_guest_unselect));
        mNoGoingView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_evt500m_detail_notgoing_check_none), null, null, null);
        mNoGoingView.setBackground(null);
        mNoGoingView.setPadding(0,0,0,0);

        switch (state) {
            case GOING :
                mGoingView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_evt500m_detail_going_check_done), null, null, null);
                mGoingView.setBackgroundResource(R.drawable.shapeevt_replybar_going_border);
                mGoingView.setTextColor(getResources().getColor(R.color.evt_guest_going));
                data.replyType = ReplyTypeEnum.Yes;
                // The user is counted back under the chosen bucket on top of mEventEbo, which
                // lacks their reply. A null count is shown as 1.
                mRsvpStatusInfoView.initRsvpCount(mEventEbo.yesCount == null ? 1 : mEventEbo.yesCount + 1,mEventEbo.noCount,mEventEbo.maybeCount,mEventEbo.notReplyCount);
                if(!isInitRsvp) {
                    // Only currentData.yesCount is adjusted here. Going adds one, and the other
                    // choices take one away but never below 0, with null becoming 0.
                    currentData.yesCount = currentData.yesCount != null ? currentData.yesCount + 1 : 1;
                    currentData.myReplyType = ReplyTypeEnum.Yes;
                }
                break;
            case NOT_GOING :
                mNoGoingView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_evt500m_detail_notgoing_check_done), null, null, null);
                mNoGoingView.setBackgroundResource(R.drawable.shapeevt_replybar_notgoing_border);
                mNoGoingView.setTextColor(getResources().getColor(R.color.evt_guest_not_going));
                data.replyType = ReplyTypeEnum.No;
                mRsvpStatusInfoView.initRsvpCount(mEventEbo.yesCount,mEventEbo.noCount == null ? 1 : mEventEbo.noCount + 1,mEventEbo.maybeCount,mEventEbo.notReplyCount);
                if(!isInitRsvp) {
                    currentData.yesCount = currentData.yesCount != null ? (currentData.yesCount > 0 ? currentData.yesCount - 1 : currentData.yesCount) : 0;
                    currentData.myReplyType = ReplyTypeEnum.No;
                }
                if (!isInitRsvp) {
                    // Only a Not going choice made by the user sends the data-changed broadcast to
                    // BDD863MTodayFragment.
                    DataBroadcastUtil.notifyDataChanged(context, BDD863MTodayFragment.class);
                }
                break;
            case MAYBE :
                mMaybeView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_evt500m_detail_maybe_check_done), null, null, null);
                mMaybeView.setBackgroundResource(R.drawable.shapeevt_replybar_maybe_border);
                mMaybeView.setTextColor(getResources().getColor(R.color.evt_guest_maybe));

                data.replyType = ReplyTypeEnum.Maybe;
                mRsvpStatusInfoView.initRsvpCount(mEventEbo.yesCount,mEventEbo.noCount,mEventEbo.maybeCount == null ? 1 : mEventEbo.maybeCount + 1,mEventEbo.notReplyCount);
                if(!isInitRsvp) {
                    currentData.yesCount = currentData.yesCount != null ? (currentData.yesCount > 0 ? currentData.yesCount - 1 : currentData.yesCount) : 0;
                    currentData.myReplyType = ReplyTypeEnum.Maybe;
                }
                break;
            case NOT_REPLY:
                // With no reply yet, no button gets a border. Each instead shows its own color and
                // the "_c" icon variant.
                mGoingView.setTextColor(getResources().getColor(R.color.evt_guest_going));
                mGoingView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_evt500m_detail_going_check_none_c), null, null, null);

                mMaybeView.setTextColor(getResources().getColor(R.color.evt_guest_maybe));
                mMaybeView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_evt500m_detail_maybe_check_none_c), null, null, null);

                mNoGoingView.setTextColor(getResources().getColor(R.color.evt_guest_not_going));
                mNoGoingView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_evt500m_detail_notgoing_check_none_c), null, null, null);

                data.replyType = ReplyTypeEnum.NotReply;
                mRsvpStatusInfoView.initRsvpCount(mEventEbo.yesCount,mEventEbo.noCount,mEventEbo.maybeCount,mEventEbo.notReplyCount == null ? 1 : mEventEbo.notReplyCount + 1);
                if(!isInitRsvp) {
                    currentData.yesCount = currentData.yesCount != null ? (currentData.yesCount > 0 ? currentData.yesCount - 1 : currentData.yesCount) : 0;
                    currentData.myReplyType = ReplyTypeEnum.NotReply;
                }
                break;
        }
        // The listener gets the updated currentData before the server has answered.
        if(refreshEvtEboListener != null && !isInitRsvp) {
            refreshEvtEboListener.onMenuClick(currentData);
        }

        if(!isInitRsvp) {
            // Any reply still waiting is dropped, so only the last tap within delayTime is sent.
            // Example: tapping Going and then Maybe within one second sends only Maybe.
            mHandler.removeCallbacksAndMessages(null);
            Message msg = mHandler.obtainMessage();
            msg.obj = data;
            mHandler.sendMessageDelayed(msg, delayTime);
        }
    }

    protected void onCallReplyRsvpToServer(EventInviteeReplyArgData data) {
        // Nothing is sent when there is no reply type. The event id comes from currentData at send
        // time, and the tid from mTid.
        if(data != null && data.replyType !=null) {
            data.eventOid = currentData.eventOid;
            Ids ids = new Ids().tid(mTid);
            RestResult<EventEbo> result = RestRscHolder.getObjectMap(EVT500MRsc.class).replySync(data, ids);
            // On success the server's event replaces currentData and goes to refreshEventEbo. On
            // failure nothing changes and no message is shown.
            if (result.isSuccess()) {
                currentData = result.getEntity();
                if(refreshEvtEboListener != null) {
                    refreshEvtEboListener.refreshEventEbo(currentData);
                }
                showSucessfulMsg();
            }
        }
    }

    protected void showSucessfulMsg() {
        MessageUtil.showToastNoTrack(getContext(), R.string.bdd_system_common_msg_successful);
    }

    /**
     * refreshEventEbo receives the event returned by the server. onMenuClick receives the locally
     * updated event right after each user tap.
     */
    public interface onRefreshEvtEboListener {
        void refreshEventEbo(EventEbo eventEbo);
        void onMenuClick(EventEbo eventEbo);
    }

    public void setOnRefreshEvtEboListener(onRefreshEvtEboListener listener) {
        refreshEvtEboListener = listener;
    }

    @Override
    public TextView getContentTextView() {
        // This view supplies no content text view to the base class.
        return null;
    }

    @Override
    public String getCurrentService() {
        // The service key this card reports as its own.
        return "evt";
    }

}
