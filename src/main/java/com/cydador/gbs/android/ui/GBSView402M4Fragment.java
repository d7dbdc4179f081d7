/*
 * Extends the 402M view. It formats the start and expiry widgets, and for an in-progress event
 * that starts in the future it runs a one-second CountDownTimer showing the time left until start.
 * The update option opens the update page with the key entity and the source page id. The timer
 * lives in a field, so starting a new one cancels the old one and onDestroy can stop it.
 */
package com.cydador.gbs.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.belvalia.codegen.R;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventStateFsm;
import com.ralvovo.ama.util.DateUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class GBSView402M4Fragment extends GBSView402M4CoreFragment {
    /**
     * Source page id captured in onCreate and forwarded as "page_from_list" on update.
     */
    private String mPageCode = null;
    CgWidget mStartTimeCountDown;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageCode = getFromPageId();
    }
    @Override
    public boolean onOptionsItemSelected(long optionId){

        // The id comes from the codegen R, while the widgets use the bdd R by full name. The key
        // entity is passed rather than a bound entity, and the target page id is read from the
        // update button's next-page metadata.
        if (optionId == R.id.option_update) {
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", getKeyEbo());
            intent.putExtra("page_from_list", mPageCode);
            String updatePageCode = getCgPage().getUpdateButton().getNextPage().getPageId();
            getCgContext().goToNextPage(this, getAppMeta().getAppCode(), updatePageCode, intent, 0);
            return true;
        }

        return super.onOptionsItemSelected(optionId);
    }

    @Override
    protected void bindDataToUI(EventEbo ebo, Map<String, List<?>> optionCodeDatas, View rootView) {
        super.bindDataToUI(ebo, optionCodeDatas, rootView);

        if (ebo == null) {
            return;
        }


        CgWidget startTimeWidget = (CgWidget) rootView.findViewById(com.belvalia.bdd.R.id.gbs_view402m4_field_starttime);
        CgWidget endTimeWidget = (CgWidget) rootView.findViewById(com.belvalia.bdd.R.id.gbs_view402m4_field_expirytime);
        // Kept in a field so the timer callbacks can write to it after binding returns.
        mStartTimeCountDown = (CgWidget) rootView.findViewById(com.belvalia.bdd.R.id.gbs_view402m4_field_starttimecountdown);

        if (startTimeWidget != null && ebo.startTime != null) {
            startTimeWidget.setValue(DateUtil.getFormatedTime(getActivity(), ebo.startTime, DateUtil.TIME_FORMAT_10));
        }
        if(endTimeWidget != null && ebo.expiryTime != null){
            endTimeWidget.setValue(DateUtil.getFormatedTime(getActivity(), ebo.expiryTime, DateUtil.TIME_FORMAT_10));
        }

        if (mStartTimeCountDown != null) {
            // The duration is the start time minus the current time in milliseconds. In every
            // other case the countdown widget is hidden.
            if (ebo.state == EventStateFsm.Inprogress && ebo.startTime != null && ebo.startTime.after(new Date()))
                startTimer(ebo.startTime.getTime() - System.currentTimeMillis(), 1000);
            else {
                mStartTimeCountDown.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any further ticks from writing to a destroyed fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * startTime is a duration in milliseconds, not a timestamp.
     */
    public void startTimer(long startTime, long countDownInterval) {
        // Each call cancels the earlier timer before replacing the field.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(startTime, countDownInterval) {
            @Override
            public void onTick(long diff) {
                // Example: diff 90,061,000 ms is 1 day (86,400,000), leaving 3,661,000, which is 1
                // hour, then 1 minute and 1 second, shown as "1 <day> 1:01:01". Seconds are
                // floored, so a tick slightly under a whole second shows one less.
                long days = diff / (1000 * 3600 * 24);
                long hours = (diff- days * 1000 * 3600 * 24) / (3600 * 1000);
                long minutes = (diff - days * 1000 * 3600 * 24 - hours * (3600 * 1000)) / (60 * 1000);
                long seconds = (diff - days * 1000 * 3600 * 24 - hours * (3600 * 1000) - minutes * (60 * 1000)) / 1000;

                // Ticks can arrive after the fragment has detached, and getString needs an
                // attached activity.
                if (getActivity() != null && mStartTimeCountDown != null) {
                    String countTimerValue = days + " " + getString(com.belvalia.bdd.R.string.gbs_system_dayStr) + " " + hours + ":" + (minutes >= 10l ? minutes : ("0" + minutes)) + ":" + (seconds>=10l ? seconds : ("0" + seconds));
                    mStartTimeCountDown.setValue(countTimerValue);
                }
            }

            @Override
            public void onFinish() {
                // Replaces the last tick value with an explicit zero countdown when the timer runs
                // out.
                if (getActivity() != null && mStartTimeCountDown != null) {
                    mStartTimeCountDown.setValue("0 " + getString(com.belvalia.bdd.R.string.gbs_system_dayStr) + " 00:00:00");
                    cancel();
                }
            }
        }.start();
    }
}
