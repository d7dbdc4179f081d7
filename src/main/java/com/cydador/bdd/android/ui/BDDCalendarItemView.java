/*
 * Renders one calendar list entry: bind fills the subject title, a status line with a leading
 * icon, and an app icon from a CalItemData and the current date. The completion flag picks the
 * status icon and text style. The item's app type then picks the app icon and how the status text
 * is built from its status enum and dates. The icon, title and status views must be non-null
 * before bind runs, since bind uses them without checks.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.CalItemData;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.cydador.evt.android.ui.DateTimeToString;
import com.ralvovo.ama.util.DateUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCalendarItemView extends FrameLayout{
    @SuppressWarnings("unused")
    private static final Logger logger = LoggerFactory.getLogger(BDDCalendarItemView.class);

    protected BddSVGImageView icon;
    protected TextView title;
    protected TextView status;

    /**
     * Holds the context passed to the latest bind call; it is stored even when data is null.
     */
    private Context context;


    public BDDCalendarItemView(Context context) {
        super(context);
    }

    public BDDCalendarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDDCalendarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public void bind(CalItemData data, Date curDate, Context context){
        this.context = context;

        // A null item returns after storing the context, so the views keep whatever they showed
        // before.
        if(data == null){
            return;
        }

        String statusText = "";
        title.setText(data.subject);
        Drawable dw = null;
        // Only an explicit false counts as pending; null and true both take the finished icon and
        // the dark style.
        if (data.completed != null && !data.completed) {
            dw = getResources().getDrawable(R.drawable.ic_dashboard_time);
            status.setTextAppearance(context, com.belvalia.codegen.R.style.dashboard_calendar_body);
        } else {
            dw = getResources().getDrawable(R.drawable.ic_dashboard_time_finish);
            status.setTextAppearance(context, com.belvalia.codegen.R.style.dashboard_calendar_body_dark);
        }
        // setCompoundDrawables draws with the drawable's own bounds, which start empty, so they
        // are set to its minimum size first or the icon would not show.
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        status.setCompoundDrawables(dw, null, null, null);
        // Clears the calendar background a HumanResource bind may have set, so the other types
        // show only their loaded SVG.
        icon.setBackgroundResource(0);
        // appCodeType must be non-null, because a switch on a null enum throws
        // NullPointerException; a type with no case here leaves the icon image unchanged and the
        // status empty.
        switch (data.appCodeType) {
            case Poll:
                BDDImageLoader.loadPhoto(icon, AppIconSVGSource.fromColorRes(context, "bdp", R.color.white));
                // Statuses without a case keep statusText empty, so the due suffix below then
                // starts with a space.
                if(data.status != null){
                    switch (data.status) {
                        case BdpVoted:
                            statusText = context.getString(R.string.bdd_779m_1_listItem_voted);
                            break;
                        case BdpNotVoted:
                            statusText = context.getString(R.string.bdd_779m_1_listItem_undecided);
                            break;
                        case Discarded:
                            statusText = context.getString(R.string.bdd_system_common_txt_discarded);
                            break;
                    }

                }

                // Appends the formatted due time and the due label, each after a space, so a voted
                // poll reads as the voted label, space, time, space, due label.
                if (data.dateTime != null) {
                    statusText += " "+DateUtil.getFormatedTime(context, data.dateTime, DateUtil.TIME_FORMAT_6) + " "+ context.getString(R.string.bdd_system_common_txt_due);
                }
                break;
            case Event:
                BDDImageLoader.loadPhoto(icon, AppIconSVGSource.fromColorRes(context, "evt", R.color.white));
                if(data.status != null){
                    switch (data.status) {
                        case EvtYes:
                            statusText = context.getString(R.string.bdd_779m_1_listItem_upcoming);
                            break;
                        case EvtMaybe:
                            statusText = context.getString(R.string.evt_500m_104_btn_maybe);
                            break;
                        case EvtNo:
                            statusText = context.getString(R.string.evt_500m_104_btn_notGoing);
                            break;
                        case Discarded:
                            statusText = context.getString(R.string.bdd_system_common_txt_discarded);
                            break;
                    }
                }

                // The checks run in order: a same-day event shows its time range. Otherwise a
                // start on curDate shows the start time with the start label, and an end on
                // curDate shows the end time with the end label. An event that spans curDate with
                // neither end on it gets no time added.
                if (DateUtil.isSameDay(data.begDateTime, data.endDateTime)) {
                    statusText += " "+DateTimeToString.dateTimeToString(getContext(), data.begDateTime, data.endDateTime, DateUtil.DURATION_FORMAT_5);
                } else if (DateUtil.isSameDay(data.begDateTime, curDate)) {
                    statusText += " "+DateUtil.getFormatedTime(context, data.begDateTime, DateUtil.TIME_FORMAT_6) + " "+ context.getString(R.string.bdd_system_common_txt_start);
                } else if (DateUtil.isSameDay(data.endDateTime, curDate)) {
                    statusText += " "+DateUtil.getFormatedTime(context, data.endDateTime, DateUtil.TIME_FORMAT_6) + " "+ context.getString(R.string.bdd_system_common_txt_end);
                }
                break;
            case Todo:
                BDDImageLoader.loadPhoto(icon, AppIconSVGSource.fromColorRes(context, "bdt", R.color.white));
                if(data.status != null){
                    switch (data.status) {
                        case BdtTaskUncompleted:
                            statusText = context.getString(R.string.bdt_650m_2_filterMenu_uncompleted);
                            break;
                        case BdtTaskCompleted:
                            statusText = context.getString(R.string.bdt_650m_2_filterMenu_completed);
                            break;
                        case Discarded:
                            statusText = context.getString(R.string.bdd_system_common_txt_discarded);
                            break;
                    }
                }

                // As for polls, the due time is added only when a date is set.
                if (data.dateTime != null) {
                    statusText += " "+DateUtil.getFormatedTime(context, data.dateTime, DateUtil.TIME_FORMAT_6) + " "+ context.getString(R.string.bdd_system_common_txt_due);
                }
                break;
            case HumanResource:
                // Drops the SVG image so the static calendar background shows instead.
                icon.setImageDrawable(null);
                icon.setBackgroundResource(R.drawable.ic_dashboard_calendar);
                // These entries get no status label: a same-day range is appended to the empty
                // text and keeps its leading space, while the other branches replace the text.
                if(data.begDateTime != null && data.endDateTime != null){
                    if (DateUtil.isSameDay(data.begDateTime, data.endDateTime)) {
                        statusText += " "+DateTimeToString.dateTimeToString(getContext(), data.begDateTime, data.endDateTime, DateUtil.DURATION_FORMAT_5);
                    } else if(DateUtil.isSameDay(data.begDateTime, curDate)){
                        statusText = " "+DateUtil.getFormatedTime(context, data.begDateTime, DateUtil.TIME_FORMAT_6) + " "+ context.getString(R.string.bdd_system_common_txt_start);
                    } else if(DateUtil.isSameDay(data.endDateTime, curDate)) {
                        statusText = " "+DateUtil.getFormatedTime(context, data.endDateTime, DateUtil.TIME_FORMAT_6) + " "+ context.getString(R.string.bdd_system_common_txt_end);
                    } else {
                        // A multi-day entry whose start and end both fall on days other than
                        // curDate shows the all-day label, as does one missing either date below.
                        statusText = context.getString(R.string.bdd_system_common_separator_allday);
                    }
                } else {
                    statusText = context.getString(R.string.bdd_system_common_separator_allday);
                }
        }
        // The text is set once at the end, so each bind replaces the previous status text, even
        // with an empty string.
        status.setText(statusText);
    }
}
