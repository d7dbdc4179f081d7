/*
 * Renders one list row in one of two layouts. The punch overload shows the calendar layout with a
 * clock punch request's source, date and type, punch time, styled result status, GPS address and
 * an action link. The summary overload shows the custom layout with a summary title and count. The
 * views and beans are filled by CCN113M2ItemView_, so both bind methods must only run after that
 * view is built. The action link passes the record as an extra and opens Update102M5 for late or
 * early results, or Create102M4 for missing punches unless the paid lock for the given did blocks
 * it.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryTypeEnum;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.codegen.context.CgContext;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "ccn_113m2_item_view")
public class CCN113M2ItemView extends RelativeLayout {
    /**
     * Kept so the click handler can cast it to CgContext and show the locked dialog; taps only
     * work when this context is a CgContext.
     */
    private Context context;

    @ViewById(resName = "tv_title")
    protected TextView tv_title;

    @ViewById(resName = "tv_count")
    protected TextView tv_count;

    @ViewById(resName = "layout_custom_mode")
    protected RelativeLayout customModeView;

    @ViewById(resName = "layout_calendar_mode")
    protected LinearLayout calendarModeView;

    @ViewById(resName = "tv_subject")
    protected TextView tv_subject;

    @ViewById(resName = "tv_detail")
    protected TextView tv_detail;

    @ViewById(resName = "tv_send_time")
    protected TextView tv_send_time;

    @ViewById(resName = "tv_status")
    protected TextView tv_status;

    @ViewById(resName = "tv_address")
    protected TextView tv_address;

    @ViewById(resName = "layout_address")
    protected RelativeLayout layout_address;

    @ViewById(resName = "tv_done")
    protected TextView tv_done;

    @Bean
    protected SkyMobileSetting settings;

    @Bean
    PaidLockUtil paidLockUtil;

    public CCN113M2ItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Text views whose value is null are left as they were. The exception is tv_send_time, which
     * is always either set or cleared.
     */
    public void bindDataToUI(final Fragment fragment, final ClockPunchReqEbo ebo, final String did) {
        customModeView.setVisibility(View.GONE);
        calendarModeView.setVisibility(View.VISIBLE);

        if (ebo != null) {
            if (ebo.source != null) {
                tv_subject.setText(ebo.source.toString(getContext()));
            }
            if (ebo.punchDate != null && ebo.type != null) {
                // Detail text is the formatted punch date, a space, and then the localized punch
                // type.
                tv_detail.setText(DateUtil.getFormatedTime(getContext(), ebo.punchDate, DateUtil.TIME_FORMAT_4) + " " + ebo.type.toString(getContext()));
            }
            if (ebo.punchTime != null) {
                // a missing punch shows no time even when punchTime is set
                if (ebo.result!=null && ebo.result == PunchResultEnum.Missing) {
                    tv_send_time.setText("");
                } else {
                    tv_send_time.setText(DateUtil.getFormatedTime(getContext(), ebo.punchTime, DateUtil.TIME_FORMAT_6));
                }
            } else {
                tv_send_time.setText("");
            }
            // Status style i2 is used for GoBackEarly, ComeLate, OuterComeLate, OuterGoBackEarly
            // and Missing; every other result uses i1.
            if (ebo.result != null) {
                if (ebo.result == PunchResultEnum.GoBackEarly || ebo.result == PunchResultEnum.ComeLate
                        || ebo.result == PunchResultEnum.OuterComeLate || ebo.result == PunchResultEnum.OuterGoBackEarly
                        || ebo.result == PunchResultEnum.Missing) {
                        tv_status.setTextAppearance(getContext(), R.style.i2);
                } else {
                    tv_status.setTextAppearance(getContext(), R.style.i1);
                }
                tv_status.setText(ebo.result.toString(getContext()));

                // Late or early results show the appeal link only while flowState is null or Init.
                // For example, ComeLate with flowState Init shows the link, and any later state
                // hides it.
                if (ebo.result == PunchResultEnum.ComeLate || ebo.result == PunchResultEnum.OuterComeLate
                        || ebo.result == PunchResultEnum.GoBackEarly || ebo.result == PunchResultEnum.OuterGoBackEarly) {
                    if (ebo.flowState != null && ebo.flowState != PunchFlowStateFsm.Init){
                        tv_done.setVisibility(View.GONE);
                    } else {
                        CCNUtil.setTextViewUnderLine(tv_done, getContext().getString(R.string.ccn_102m_1_btn_appeal));
                        tv_done.setVisibility(View.VISIBLE);
                    }
                } else if (ebo.result == PunchResultEnum.Missing) {
                    if (ebo.flowState != null && ebo.flowState == PunchFlowStateFsm.Rejected){
                        tv_done.setVisibility(View.GONE);
                    } else {
                        CCNUtil.setTextViewUnderLine(tv_done, getContext().getString(R.string.ccn_102m_1_btn_compensatory));
                        tv_done.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_done.setVisibility(View.GONE);
                }

                // The listener is attached whenever a result is present, but a hidden tv_done
                // receives no taps.
                tv_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("ARG_KEY_EBO", ebo);

                        // The result is checked again at tap time, using the same ebo that was
                        // bound.
                        if (ebo.result == PunchResultEnum.ComeLate || ebo.result == PunchResultEnum.OuterComeLate
                                || ebo.result == PunchResultEnum.GoBackEarly || ebo.result == PunchResultEnum.OuterGoBackEarly) {
                            ( (CgContext) context).goToNextPage(fragment, "ccn", "Update102M5", intent, 0);
                        } else if (ebo.result == PunchResultEnum.Missing) {
                            // need to check paid lock state
                            if (did!=null && paidLockUtil.isLockedStateByDid(did)) {
                                paidLockUtil.showLockedDialog(context);
                            } else {
                                ( (CgContext) context).goToNextPage(fragment, "ccn", "Create102M4", intent, 0);
                            }
                        }
                    }
                });
            }
            // The address row is hidden when gpsPlace is null or empty.
            if (!TextUtils.isEmpty(ebo.gpsPlace)) {
                tv_address.setText(ebo.gpsPlace);
                layout_address.setVisibility(View.VISIBLE);
            } else {
                layout_address.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the summary in the custom layout. TotalWorkingHours displays the preformatted
     * dispValue; every other type displays value.intValue(), so a fractional value loses its
     * fraction.
     */
    public void bindDataToUI(final PersonalSummaryEbo ebo) {
        customModeView.setVisibility(View.VISIBLE);
        calendarModeView.setVisibility(View.GONE);

        if (ebo != null) {
            if (ebo.type != null) {
                tv_title.setText(ebo.type.toString(getContext()));
            }
            if (ebo.type != null) {
                if (ebo.type == PersonalSummaryTypeEnum.TotalWorkingHours) {
                    if (ebo.dispValue != null) {
                        tv_count.setText(ebo.dispValue);
                    }
                } else {
                    if (ebo.value != null) {
                        tv_count.setText("" + ebo.value.intValue());
                    }
                }
            }
        }
    }
}
