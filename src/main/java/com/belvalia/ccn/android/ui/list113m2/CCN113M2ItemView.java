/*
 * List item view with two layouts: a calendar mode that shows one clock punch record, and a custom
 * mode that shows a personal summary title and count. The subclass CCN113M2ItemView_ fills the
 * widget fields and paidLockUtil after inflation, so bindDataToUI is only usable on instances from
 * its build(). The punch binding sets the status style and an action link; on click it copies the
 * record, may move its punch date one day forward, and opens either "Create102M4" or
 * "Update102M5", with showMakeUpButton taking precedence over the result.
 */
package com.belvalia.ccn.android.ui.list113m2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryTypeEnum;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.ccn.android.ui.CCNUtil;
import com.belvalia.codegen.context.CgContext;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.cydador.bdd.android.util.SerializationUtils;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.Calendar;
import java.util.Date;

public class CCN113M2ItemView extends RelativeLayout {

    protected TextView tv_title;
    protected TextView tv_count;

    protected RelativeLayout customModeView;
    protected LinearLayout calendarModeView;
    protected TextView tv_subject;
    protected TextView tv_detail;
    protected TextView tv_send_time;
    protected TextView tv_status;
    protected TextView tv_address;
    protected TextView tv_done;
    protected RelativeLayout layout_address;

    /**
     * Kept from the constructor and cast to CgContext on click, so the view must be created with a
     * context that implements CgContext for the action link to work.
     */
    private Context context;

    /**
     * Package-private; the subclass sets it, and it is checked before opening the make-up page.
     */
    PaidLockUtil paidLockUtil;

    protected SkyMobileSetting settings;

    public CCN113M2ItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The mode switch happens before the null check, so a null record still shows the calendar
     * layout; and because each field is written only when its source is non-null, a reused view
     * can keep text from an earlier record.
     */
    public void bindDataToUI(final Fragment fragment, final ClockPunchReqEbo ebo, final String did, final String remark, final ClockCfg clockCfg) {
        customModeView.setVisibility(View.GONE);
        calendarModeView.setVisibility(View.VISIBLE);

        if (ebo == null) {
            return;
        }

        if (ebo.source != null) {
            tv_subject.setText(ebo.source.toString(getContext()));
        }
        if (ebo.punchDay != null && ebo.type != null) {
            tv_detail.setText(DateUtil.getFormatedTime(getContext(), ebo.punchDay, DateUtil.TIME_FORMAT_4) + " " + ebo.type.toString(getContext()));
        }
        if (ebo.punchTime != null) {
            // A Missing result blanks the time; otherwise a punch whose calendar day differs from
            // punchDay (for example punchDay Monday, punched 01:10 Tuesday) uses TIME_FORMAT_13,
            // and a same-day punch uses TIME_FORMAT_6.
            if (PunchResultEnum.Missing==ebo.result)
                tv_send_time.setText("");
            else  if ( !(new CalDate(ebo.punchTime).equals(ebo.punchDay)) ) {//不是同一天
                tv_send_time.setText(DateUtil.getFormatedTime(getContext(), ebo.punchTime, DateUtil.TIME_FORMAT_13));
            }
            else {
                tv_send_time.setText(DateUtil.getFormatedTime(getContext(), ebo.punchTime, DateUtil.TIME_FORMAT_6));
            }
        }
        else {
            tv_send_time.setText("");
        }

        if (ebo.result != null) {
            // The five late, early-leave and missing results get style i2; every other result gets
            // i1.
            if (ebo.result == PunchResultEnum.GoBackEarly || ebo.result == PunchResultEnum.ComeLate || ebo.result == PunchResultEnum.OuterComeLate || ebo.result == PunchResultEnum.OuterGoBackEarly || ebo.result == PunchResultEnum.Missing) {
                tv_status.setTextAppearance(getContext(), R.style.i2);
            } else {
                tv_status.setTextAppearance(getContext(), R.style.i1);
            }
            tv_status.setText(ebo.result.toString(getContext()));

            // The make-up link wins whenever showMakeUpButton is true; the appeal link appears
            // only for late or early-leave results whose flowState is null or Init; any other case
            // hides the link.
            if (ebo.showMakeUpButton != null && ebo.showMakeUpButton) {
                CCNUtil.setTextViewUnderLine(tv_done, getContext().getString(R.string.ccn_102m_1_btn_compensatory));
                tv_done.setVisibility(View.VISIBLE);
            } else if (ebo.result == PunchResultEnum.ComeLate || ebo.result == PunchResultEnum.OuterComeLate || ebo.result == PunchResultEnum.GoBackEarly || ebo.result == PunchResultEnum.OuterGoBackEarly) {
                if (ebo.flowState == null || ebo.flowState == PunchFlowStateFsm.Init) {
                    CCNUtil.setTextViewUnderLine(tv_done, getContext().getString(R.string.ccn_102m_1_btn_appeal));
                    tv_done.setVisibility(View.VISIBLE);
                } else {
                    tv_done.setVisibility(View.GONE);
                }
            } else {
                tv_done.setVisibility(View.GONE);
            }

            // Attached whenever result is non-null, even when tv_done is hidden; clicks are
            // dispatched by the same precedence as the visibility choice above.
            tv_done.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent();
                    // Formatting with TIME_FORMAT_4 and reparsing as "yyyy-MM-dd" drops the time
                    // of day; the parse only succeeds if that format yields this pattern.
                    Date dateFromStringDate = DateUtil.getDateFromStringDate(DateUtil.getFormatedTime(CCN113M2ItemView.this.getContext(), ebo.punchDate, DateUtil.TIME_FORMAT_4), "yyyy-MM-dd");
                    if (ebo.type == PunchTypeEnum.ClockOut) {
                        // shift ends after midnight: the clock-out belongs to the next day
                        String[] workTimeArr = clockCfg.clockInTime.split("~");
                        // Compares the first part of clockInTime with the second part of
                        // clockOutTime, both split on "~"; for example "22:00~23:00" and
                        // "05:00~06:00" give 22:00 versus 06:00, and since 22:00 is later the date
                        // moves one day forward. clockCfg and both strings must be present with a
                        // "~", or this throws.
                        Hhmm max = new Hhmm(workTimeArr[0]);
                        workTimeArr = clockCfg.clockOutTime.split("~");
                        Hhmm min = new Hhmm(workTimeArr[1]);
                        if (max.compareTo(min) > 0) {
                            Calendar c = Calendar.getInstance();
                            c.setTime(dateFromStringDate);
                            c.add(Calendar.DAY_OF_YEAR, 1);
                            dateFromStringDate = new CalDate(c.getTime());
                        }
                    }
                    // The adjusted date goes on a copy, so the bound item keeps its own date.
                    ClockPunchReqEbo next = (ClockPunchReqEbo) SerializationUtils.deserialize(SerializationUtils.serialize(ebo));
                    // The serialization round trip needs ClockPunchReqEbo to be serializable.
                    next.punchDate = dateFromStringDate;

                    intent.putExtra("ARG_KEY_EBO", next);

                    if (ebo.showMakeUpButton != null && ebo.showMakeUpButton) {

                        // A null did skips the lock check and navigates directly; a locked did
                        // shows the dialog instead of the page.
                        if (did == null || !paidLockUtil.isLockedStateByDid(did)) {
                            ((CgContext) context).goToNextPage(fragment, "ccn", "Create102M4", intent, 0);
                        } else {
                            paidLockUtil.showLockedDialog(context);
                        }
                    } else if (ebo.result == PunchResultEnum.ComeLate || ebo.result == PunchResultEnum.OuterComeLate || ebo.result == PunchResultEnum.GoBackEarly || ebo.result == PunchResultEnum.OuterGoBackEarly) {
                        ((CgContext) context).goToNextPage(fragment, "ccn", "Update102M5", intent, 0);
                    }
                }
            });
        }

        // The address row is shown only when punchPoint is non-empty, and hidden otherwise.
        if (!StringUtil.isEmpty(ebo.punchPoint)) {
            tv_address.setText(ebo.punchPoint);
            layout_address.setVisibility(View.VISIBLE);
        } else {
            layout_address.setVisibility(View.GONE);
        }
    }

    /**
     * As in the punch binding, the custom layout is shown even when ebo is null.
     */
    public void bindDataToUI(final PersonalSummaryEbo ebo) {
        customModeView.setVisibility(View.VISIBLE);
        calendarModeView.setVisibility(View.GONE);

        if (ebo == null) {
            return;
        }

        if (ebo.type != null) {
            tv_title.setText(ebo.type.toString(getContext()));
        }

        if (ebo.type != null) {
            // TotalWorkingHours shows the preformatted dispValue; every other type shows value
            // through intValue, so a fractional value such as 3.7 is shown as 3.
            if (ebo.type == PersonalSummaryTypeEnum.TotalWorkingHours)
            {
                if (ebo.dispValue != null)
                    tv_count.setText(ebo.dispValue);
            }
            else {
                if (ebo.value != null)
                    tv_count.setText("" + ebo.value.intValue());
            }

        }
    }
}
