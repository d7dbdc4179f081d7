/*
 * Shows one row of a daily attendance list (position 0 is the clock-in row, position 1 the
 * clock-out row) and wires the row's action buttons. bindDataToUI stores the punch record, query
 * bean, listener and day string, fills the icon, title and scheduled time, then hands off to
 * setPlayCardUIStatus. That method picks the status text and decides whether the late-explanation
 * button (lateSend) and the update button (clockUpdate) appear. The decision uses the punch
 * result, the approval flow state, whether the queried day is today, and the correction windows
 * from isUpdateInCard and isUpdateOutCard. Buttons either open another page carrying the record,
 * or confirm and run PlayUpdateClockTask, which reports the outcome in a dialog and asks the
 * listener to reload the list.
 */
package com.belvalia.ccn.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.data.MissReasonEnum;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.ccn.android.resource.CCN102MRsc;
import com.belvalia.codegen.utils.Task;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao_;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.google.common.base.Strings;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The layout and the annotated views and beans are supplied by code that AndroidAnnotations
 * generates, not by this class's constructor, so bindDataToUI must only be called once that
 * injection has happened.
 */
@SuppressWarnings("all")
@EViewGroup(resName = "ccn_my_clock_list_item")
public class CCN102M2MyClockView extends RelativeLayout {
    private static final Logger logger = LoggerFactory.getLogger(CCN102M2MyClockView.class);
    @ViewById(resName = "clock_pic")
    protected View clockPic;
    @ViewById(resName = "clock_time_header")
    protected TextView clockTimeHeader;
    @ViewById(resName = "clock_late_header")
    protected TextView clockLateHeader;
    /**
     * Opens the late/early-leave explanation page; it is shown only when isShowPostOrLateButton
     * allows it.
     */
    @ViewById(resName = "late_send")
    protected TextView lateSend;
    /**
     * Serves as both the re-clock button and the compensatory (make-up) button; each branch of
     * setPlayCardUIStatus replaces its text and click listener.
     */
    @ViewById(resName = "clock_update")
    protected TextView clockUpdate;
    /**
     * Scheduled start or end time for the row, converted to the domain time zone.
     */
    @ViewById(resName = "clock_regular_time")
    protected TextView clockRegularTime;
    /**
     * Either the punch time in HH:mm (sometimes prefixed with the signed label) or the
     * not-signed-in status.
     */
    @ViewById(resName = "clock_time")
    protected TextView clockTime;

    /**
     * Checked before make-up navigation; a locked state shows a dialog instead of opening the
     * page.
     */
    @Bean
    PaidLockUtil paidLockUtil;

    /**
     * Converts an HH:mm configuration time into the domain time zone, with daylight saving, for a
     * given yyyy-MM-dd day.
     */
    @Bean
    CCNUtil ccnUtil;

    ProgressDialog dialog;

    /**
     * Fixed at construction; keys the configuration lookup, the paid-lock check and the Ids sent
     * with an update request.
     */
    private String tid = null;

    /**
     * Replaced on every bind; invoked after the update result dialog is dismissed so the list
     * reloads.
     */
    CCNInterface listener;
    Activity context;
    CCNList102M2Fragment fragment;
    /**
     * Record of the current bind. goToLateFragment and goToMakeUpFragment overwrite its type and
     * punchDate in place before passing it on.
     */
    ClockPunchReqEbo clockPunchReqEbo;
    /**
     * Written by PlayUpdateClockTask.run and read by onPostExecute; onPostExecute uses this field
     * rather than its parameter.
     */
    RestResult<ClockPunchReqEbo> result = null;
    /**
     * Set only when the update request throws RestException; it is shown when result is null.
     */
    private String punchErrorMessage = null;
    /**
     * Holds the re-clock confirmation dialog created in playCard, so closeDialog can dismiss it
     * from either button.
     */
    private DialogHelper dialogUtil;
    private ClockPunchReqQueryBean clockPunchReqQueryBean;
    /**
     * Loaded once in the constructor. It is separate from the ClockCfg passed to bindDataToUI: the
     * scheduled-time text uses the parameter, while the correction-window checks use this field.
     */
    ClockCfg clockCfg;
    /**
     * Day string in yyyy-MM-dd form. It feeds the schedule conversion and is parsed into punchDate
     * when navigating.
     */
    String date;

    /**
     * Stores the hosting activity, fragment and tid, then reads the clock configuration for the
     * current domain id and this tid from the local cache.
     */
    public CCN102M2MyClockView(Activity c, CCNList102M2Fragment fragment, String tid) {
        super(c);
        context = c;
        this.fragment = fragment;
        this.tid = tid;

        try {
            this.clockCfg = ClockCfgDao_.getInstance_(c).queryClockCfgByDidAndTid(SkyMobileSetting_.getInstance_(c).getCurrentDomainId(),tid);
        } catch (SQLException e) {
            // On a query failure clockCfg stays null. isUpdateInCard and isUpdateOutCard then
            // return false, so no re-clock button is offered.
            e.printStackTrace();
        }
    }

    /**
     * Entry point for each row. Stores the per-bind state first, because setPlayCardUIStatus and
     * the click handlers read these fields rather than the parameters.
     */
    public void bindDataToUI(final ClockPunchReqEbo clockPunchReqEbo, int position, ClockCfg clockCfg, ClockPunchReqQueryBean clockPunchReqQueryBean, CCNInterface listener, String date) {
        this.clockPunchReqEbo = clockPunchReqEbo;
        this.clockPunchReqQueryBean = clockPunchReqQueryBean;
        this.listener = listener;
        this.date = date;
        // All three optional controls start hidden on each bind, and the branches below only
        // switch on what they need. For example, the null-result branch touches only clockTime and
        // relies on this reset.
        clockLateHeader.setVisibility(GONE);
        clockUpdate.setVisibility(GONE);
        lateSend.setVisibility(GONE);

        // Position 0 uses the clock-in icon and workStartTime, and position 1 the clock-off icon
        // and workEndTime. Any other position leaves icon, header and scheduled time unchanged.
        if (position == 0) {
            clockPic.setBackgroundResource(R.drawable.ic_ccn100m_clockin);
            clockTimeHeader.setText(fragment.getString(R.string.ccn_102m_1_listItem_workStartTime));
            this.clockRegularTime.setText(ccnUtil.getChangeTimeZoneHhmmWithDayLight(clockCfg.workStartTime, clockCfg.domainTimeZone, date));
        } else if (position == 1) {
            clockPic.setBackgroundResource(R.drawable.ic_ccn100m_clockoff);
            clockTimeHeader.setText(fragment.getString(R.string.ccn_102m_1_listItem_workEndTime));
            this.clockRegularTime.setText(ccnUtil.getChangeTimeZoneHhmmWithDayLight(clockCfg.workEndTime, clockCfg.domainTimeZone, date));
        }

        setPlayCardUIStatus(clockPunchReqQueryBean, position);
    }

    /**
     * Returns a new Date copied from the query bean's reqDay. It falls back to the current time
     * when the bean or reqDay is null, so the result is never null.
     */
    @NonNull
    private Date getQueryDate() {
        Date date;
        if (clockPunchReqQueryBean != null && clockPunchReqQueryBean.reqDay != null) {
            date = new Date(clockPunchReqQueryBean.reqDay.getTime());
        } else {
            date = new Date(System.currentTimeMillis());
        }
        return date;
    }

    /**
     * Returns whether the clock-in punch can still be redone. The limit is the card's day plus
     * clockInMissTime converted to the domain zone. Returns false when clockCfg is null or the
     * limit cannot be parsed.
     */
    private boolean isUpdateInCard(Date cardDate) {
        boolean bool = false;
        if (clockCfg != null) {
            // A null card date means now; every call site in setPlayCardUIStatus passes null.
            if (cardDate == null) {
                Long now = System.currentTimeMillis();
                cardDate = new Date(now);
            }
            // The day part of the card date is formatted first, so the converted limit time is
            // attached to the same calendar day.
            String cardDateString = DateUtil.date2StringForCCN(cardDate, "yyyy-MM-dd");
            Date startDate = null;
            String updateTime = ccnUtil.getChangeTimeZoneHhmmWithDayLight(clockCfg.clockInMissTime, clockCfg.domainTimeZone, cardDateString);
            // The limit is parsed in the device's default zone at minute precision. If the
            // converted time is 09:30, a card time of 09:30:00 passes, but 09:30:45 is after the
            // limit and fails.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                startDate = sdf.parse(cardDateString + " " + updateTime);
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
            // A card time equal to the limit still counts as updatable because only a strictly
            // later time is rejected; if parsing failed, false has already been returned.
            bool = !cardDate.after(startDate);
        }
        return bool;
    }

    /**
     * Same check as isUpdateInCard, except the limit comes from the end of the clockOutTime range
     * instead of clockInMissTime.
     */
    private boolean isUpdateOutCard(Date cardDate) {
        boolean bool = false;
        if (clockCfg != null) {
            if (cardDate == null) {
                Long now = System.currentTimeMillis();
                cardDate = new Date(now);
            }
            String cardDateString = DateUtil.date2StringForCCN(cardDate, "yyyy-MM-dd");

            Date startDate = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Takes the text after the last tilde and strips double quotes. A value such as
            // "17:00~19:00" in quotes yields 19:00. Without a tilde, lastIndexOf gives -1, so the
            // whole string (quotes removed) is used.
            String workEndTime = clockCfg.clockOutTime.substring(clockCfg.clockOutTime.lastIndexOf("~") + 1, clockCfg.clockOutTime.length()).replace("\"", "");
            String clockOutLatestTime = ccnUtil.getChangeTimeZoneHhmmWithDayLight(workEndTime, clockCfg.domainTimeZone, cardDateString);
            try {
                startDate = sdf.parse(cardDateString + " " + clockOutLatestTime);
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
            bool = !cardDate.after(startDate);
        }
        return bool;
    }

    /**
     * isUpdate true asks for confirmation and then re-submits the existing punch; false goes
     * straight to the make-up page. The first dialog button only closes the dialog.
     */
    private void playCard(boolean isUpdate, final ClockPunchReqEbo clockPunchReqEbo, PunchTypeEnum
            punchTypeEnum, final int position) {
        if (isUpdate) {
            dialogUtil = DialogHelper.getMessageDialog(context, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null
                    , fragment.getString(R.string.ccn_102m_1_ppContent_clockAgain));

            dialogUtil.setButtonListeners(v -> {
                closeDialog();
            }, v1 -> {
                // The second button confirms. A fresh request object carries only the record's two
                // ids plus the fragment's current position data. Wi-Fi MAC and GPS are attached
                // only when present, and none of the row's other fields are sent.
                closeDialog();
                PlayUpdateClockTask playUpdateClockTask = new PlayUpdateClockTask(fragment);
                ClockPunchReqEbo clockPunchUpdateReqEbo = new ClockPunchReqEbo();
                clockPunchUpdateReqEbo.reqOidEnc = clockPunchReqEbo.reqOidEnc;
                clockPunchUpdateReqEbo.reqOid = clockPunchReqEbo.reqOid;
                if (!Strings.isNullOrEmpty(fragment.getInWifiMacAddress())) {
                    clockPunchUpdateReqEbo.wifiMac = new MacAddress(fragment.getInWifiMacAddress());
                }
                if (fragment.getInLocationGpsPosition() != null) {
                    clockPunchUpdateReqEbo.gpsLocation = fragment.getInLocationGpsPosition();
                }
                clockPunchUpdateReqEbo.place = fragment.getPunchPlaceEnum();
                // The task reports through onPostExecute, which shows the outcome dialog and
                // reloads the list.
                playUpdateClockTask.execute(clockPunchUpdateReqEbo);
            });

            dialogUtil.show();
        } else {
            // Non-update path, used by the compensatory button on missing punches.
            goToMakeUpFragment(position);
        }
    }

    /**
     * Safe to call when no confirmation dialog has been created yet.
     */
    private void closeDialog()
    {
        if(dialogUtil != null)
        {
            dialogUtil.dismiss();
        }
    }

    /**
     * Two branches. If reqDay is set and its string form differs from today's yyyy-MM-dd, the row
     * is for another day and only explanation or compensatory actions are offered. Otherwise (no
     * bean, no reqDay, or today) the re-clock option is also available inside the correction
     * window.
     */
    private void setPlayCardUIStatus(ClockPunchReqQueryBean clockPunchReqQueryBean, int position) {
        //卡不能是当前日期

        if (clockPunchReqQueryBean != null && clockPunchReqQueryBean.reqDay != null && !clockPunchReqQueryBean.reqDay.toString().equalsIgnoreCase(DateUtil.date2String(Calendar.getInstance().getTime(), "yyyy-MM-dd"))) {

            // Another-day branch: nothing is shown when the record itself is null, apart from what
            // bindDataToUI already set.
            if (clockPunchReqEbo != null) {
                // A null result means no punch exists, so only the not-signed-in text is set and
                // the style switches to s2.
                if (clockPunchReqEbo.result == null) {
                    clockTime.setTextAppearance(context, R.style.s2);
                    clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_noSignIn));
                } else if (PunchResultEnum.OnTime.value() == clockPunchReqEbo.result.value()) { //是否按时
                    clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_signed) + " " + DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                    clockLateHeader.setVisibility(GONE);
                    lateSend.setVisibility(GONE);
                    clockUpdate.setVisibility(GONE);
                } else if (PunchResultEnum.ComeLate.value() == clockPunchReqEbo.result.value()) { //迟到
                    clockTime.setText(DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                    clockLateHeader.setVisibility(View.VISIBLE);
                    clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                    // The explanation button appears only while the flow state still allows
                    // submitting (see isShowPostOrLateButton).
                    if (isShowPostOrLateButton()) {
                        lateSend.setVisibility(View.VISIBLE);
                        lateSend.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToLateFragment(position);
                            }
                        });
                    } else {
                        lateSend.setVisibility(GONE);
                    }
                    clockUpdate.setVisibility(GONE);

                } else if (PunchResultEnum.GoBackEarly.value() == clockPunchReqEbo.result.value()) { //早退
                    //早退的状态显示
                    clockTime.setText(DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                    clockLateHeader.setVisibility(View.VISIBLE);
                    clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));

                    // Hidden first and shown again below only when the flow state allows an
                    // explanation, so the branch ends in a defined state either way.
                    lateSend.setVisibility(GONE);
                    clockUpdate.setVisibility(GONE);

                    if (isShowPostOrLateButton()) {
                        lateSend.setVisibility(View.VISIBLE);
                        lateSend.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToLateFragment(position);
                            }
                        });
                    }
                } else if (PunchResultEnum.Missing.value() == clockPunchReqEbo.result.value()) { //漏打‎

                    // A recorded miss reason other than None is shown in place of the result
                    // label, and no compensatory button is offered. clockUpdate keeps the hidden
                    // state from bindDataToUI.
                    if(clockPunchReqEbo.missReason != null && clockPunchReqEbo.missReason.value() != MissReasonEnum.None.value())
                    {
                        clockTime.setTextAppearance(context, R.style.s2);
                        clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_noSignIn));
                        clockLateHeader.setVisibility(View.VISIBLE);
                        clockLateHeader.setText(clockPunchReqEbo.missReason.toString(context));
                        lateSend.setVisibility(GONE);
                    }
                    else
                    {
                        clockTime.setTextAppearance(context, R.style.s2);
                        clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_noSignIn));
                        clockLateHeader.setVisibility(View.VISIBLE);
                        clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                        lateSend.setVisibility(GONE);
                        // For another day, the compensatory button depends only on the flow state.
                        // The Approved check and the position rule of showOrHideClockUpdate apply
                        // only to today.
                        if (isShowPostOrLateButton()) {
                            clockUpdate.setVisibility(View.VISIBLE);
                            clockUpdate.setText(fragment.getString(R.string.ccn_102m_1_btn_compensatory));
                            clockUpdate.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {   //goto补卡页面
                                    // false routes to goToMakeUpFragment; the type argument does
                                    // not decide the page, because the row position sets the type
                                    // there.
                                    playCard(false, clockPunchReqEbo, clockPunchReqEbo.type, position);
                                }
                            });
                        } else {
                            clockUpdate.setVisibility(GONE);
                        }
                    }
                }
                else if(PunchResultEnum.OuterOnTime.value() == clockPunchReqEbo.result.value() )
                {
                    clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_signed) + " " + DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                    clockLateHeader.setVisibility(GONE);
                    lateSend.setVisibility(GONE);
                    clockUpdate.setVisibility(GONE);
                }
                else if(PunchResultEnum.OuterComeLate.value() == clockPunchReqEbo.result.value() )  //外勤迟到
                {
                    clockTime.setText(DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                    clockLateHeader.setVisibility(View.VISIBLE);
                    clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                    if (isShowPostOrLateButton()) {
                        lateSend.setVisibility(View.VISIBLE);
                        lateSend.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToLateFragment(position);
                            }
                        });
                    } else {
                        lateSend.setVisibility(GONE);
                    }
                    clockUpdate.setVisibility(GONE);
                }
                else if(PunchResultEnum.OuterGoBackEarly.value() == clockPunchReqEbo.result.value() ) //外勤早退
                {
                    clockTime.setText(DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                    clockLateHeader.setVisibility(View.VISIBLE);
                    clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));

                    lateSend.setVisibility(GONE);
                    clockUpdate.setVisibility(GONE);
                    if(isShowPostOrLateButton()){
                        lateSend.setVisibility(View.VISIBLE);
                        lateSend.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToLateFragment(position);
                            }
                        });
                    }else{
                        lateSend.setVisibility(GONE);
                    }
                }
                else if(PunchResultEnum.MakeUp.value() == clockPunchReqEbo.result.value() ) //补卡漏打卡
                {
                    // Make-up and appeal results only show their label; no action buttons are
                    // offered for them.
                    clockTime.setTextAppearance(context, R.style.s2);
                    clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_noSignIn));
                    clockLateHeader.setVisibility(View.VISIBLE);
                    clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                    lateSend.setVisibility(GONE);
                    clockUpdate.setVisibility(GONE);
                }
                else if(PunchResultEnum.Appeal.value() == clockPunchReqEbo.result.value() )
                {
                    clockTime.setText(DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                    clockLateHeader.setVisibility(View.VISIBLE);
                    clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                    lateSend.setVisibility(GONE);
                    clockUpdate.setVisibility(GONE);
                }
                
                else {
                    // Any other result shows its localized label as the time text and hides every
                    // action.
                    clockTime.setText(clockPunchReqEbo.result.toString(getContext()));
                    clockLateHeader.setVisibility(GONE);
                    lateSend.setVisibility(GONE);
                    clockUpdate.setVisibility(GONE);
                }
            }
        } else if (clockPunchReqEbo != null) {
            if (clockPunchReqEbo.result == null) {
                clockTime.setTextAppearance(context, R.style.s2);
                clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_noSignIn));
            } else if (PunchResultEnum.OnTime.value() == clockPunchReqEbo.result.value()) {//是否按时
                clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_signed) + " " + DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                clockLateHeader.setVisibility(GONE);
                lateSend.setVisibility(GONE);
                clockUpdate.setVisibility(GONE);

                // Only ClockIn uses the clock-in window; every other type is treated as clock-out.
                if (PunchTypeEnum.ClockIn.value() == clockPunchReqEbo.type.value()) { //上班
                    if (isUpdateInCard(null)) {
                        // An Approved record never shows the re-clock button. Otherwise
                        // showOrHideClockUpdate decides, hiding it on the clock-in row once the
                        // fragment reports a clock-out.
                        if (PunchFlowStateFsm.Approved.value() != clockPunchReqEbo.flowState.value()) {
                            showOrHideClockUpdate(position);
                        } else {
                            clockUpdate.setVisibility(GONE);
                        }
                        // Text and listener are set even when the button stays hidden, so
                        // visibility alone controls whether it can be clicked.
                        clockUpdate.setText(fragment.getString(R.string.ccn_102m_1_btn_signInAgain));
                        clockUpdate.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playCard(true, clockPunchReqEbo, PunchTypeEnum.ClockIn, position);
                            }
                        });
                    } else {
                        clockUpdate.setVisibility(GONE);
                    }
                } else { //下班
                    if (isUpdateOutCard(null)) {
                        if (PunchFlowStateFsm.Approved.value() != clockPunchReqEbo.flowState.value()) {
                            showOrHideClockUpdate(position);
                        } else {
                            clockUpdate.setVisibility(GONE);
                        }
                        clockUpdate.setText(fragment.getString(R.string.ccn_102m_1_btn_signInAgain));
                        clockUpdate.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playCard(true, clockPunchReqEbo, PunchTypeEnum.ClockOut, position);
                            }
                        });
                    } else {
                        //下班不需要显示
                        clockUpdate.setVisibility(GONE);
                    }
                }
            } else if (PunchResultEnum.ComeLate.value() == clockPunchReqEbo.result.value()) {  //迟到
                clockTime.setText(DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                clockLateHeader.setVisibility(View.VISIBLE);
                clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                if (isShowPostOrLateButton()) {
                    lateSend.setVisibility(View.VISIBLE);
                    lateSend.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToLateFragment(position);
                        }
                    });
                } else {
                    lateSend.setVisibility(GONE);
                }
                clockUpdate.setVisibility(GONE);
            } else if (PunchResultEnum.GoBackEarly.value() == clockPunchReqEbo.result.value()) { //早退
                // Unlike the another-day branch, a same-day early leave is shown with the signed
                // prefix before the time.
                clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_signed) + " " + DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                clockLateHeader.setVisibility(View.VISIBLE);
                clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                lateSend.setVisibility(GONE);
                clockUpdate.setVisibility(GONE);

                if (PunchTypeEnum.ClockIn.value() == clockPunchReqEbo.type.value()) { //上班
                    if (isUpdateInCard(null)) {
                        if (PunchFlowStateFsm.Approved.value() != clockPunchReqEbo.flowState.value()) {
                            showOrHideClockUpdate(position);
                        } else {
                            clockUpdate.setVisibility(GONE);
                        }
                        clockUpdate.setText(fragment.getString(R.string.ccn_102m_1_btn_signInAgain));
                        clockUpdate.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playCard(true, clockPunchReqEbo, PunchTypeEnum.ClockIn, position);
                            }
                        });
                    } else {
                        // Once the clock-in window has passed, re-clocking is no longer possible
                        // and an explanation may be offered instead, if the flow state allows it.
                        clockUpdate.setVisibility(GONE);
                        if (isShowPostOrLateButton()) {
                            lateSend.setVisibility(View.VISIBLE);
                            lateSend.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goToLateFragment(position);
                                }
                            });
                        }
                    }
                } else { //下班
                    if (isUpdateOutCard(null)) {
                        if (PunchFlowStateFsm.Approved.value() != clockPunchReqEbo.flowState.value()) {
                            showOrHideClockUpdate(position);
                        } else {
                            clockUpdate.setVisibility(GONE);
                        }
                        clockUpdate.setText(fragment.getString(R.string.ccn_102m_1_btn_signInAgain));
                        clockUpdate.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playCard(true, clockPunchReqEbo, PunchTypeEnum.ClockOut, position);
                            }
                        });
                    } else {
                        //下班不需要显示
                        clockUpdate.setVisibility(GONE);

                        // Same fallback for clock-out: when the window from clockOutTime has
                        // closed, only the explanation button can appear.
                        if (isShowPostOrLateButton()) {
                            lateSend.setVisibility(View.VISIBLE);
                            lateSend.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goToLateFragment(position);
                                }
                            });
                        }
                    }
                }
            } else if (PunchResultEnum.Missing.value() == clockPunchReqEbo.result.value()) { //漏打‎

                // Same-day missing punch: a non-None miss reason replaces the label and suppresses
                // the compensatory button.
                if(clockPunchReqEbo.missReason != null && clockPunchReqEbo.missReason.value() != MissReasonEnum.None.value())
                {
                    clockTime.setTextAppearance(context, R.style.s2);
                    clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_noSignIn));
                    clockLateHeader.setVisibility(View.VISIBLE);
                    clockLateHeader.setText(clockPunchReqEbo.missReason.toString(context));
                    lateSend.setVisibility(GONE);
                }
                else
                {
                    clockTime.setTextAppearance(context, R.style.s2);
                    clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_noSignIn));
                    clockLateHeader.setVisibility(View.VISIBLE);
                    clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                    lateSend.setVisibility(GONE);
                    if (isShowPostOrLateButton()) {
                        // The compensatory button here passes two gates: the flow state must allow
                        // submitting, and the Approved/position rule must also pass.
                        if (PunchFlowStateFsm.Approved.value() != clockPunchReqEbo.flowState.value()) {
                            showOrHideClockUpdate(position);
                        } else {
                            clockUpdate.setVisibility(GONE);
                        }
                        clockUpdate.setText(fragment.getString(R.string.ccn_102m_1_btn_compensatory));
                        clockUpdate.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {   //goto补卡页面
                                playCard(false, clockPunchReqEbo, clockPunchReqEbo.type, position);
                            }
                        });
                    } else {
                        clockUpdate.setVisibility(GONE);
                    }
                }
            }

            else if(PunchResultEnum.OuterOnTime.value() == clockPunchReqEbo.result.value() )
            {
                // Field on-time punches get the same re-clock handling as regular on-time punches.
                clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_signed) + " " + DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                clockLateHeader.setVisibility(GONE);
                lateSend.setVisibility(GONE);
                clockUpdate.setVisibility(GONE);
                if (PunchTypeEnum.ClockIn.value() == clockPunchReqEbo.type.value()) { //上班
                    if (isUpdateInCard(null)) {
                        if (PunchFlowStateFsm.Approved.value() != clockPunchReqEbo.flowState.value()) {
                            showOrHideClockUpdate(position);
                        } else {
                            clockUpdate.setVisibility(GONE);
                        }
                        clockUpdate.setText(fragment.getString(R.string.ccn_102m_1_btn_signInAgain));
                        clockUpdate.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playCard(true, clockPunchReqEbo, PunchTypeEnum.ClockIn, position);
                            }
                        });
                    } else {
                        clockUpdate.setVisibility(GONE);
                    }
                } else { //下班
                    if (isUpdateOutCard(null)) {
                        if (PunchFlowStateFsm.Approved.value() != clockPunchReqEbo.flowState.value()) {
                            showOrHideClockUpdate(position);
                        } else {
                            clockUpdate.setVisibility(GONE);
                        }
                        clockUpdate.setText(fragment.getString(R.string.ccn_102m_1_btn_signInAgain));
                        clockUpdate.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playCard(true, clockPunchReqEbo, PunchTypeEnum.ClockOut, position);
                            }
                        });
                    } else {
                        //下班不需要显示
                        clockUpdate.setVisibility(GONE);
                    }
                }
            }
            else if(PunchResultEnum.OuterComeLate.value() == clockPunchReqEbo.result.value() ) //外勤迟到
            {
                // Field late arrivals are never re-clockable; only the explanation button may
                // appear.
                clockTime.setText(DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                clockLateHeader.setVisibility(View.VISIBLE);
                clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                if (isShowPostOrLateButton()) {
                    lateSend.setVisibility(View.VISIBLE);
                    lateSend.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToLateFragment(position);
                        }
                    });
                } else {
                    lateSend.setVisibility(GONE);
                }
                clockUpdate.setVisibility(GONE);
            }
            else if(PunchResultEnum.OuterGoBackEarly.value() == clockPunchReqEbo.result.value() ) //外勤早退
            {
                // Field early leaves mirror regular early leaves: re-clock inside the window,
                // otherwise an optional explanation.
                clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_signed) + " " + DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                clockLateHeader.setVisibility(View.VISIBLE);
                clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                lateSend.setVisibility(GONE);
                clockUpdate.setVisibility(GONE);

                if (PunchTypeEnum.ClockIn.value() == clockPunchReqEbo.type.value()) { //上班
                    if (isUpdateInCard(null)) {
                        if (PunchFlowStateFsm.Approved.value() != clockPunchReqEbo.flowState.value()) {
                            showOrHideClockUpdate(position);
                        } else {
                            clockUpdate.setVisibility(GONE);
                        }
                        clockUpdate.setText(fragment.getString(R.string.ccn_102m_1_btn_signInAgain));
                        clockUpdate.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playCard(true, clockPunchReqEbo, PunchTypeEnum.ClockIn, position);
                            }
                        });
                    } else {
                        clockUpdate.setVisibility(GONE);
                        if (isShowPostOrLateButton()) {
                            lateSend.setVisibility(View.VISIBLE);
                            lateSend.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goToLateFragment(position);
                                }
                            });
                        }
                    }
                } else { //下班
                    if (isUpdateOutCard(null)) {
                        if (PunchFlowStateFsm.Approved.value() != clockPunchReqEbo.flowState.value()) {
                            showOrHideClockUpdate(position);
                        } else {
                            clockUpdate.setVisibility(GONE);
                        }
                        clockUpdate.setText(fragment.getString(R.string.ccn_102m_1_btn_signInAgain));
                        clockUpdate.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playCard(true, clockPunchReqEbo, PunchTypeEnum.ClockOut, position);
                            }
                        });
                    } else {
                        //下班不需要显示
                        clockUpdate.setVisibility(GONE);

                        if (isShowPostOrLateButton()) {
                            lateSend.setVisibility(View.VISIBLE);
                            lateSend.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goToLateFragment(position);
                                }
                            });
                        }
                    }
                }
            }
            else if(PunchResultEnum.MakeUp.value() == clockPunchReqEbo.result.value() ) //补卡漏打卡
            {
                // Make-up results offer no actions on any day.
                clockTime.setTextAppearance(context, R.style.s2);
                clockTime.setText(fragment.getString(R.string.ccn_102m_1_status_noSignIn));
                clockLateHeader.setVisibility(View.VISIBLE);
                clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                lateSend.setVisibility(GONE);
                clockUpdate.setVisibility(GONE);
            }
            else if(PunchResultEnum.Appeal.value() == clockPunchReqEbo.result.value() )
            {
                clockTime.setText(DateUtil.date2StringForCCN(clockPunchReqEbo.punchTime, "HH:mm"));
                clockLateHeader.setVisibility(View.VISIBLE);
                clockLateHeader.setText(clockPunchReqEbo.result.toString(getContext()));
                lateSend.setVisibility(GONE);
                clockUpdate.setVisibility(GONE);
            }
            else {
                // Fallback for any other result value: label only, all actions hidden.
                clockTime.setText(clockPunchReqEbo.result.toString(getContext()));
                clockLateHeader.setVisibility(GONE);
                lateSend.setVisibility(GONE);
                clockUpdate.setVisibility(GONE);
            }
        }
    }

    /**
     * True only for the Init, Cancelled, CancelledByApplicant and Rejected flow states; any other
     * state, including Approved, hides the actions. It expects clockPunchReqEbo and its flowState
     * to be set.
     */
    private boolean isShowPostOrLateButton() {

        return clockPunchReqEbo.flowState.value() == PunchFlowStateFsm.Init.value() || clockPunchReqEbo.flowState.value() == PunchFlowStateFsm.Cancelled.value() || clockPunchReqEbo.flowState.value() == PunchFlowStateFsm.CancelledByApplicant.value() || clockPunchReqEbo.flowState.value() == PunchFlowStateFsm.Rejected.value();
    }

    /**
     * On the clock-in row (position 0) the button is hidden once fragment.isPlayClockOut() is
     * true. On any other row it is always made visible.
     */
    private void showOrHideClockUpdate(int position) {
        if (position == 0) {
            if (fragment.isPlayClockOut()) {
                clockUpdate.setVisibility(View.GONE);
            } else {
                clockUpdate.setVisibility(View.VISIBLE);
            }
        } else {
            clockUpdate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the late/early-leave explanation page with the row's record under ARG_KEY_EBO and
     * request code 0.
     */
    private void goToLateFragment(int position) {
        Intent data = new Intent();
        if (position == 0) {
            // The row position overrides the record's own type: 0 becomes ClockIn, and any other
            // value becomes ClockOut.
            clockPunchReqEbo.type = PunchTypeEnum.ClockIn;
        } else {
            clockPunchReqEbo.type = PunchTypeEnum.ClockOut;
        }

        // punchDate comes from the day string of the last bind, not from the punch time.
        clockPunchReqEbo.punchDate = DateUtil.getDateFromStringDate(date, "yyyy-MM-dd");
        data.putExtra("ARG_KEY_EBO", clockPunchReqEbo);// ebo passed to next page
        fragment.getCgContextPublic().goToNextPage(fragment, "ccn", "Update102M5", data, 0);
    }

    /**
     * Opens the make-up page for a missing punch, unless the paid lock for this tid is active. In
     * that case only the lock dialog is shown and the record is left unchanged.
     */
    private void goToMakeUpFragment(int position) {
        if (paidLockUtil.isLockedStateByDid(tid)) {
            paidLockUtil.showLockedDialog(context);
        } else {
            Intent data = new Intent();
            // As in goToLateFragment, the type and punchDate are written into the shared record
            // before it is put into the intent.
            if (position == 0) {
                clockPunchReqEbo.type = PunchTypeEnum.ClockIn;
            } else {
                clockPunchReqEbo.type = PunchTypeEnum.ClockOut;
            }
            clockPunchReqEbo.punchDate = DateUtil.getDateFromStringDate(date, "yyyy-MM-dd");
            data.putExtra("ARG_KEY_EBO", clockPunchReqEbo);// ebo passed to next page
            fragment.getCgContextPublic().goToNextPage(fragment, "ccn", "Create102M4", data, 0);
        }
    }

    /**
     * Sends the re-clock request and then shows its outcome. Success and failure are passed from
     * run to onPostExecute through the outer result and punchErrorMessage fields.
     */
    private class PlayUpdateClockTask extends Task<ClockPunchReqEbo, Void, RestResult> {

        public PlayUpdateClockTask(Fragment frag) {
            super(frag);
        }

        @Override
        protected RestResult run(ClockPunchReqEbo... params) {
            // The request is scoped by this row's tid.
            Ids ids = new Ids().tid(tid);
            try {
                // The synchronous save returns the server's updated record, which onPostExecute
                // reads through result.getEntity().
                result = new CCN102MRsc(fragment.getActivity()).saveFromUpdate102M3Sync(params[0], ids);
                return result;
            } catch (RestException e) {
                // Clearing result makes onPostExecute show the error text instead of stale data
                // from an earlier request.
                result = null;
                punchErrorMessage = ErrorMessageUtil_.getInstance_(context).getErrorMessage(e);
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResult object) {
            super.onPostExecute(object);

            // Nothing is shown when the fragment has lost its activity or the activity is
            // finishing, because the dialog below is built from that activity.
            if(fragment.getActivity()==null || fragment.getActivity().isFinishing()){
                return;
            }
            FrameLayout inputView = (FrameLayout) LayoutInflater.from(fragment.getActivity()).inflate(com.belvalia.coreui.R.layout.dialog_ccn_content_view, null);
            final DialogHelper<FrameLayout> dialog = new DialogHelper<FrameLayout>(fragment.getActivity(), DialogTypeEnum.DialogType.One_Button, inputView, null);
            String imageUri = "drawable://" + R.drawable.ic_ccn100m_badge;
            RoundedImageView imageView = (RoundedImageView) inputView.findViewById(R.id.img_logo);
            TextView contentView = (TextView) inputView.findViewById(R.id.content);

            ImageLoader.getInstance().displayImage(imageUri, imageView);

            // On success the message depends on the returned result and, for on-time punches, on
            // the returned type. On failure it shows the captured error text, or the literal
            // "server error" when none was captured.
            if (result != null) {
                if (PunchResultEnum.OnTime.value() == result.getEntity().result.value() ||
                        PunchResultEnum.OuterOnTime.value() == result.getEntity().result.value()) {
                    // Only ClockIn gets the signed-in text; any other type gets the signed-out
                    // text.
                    if (PunchTypeEnum.ClockIn.value() == result.getEntity().type.value()) {
                        contentView.setText(fragment.getString(R.string.ccn_102m_1_ppContent_signedIn) + "\n" + DateUtil.date2StringForCCN(result.getEntity().punchTime, "HH:mm"));
                    } else {
                        contentView.setText(fragment.getString(R.string.ccn_102m_1_ppContent_signedOut) + "\n" + DateUtil.date2StringForCCN(result.getEntity().punchTime, "HH:mm"));
                    }
                } else if (PunchResultEnum.ComeLate.value() == result.getEntity().result.value()
                        ||
                        PunchResultEnum.OuterComeLate.value() == result.getEntity().result.value()) {
                    contentView.setText(fragment.getString(R.string.ccn_102m_1_ppContent_lateSignIn) + "\n" + DateUtil.date2StringForCCN(result.getEntity().punchTime, "HH:mm"));
                } else if (PunchResultEnum.GoBackEarly.value() == result.getEntity().result.value()
                        ||
                        PunchResultEnum.OuterGoBackEarly.value() == result.getEntity().result.value()) {
                    // Early leaves reuse the signed-out message followed by the punch time.
                    contentView.setText(fragment.getString(R.string.ccn_102m_1_ppContent_signedOut) + "\n" + DateUtil.date2StringForCCN(result.getEntity().punchTime, "HH:mm"));
                } else {
                    // Unrecognized results fall back to the enum constant's name rather than a
                    // localized label.
                    contentView.setText(result.getEntity().result.name());
                }
            } else {
                if (punchErrorMessage != null) {
                    contentView.setText(punchErrorMessage);
                } else {
                    contentView.setText("server error");
                }
            }

            dialog.setButtonText(new int[]{R.string.bdd_system_common_btn_attach});
            // Dismissing the dialog is what triggers the list reload, so the row is rebuilt with
            // the updated punch.
            dialog.setButtonListeners(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.reloadCCNList102M2NotResearchWifiGps();
                }
            });
            dialog.show();
        }
    }
}
