/*
 * A list row for events, built on ServiceItemListView. bindContent adds the event's own fields to
 * the base binding: the topic, a location line that prefers the room name over the geo place, a
 * styled date range with a time icon, and a calendar-style day badge (or a terminate icon for
 * discarded events). It also fills an assignee summary, a static map shown only on detail pages or
 * the viewer's own wall, and a date header. That header is inflated once, kept in a field, and
 * shown or hidden whenever the row is bound again. Every binding step reads currentData and the
 * isListPage, isMyWall and isMySelf flags from the base class.
 */
package com.cydador.evt.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.map.LocationServiceProvider;
import com.cydador.bdd.android.ui.BDDCommonIconsView;
import com.cydador.bdd.android.ui.ListAssigneeInfoView;
import com.cydador.bdd.android.ui.ServiceItemListView;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventStatusEnum;
import com.cydador.evt.android.data.MemberTypeEnum;
import com.cydador.evt.android.data.ReplyTypeEnum;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventItemView extends ServiceItemListView<EventEbo> {

    protected TextView mEventTopic;

    protected TextView mEventDatetime;

    protected TextView mPosition;

    protected LinearLayout mPositionLayout;

    protected ImageView mIsGoingIv;

    protected ImageView mapContainer;

    protected LinearLayout layout_event_tag;

    protected TextView tv_day;

    protected TextView tv_month;

    protected View view_line;

    BDDCommonIconsView iconsView;

    protected ListAssigneeInfoView mAssigneeInfoView;

    /**
     * Shared provider instance; it renders the static map image and opens the map viewer.
     */
    protected LocationServiceProvider mapUtils = LocationServiceProvider.INSTANCE;

    /**
     * Date header view, inflated the first time a title is needed and reused after that.
     */
    private View evtListLayout;

    public EventItemView(Context context) {
        super(context);
    }

    public EventItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The code dereferences currentData directly, so it must be set before this runs.
     */
    @Override
    protected void bindContent() {
        super.bindContent();
        mEventTopic.setText(currentData.topic);
        // Room name wins over geo place; with room "A1" and place "Park" the line shows "A1", and
        // with both empty the whole location layout is hidden.
        if (StringUtil.isEmpty(currentData.roomName)) {
            if (StringUtil.isEmpty(currentData.geoPlace)) {
            mPositionLayout.setVisibility(View.GONE);
            } else {
                mPositionLayout.setVisibility(View.VISIBLE);
                mPosition.setText(currentData.geoPlace);
            }
        }else{
            mPositionLayout.setVisibility(View.VISIBLE);
            mPosition.setText(currentData.roomName);
        }
        bindEventDate();
        setTopicIcon();//update wall icon
        this.iconsView.setIsMySelfArg(isMySelf);
        this.iconsView.initView("evt", currentData, !isListPage);
        setupAssigneeView();
        // The map is shown on detail pages or on the viewer's own wall; on other list pages it is
        // hidden.
        if (!isListPage || isMyWall) {
            setUpMapView();
        }else{
            mapContainer.setVisibility(View.GONE);
        }
    }

    protected void setUpMapView() {
        // Hidden first, so a reused row whose event has no geoPoint does not keep the previous map
        // visible.
        mapContainer.setVisibility(View.GONE);
        
        if(currentData.geoPoint != null) {
            mapContainer.setVisibility(View.VISIBLE);
            mapUtils.setupStaticMapView(getContext(), mapContainer, currentData.geoPoint.getX(), currentData.geoPoint.getY(), null, null);
            mapContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads currentData when it happens, so it opens whatever event is
                    // bound at that time; the cast needs the view's context to be an Activity.
                    mapUtils.startMapViewer((Activity)getContext(), currentData.geoPoint.getX(), currentData.geoPoint.getY(), currentData.geoPlace);
                }
            });
        }
    }
    /**
     * Hidden for the viewer's own items; otherwise a missing member type counts as All, a null or
     * empty invitee list becomes an empty list, and the flag passed on is true only for All.
     */
    private void setupAssigneeView() {
        if (isMySelf) {
            mAssigneeInfoView.setVisibility(View.GONE);
        }else{
            mAssigneeInfoView.setVisibility(View.VISIBLE);
            MemberTypeEnum mte = MemberTypeEnum.All;
            List<String> list = new ArrayList<String>();
            if (currentData != null) {
                if (currentData.memberType != null) {
                    mte = currentData.memberType;
                }

                if (currentData.inviteeList != null && !currentData.inviteeList.isEmpty()) {
                    list.addAll(currentData.inviteeList);
                }
            }
            mAssigneeInfoView.setTid(mTid);
            mAssigneeInfoView.setAssigneeInfo(list, mte == MemberTypeEnum.All);
        }
    }

    @Override
    protected void updateBottomLineVisible() {
        // Runs the base logic first, then sets the like/comment bar visibility regardless of what
        // the base chose.
        super.updateBottomLineVisible();
        //Event need logic override
        if(this.layout_textcount.getVisibility()==View.GONE&&
                this.mMemoZone.getVisibility()==View.GONE&&
                this.mPhotoZone.getVisibility()==View.GONE&&
                this.mLinkZone.getVisibility()==View.GONE&&
                this.mFileZone.getVisibility()==View.GONE){
            // The bar is hidden only when all five sections are GONE; if any one is visible, it
            // shows.
            view_likecmt_bar.setVisibility(View.GONE);

        } else {
            view_likecmt_bar.setVisibility(View.VISIBLE);
        }
    }

    private void setTopicIcon() {

        // A null status is not Discarded, so it takes the badge branch.
        if (currentData.status!=EventStatusEnum.Discarded) {//discard event icon
            mIsGoingIv.setVisibility(View.GONE);
            layout_event_tag.setVisibility(View.VISIBLE);
            // An event whose end time is still in the future gets the light "upcoming" badge;
            // otherwise the grey badge shows the start date.
            if (currentData.eventStartTime!=null&&
                currentData.eventEndTime!=null&&currentData.eventEndTime.after(new Date())) {
                setIcon(currentData.eventStartTime, true);
            } else if (currentData.eventStartTime != null) {
                // Only eventEndTime may be null here; setIcon formats the start time.
                setIcon(currentData.eventStartTime, false);
            } else {
                layout_event_tag.setVisibility(View.GONE);
            }
        } else {
            mIsGoingIv.setVisibility(View.VISIBLE);
            layout_event_tag.setVisibility(View.GONE);
            mIsGoingIv.setImageResource(   R.drawable.ic_bdt650m_walltask_terminate );
        }

       // List pages always hide these three zones, whatever the base binding set earlier.
       if(isListPage){
            mPhotoZone.setVisibility(View.GONE);
            mMemoZone.setVisibility(View.GONE);
            mLinkZone.setVisibility(View.GONE);
        }
    }

    /**
     * The month is always an English abbreviation in upper case, and the day comes from the
     * default time zone; 5 March gives "MAR" and "05".
     */
    private void setIcon(Date dt, boolean isUpComming) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.US);
        String month = sdf.format(dt).toUpperCase();

        Calendar cd = Calendar.getInstance();
        cd.setTime(dt);
        int day = cd.get(Calendar.DATE);

        if(isUpComming){
            layout_event_tag.setBackgroundColor(Color.WHITE);
            tv_day.setTextColor(Color.BLACK);
            // Pads the day to two digits: 5 gives "05", 23 gives "23".
            tv_day.setText(day < 10 ? "0" + day : "" + day);
            tv_month.setText(month);
            tv_month.setTextColor(Color.parseColor("#ff6417"));
            view_line.setBackgroundColor(Color.parseColor("#b3b3b3"));
        } else {
            layout_event_tag.setBackgroundColor(Color.parseColor("#b9b9b9"));
            tv_day.setTextColor(Color.WHITE);
            tv_day.setText(day < 10 ? "0" + day : "" + day);
            tv_month.setText(month);
            tv_month.setTextColor(Color.WHITE);
            view_line.setBackgroundColor(Color.WHITE);
        }

    }

    /**
     * Layout the base class inflates as this row's content.
     */
    @Override
    public int getContentLayout() {
        return R.layout.evt_500m1_event_list_item;
    }

    @Override
    public int getServiceNameID() {
        return R.string.bdd_system_common_svcName_sEvent;
    }

    @Override
    public int getServiceNameBackground() {
        return R.drawable.ic_bdd740m_eventlabel;
    }

    /**
     * Text and icon are set only when both times exist; the header is handled separately below.
     */
    protected void bindEventDate() {

        // Without both times the text and icon are cleared so a recycled row shows nothing stale.
        if (currentData.eventStartTime != null && currentData.eventEndTime != null) {
            mEventDatetime.setText(DateTimeToString.dateTimeToString(getContext(), currentData.eventStartTime, currentData.eventEndTime, DateUtil.DURATION_FORMAT_4));

            Drawable iconDrawable;

            Date now = new Date();
            boolean endBeforeNow = now.after(currentData.eventEndTime);
            // Used only in the same-day branch below.
            int daysToNow = DateUtil.getDaystoNow(currentData.eventEndTime, now);

            // Dark style when the viewer declined, the event is discarded, or it has already
            // ended; a missing status does not count as discarded.
            if ((currentData.myReplyType != null && currentData.myReplyType == ReplyTypeEnum.No) || EventStatusEnum.Discarded.equals(currentData.status) || endBeforeNow) {
                mEventDatetime.setTextAppearance(getContext(), R.style.svc6b);
                iconDrawable = getResources().getDrawable(R.drawable.ic_walllist_time_dark);
            } else {
                //if is same day
                if (DateUtil.isSameDay(currentData.eventStartTime, currentData.eventEndTime)) {
                    if (daysToNow == 0) {
                        mEventDatetime.setTextAppearance(getContext(), R.style.svc5d);
                        iconDrawable = getResources().getDrawable(R.drawable.ic_walllist_time_today);
                    } else {
                        mEventDatetime.setTextAppearance(getContext(), R.style.svc5b);
                        iconDrawable = getResources().getDrawable(R.drawable.ic_walllist_time_tomorrow);
                    }
                } else {
                    // A multi-day event that has not ended is styled as upcoming if it starts
                    // after the current CalDate, and as today once it has started.
                    if (new CalDate(currentData.eventStartTime).after(new CalDate())) {
                        mEventDatetime.setTextAppearance(getContext(), R.style.svc5b);
                        iconDrawable = getResources().getDrawable(R.drawable.ic_walllist_time_tomorrow);
                    } else {
                        mEventDatetime.setTextAppearance(getContext(), R.style.svc5d);
                        iconDrawable = getResources().getDrawable(R.drawable.ic_walllist_time_today);
                    }

                }

            }
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are taken
            // from the drawable's minimum size.
            iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
            mEventDatetime.setCompoundDrawables(iconDrawable, null, null, null);
        } else {
            mEventDatetime.setText("");
            mEventDatetime.setCompoundDrawables(null, null, null, null);
        }

        if (!StringUtil.isEmpty(currentData.getEventListDateTitle())){
            if (evtListLayout == null){
                // Inflated with no parent, then inserted at index 0 so the header sits above the
                // rest of the content; this happens at most once per view.
                evtListLayout = LayoutInflater.from(context).inflate(R.layout.evt_list_date_layout, null);

                mContentLayout.addView(evtListLayout, 0);
            }else
                evtListLayout.setVisibility(View.VISIBLE);
            TextView dateTitle = (TextView) evtListLayout.findViewById(R.id.event_list_date_tv);
            dateTitle.setText(currentData.getEventListDateTitle());
        }else if (evtListLayout != null){
            // Rows without a date title hide any header left over from an earlier binding.
            evtListLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public TextView getContentTextView() {
        return this.mEventTopic;
    }

    @Override
    public String getCurrentService() {
        // The same service key is passed to iconsView in bindContent.
        return "evt";
    }
}
