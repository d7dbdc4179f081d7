/*
 * A screen that submits a make-up punch for a tid, a punch type code and an appeal date, all given
 * as fragment arguments. The type and date are shown as text. The time view starts at the
 * fragment's creation time and changes through a TimePickerDialog whose callback writes the hour
 * and minute into the shared Calendar cal. Pressing out_play_card builds a ClockPunchReqEbo and
 * runs PlayMakeUpClockTask. The request holds the type, the appeal date joined with cal's HH:mm
 * through CCNUtil.getAppealTime, and the reason text. The task saves it through CCN102MRsc and
 * shows a one-button dialog. The button notifies CCNList102M2Fragment of changed data and finishes
 * the activity.
 */
package com.belvalia.ccn.android.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.ccn.android.resource.CCN102MRsc;
import com.belvalia.codegen.utils.Task;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.bdd.android.util.DialogHelper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.widget.RoundedImageView;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName = "ccn_play_card_makeup")
public class CCNPlayCardMakeUpFragment extends AmaFragment {
    private static final Logger logger = LoggerFactory.getLogger(CCNPlayCardMakeUpFragment.class);

    @FragmentArg
    String tid;

    /**
     * An integer code turned into a PunchTypeEnum by getEnum, both for the type label and for the
     * request's type.
     */
    @FragmentArg
    int punchTypeEnum;

    /**
     * Shown as-is in the date view and used as the date part of the punch time string;
     * getPunchTimeValue calls toString on it, so it must not be null.
     */
    @FragmentArg
    String appealDate;

    @ViewById(resName = "play_card_type_picker")
    protected TextView typePicker;

    @ViewById(resName = "make_up_date_picker")
    protected TextView makeUpDatePicker;

    @ViewById(resName = "in_time_picker")
    protected TextView inTimePicker;

    @ViewById(resName = "make_up_reason")
    protected EditText makeUpReason;

    @ViewById(resName = "out_play_card")
    protected Button outPlayCard;

    @Bean
    CCNUtil ccnUtil;

    /**
     * Written by the task's run only when the save returns, and read by onPostExecute to tell
     * success from failure.
     */
    RestResult<ClockPunchReqEbo> result = null;
    private String punchErrorMessage = null;

    /**
     * Only HOUR_OF_DAY and MINUTE are ever changed, and only those two fields feed the punch time;
     * its date part is ignored in favour of appealDate.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * Given to setTimeInterval as the picker's steps, so the hour moves by 1 and the minute by 5.
     */
    private int hourInterval = 1;
    private int minuteInterval = 5;
    private TimePickerDialog.OnTimeSetListener timePickerCallback = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
            // The seconds value from the picker is ignored; only hour and minute are stored.
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
            // %02d pads each part to two digits, so hour 9 and minute 5 show as 09:05.
            inTimePicker.setText(String.format("%02d:%02d", hourOfDay, minute));
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @AfterViews
    public void afterViews() {
        initActionBar();
        // The label is the enum constant's name(), not a localized string.
        typePicker.setText(PunchTypeEnum.getEnum(punchTypeEnum).name());
        makeUpDatePicker.setText(appealDate);
        // Shows the hour and minute cal held when the fragment was created, until the picker
        // changes them.
        inTimePicker.setText(String.format("%02d:%02d", cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE)));
    }

    @Click(resName="make_up_date_picker")
    protected void pickDate() {

    }

    @Click(resName="in_time_picker")
    protected void pickTime() {
        // The picker opens at cal's current hour and minute, so reopening shows the last choice;
        // the final true selects 24-hour mode.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(timePickerCallback, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
        timePickerDialog.setTimeInterval(hourInterval, minuteInterval);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
        // Shown through the activity's support fragment manager, tagged with the dialog class's
        // simple name.
        timePickerDialog.show(getActivity().getSupportFragmentManager(), timePickerDialog.getClass().getSimpleName());
    }

    @Click(resName="play_card_type_picker")
    protected void pickType() {

    }

    @Click(resName = "out_play_card")
    protected void pickCardOut() {
        // A new task is built on every click, so repeated presses send repeated requests.
        final PlayMakeUpClockTask playMakeUpClockTask = new PlayMakeUpClockTask(this);
        ClockPunchReqEbo clockPunchUpdateReqEbo = new ClockPunchReqEbo();
        clockPunchUpdateReqEbo.type = PunchTypeEnum.getEnum(punchTypeEnum);
        // Converts appealDate and cal's HH:mm into the Date sent with the request.
        clockPunchUpdateReqEbo.reqPunchTime = getPunchTimeValue();
        clockPunchUpdateReqEbo.remark = makeUpReason.getText().toString();
        playMakeUpClockTask.execute(clockPunchUpdateReqEbo);
    }


    private void initActionBar() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null){
            actionBar.setTitle(getString(R.string.ccn_102m_1_btn_compensatory));
        }
    }

    private Date getPunchTimeValue(){
        // The string handed over is appealDate, a space, then the zero-padded HH:mm; parsing it is
        // left to ccnUtil.getAppealTime.
        String dateTimeStr =String.format("%02d:%02d", cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE));
        String appealDateStr =appealDate.toString();
        return ccnUtil.getAppealTime(appealDateStr + " " + dateTimeStr);
    }

    private class PlayMakeUpClockTask extends Task<ClockPunchReqEbo, Void, RestResult> {

        public PlayMakeUpClockTask(Fragment frag) {
            super(frag);
        }

        @Override
        protected RestResult run(ClockPunchReqEbo... arg0) {
            // As in the other punch screens, only arg0[0] is sent, with the fragment's tid.
            Ids ids = new Ids().tid(tid);
            try {
                result = new CCN102MRsc(getActivity()).saveFromCreate102M4Sync(arg0[0], ids);
            } catch (RestException e) {
                // On failure the message is kept for the dialog and null is returned.
                punchErrorMessage = e.getLocalizedMessage();
                ThrowableExtension.printStackTrace(e);
                return null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(RestResult object) {
            super.onPostExecute(object);
            FrameLayout inputView = (FrameLayout) LayoutInflater.from(getActivity()).inflate(com.belvalia.coreui.R.layout.dialog_ccn_content_view, null);

            final DialogHelper<FrameLayout> dialog = new DialogHelper<FrameLayout>(getActivity(), DialogTypeEnum.DialogType.One_Button, inputView, null);
            String uri = "drawable://" + R.drawable.ic_ccn100m_badge;
            RoundedImageView img = (RoundedImageView) inputView.findViewById(R.id.img_logo);
            TextView content = (TextView) inputView.findViewById(R.id.content);
            ImageLoader.getInstance().displayImage(uri, img);

            // On success the content view keeps its inflated text. On failure it shows the error
            // message, or app_internal_error when none was captured.
            if (result == null) {
                if (punchErrorMessage != null) {
                    content.setText(punchErrorMessage);
                } else {
                    content.setText(getString(R.string.app_internal_error));
                }
            }

            dialog.setButtonText(R.string.bdd_system_common_btn_attach);

            // The listener runs on success and failure alike, so the list fragment is always told
            // to refresh and the activity always closes after the button is pressed.
            dialog.setButtonListeners(v -> {
                        dialog.dismiss();
                        DataBroadcastUtil.notifyDataChanged(getActivity(), CCNList102M2Fragment.class);
                        getActivity().finish();
                    }
            );
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
