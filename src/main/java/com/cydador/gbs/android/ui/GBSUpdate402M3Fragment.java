/*
 * Extends the generated 402M edit screen in three ways. onCreate points the save button's next
 * page at a target chosen from the page that opened this screen; bindDataToUI shows start and
 * expiry as formatted text and, for an in-progress event that has not started yet, runs a
 * one-second countdown to its start; queryEntityBG loads the entity with a fallback for unknown
 * openers. The countdown field is created by startTimer, updated by its callbacks and cancelled in
 * onDestroy.
 */
package com.cydador.gbs.android.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventStateFsm;
import com.cydador.gbs.android.resource.GBS402MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.util.DateUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GBSUpdate402M3Fragment extends GBSUpdate402M3CoreFragment {
    final private static Logger logger = LoggerFactory.getLogger(GBSUpdate402M3Fragment.class);

    /**
     * Looked up again on each bind and read by the timer callbacks; it is null when the layout has
     * no such widget, and then no countdown starts.
     */
    CgWidget view_startTimeCountDown;

    /**
     * The countdown timer that shows the number of days/hours/minutes/seconds
     * until the event starts.
     */
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String frompageId = getFromPageId();
        logger.debug("pageid="+frompageId);

        // Coming from the list, saving returns to that same list page; the navigation function
        // code is derived from the page id by BdbUtils.
        if(frompageId.equals("List402M2")) {
            logger.debug("List402M2");
            // Routing is only changed when this page defines a save button.
            if (getCgPage().getSaveButton() != null) {
                getCgPage().getSaveButton().setNextPageId(frompageId);
                getCgPage().getSaveButton().setNextFunctionCode(BdbUtils.getFromFunctionCode(frompageId));
            }
        }
        else if(frompageId.equals("View402M4")) {
            logger.debug("View402M4");
            // Coming from the view page, the list to return to is taken from the "page_from_list"
            // argument; with no arguments the save button keeps its generated target, and
            // Bundle.getString yields null for a missing key.
            Bundle savedInstance = getArguments();
            if(savedInstance!=null) {
                String pageFromList = savedInstance.getString("page_from_list");

                if (getCgPage().getSaveButton() != null) {
                    getCgPage().getSaveButton().setNextPageId(pageFromList);
                    getCgPage().getSaveButton().setNextFunctionCode(BdbUtils.getFromFunctionCode(pageFromList));
                }
            }
        }
        else if(frompageId.equals("View252M4")) {
            // Coming from the 252M view, saving goes to "List252M2"; any other opener keeps the
            // generated target.
            logger.debug("View252M4");
            if (getCgPage().getSaveButton() != null) {
                getCgPage().getSaveButton().setNextPageId("List252M2");
                getCgPage().getSaveButton().setNextFunctionCode(BdbUtils.getFromFunctionCode("List252M2"));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void bindDataToUI(EventEbo ebo, Map<String, List<?>> refData, View focusedView) {
        super.bindDataToUI(ebo, refData, focusedView);

        // The widgets are looked up on every bind from the fragment's current view rather than
        // kept from onViewCreated.
        View rootView = this.getView();

        CgWidget starttime =(CgWidget) rootView.findViewById(R.id.gbs_update402m3_field_starttime);
        CgWidget expirytime =(CgWidget) rootView.findViewById(R.id.gbs_update402m3_field_expirytime);

        view_startTimeCountDown = (CgWidget) rootView.findViewById(R.id.gbs_update402m3_field_starttimecountdown);
        if(view_startTimeCountDown!=null) {
            // The countdown runs only for an Inprogress event whose start lies in the future,
            // counting down the remaining milliseconds in 1000 ms ticks; a null start, a past
            // start or any other state hides the widget instead.
            if (ebo.state == EventStateFsm.Inprogress && ebo.startTime!=null && ebo.startTime.after(new Date())) {
                startTimer(ebo.startTime.getTime()-System.currentTimeMillis(), 1000);
            } else {
                view_startTimeCountDown.setVisibility(View.GONE);
            }
        }

        // Each field receives text formatted with DateUtil.TIME_FORMAT_10 rather than a Date, and
        // is skipped when its widget or value is null.
        if(starttime!=null && ebo.startTime!=null) {
            starttime.setValue(DateUtil.getFormatedTime(getActivity(), ebo.startTime, DateUtil.TIME_FORMAT_10));
            starttime.resetValueChange();
        }
        if(expirytime!=null && ebo.expiryTime!=null) {
            expirytime.setValue(DateUtil.getFormatedTime(getActivity(), ebo.expiryTime, DateUtil.TIME_FORMAT_10));
            expirytime.resetValueChange();
        }
    }

    public void startTimer(long totalTime, long interval) {
        // Each call cancels an earlier timer before replacing the field.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(totalTime, interval) {
            @Override
            public void onTick(long ms) {
                // Splits the remaining time by integer division, dropping any sub-second
                // remainder: 90061000 ms gives 90061 s, which is 1 day, then 3661 s gives 1 hour,
                // and 61 s gives 1 minute and 1 second, shown as "1 <day word> 1:01:01"; minutes
                // and seconds are padded to two digits, hours are not.
                long seconds = ms / 1000;
                long days = seconds/(60 * 60 * 24);
                seconds -= (days*60 * 60 * 24);
                long hours = seconds/(60 * 60);
                seconds -= (hours * 60 * 60);
                long minutes = seconds/60;
                seconds -= (minutes * 60);

                // getString needs an attached fragment, so ticks that arrive after the activity is
                // gone update nothing.
                if (getActivity() != null && view_startTimeCountDown!=null) {
                    view_startTimeCountDown.setValue(days + " " + getString(R.string.gbs_system_dayStr) + " " +
                            hours + ":" +
                            (minutes < 10 ? "0" + minutes : minutes) + ":" +
                            (seconds < 10 ? "0" + seconds : seconds));
                }
            }

            @Override
            public void onFinish() {
                // The final display is fixed at zero days and 00:00:00; when detached, nothing is
                // shown and cancel is not called here.
                if (getActivity() != null && view_startTimeCountDown!=null) {
                    view_startTimeCountDown.setValue("0" + " " + getString(R.string.gbs_system_dayStr) + " " + "00:00:00");
                    cancel();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the fragment is destroyed and drops the reference so a later
        // startTimer has nothing to cancel.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Unlike the generated version, an opener other than the two known pages falls back to
     * updateFromList402M2Sync instead of returning null; a null page id still makes the switch
     * throw NullPointerException.
     */
    @Override
    protected EventEbo queryEntityBG(Ids ids) {
        EventEbo key = getKeyEbo();
        String fromPageId = getFromPageId();
        switch (fromPageId) {
            case "View402M4":
                return ((GBS402MRsc) getRsc()).updateFromView402M4Sync(key, ids).getEntity();
            case "List402M2":
                return ((GBS402MRsc) getRsc()).updateFromList402M2Sync(key, ids).getEntity();
            default:
                return ((GBS402MRsc) getRsc()).updateFromList402M2Sync(key, ids).getEntity();
        }
    }
}
