/*
 * Extends the work time slot update page with time labels that mark a boundary time as the
 * previous or next day, and with a return path to the calling view after saving. afterViews reads
 * two source flags from the arguments. bindDataToUI then fills four TextView labels from the
 * entity, wires the four time pickers and the first slot's start picker so that each change
 * rewrites the affected labels, and makes each label open its picker when tapped. The earliest
 * sign-in time is the reference: each next-day decision compares it with another time, and the
 * day-before decision compares it with the slot start. onSaveEntitySuccess uses the flags to pick
 * the page to return to.
 */
package com.belvalia.hrs.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.widget.CgDateRangeView;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.util.RequestCodeStore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsMenu;

import java.util.List;
import java.util.Map;

@EFragment(R.layout.hrs_update780m5_fragment)
@OptionsMenu(resName = "cg_common_option_save")
public class HRSUpdate780M5Fragment extends HRSUpdate780M5CoreFragment {

    /**
     * Found in bindDataToUI; the listeners read these fields when a value changes, not when they
     * are registered.
     */
    private CgDateTimePicker earliestSignInTimeWidget;
    private CgDateTimePicker flexWorkStartTimeWidget;
    private CgDateTimePicker flexWorkEndTimeWidget;
    private CgDateTimePicker latestSignOutTimeWidget;

    /**
     * Shown in place of the pickers' own hidden text views, and written both at bind time and from
     * the value change listeners.
     */
    private TextView earliest_sign_in_time;
    private TextView flex_work_start_time;
    private TextView flex_work_end_time;
    private TextView latest_sign_out_time;

    /**
     * Missing arguments or keys leave these false, which sends the save result through the base
     * class.
     */
    private boolean isFromView710M2;
    private boolean isFromView740M4;

    @AfterViews
    protected void afterViews() {
        if (getArguments() != null) {
            isFromView710M2 = getArguments().getBoolean("isFromView710M2");
            isFromView740M4 = getArguments().getBoolean("isFromView740M4");
        }
    }

    @Override
    protected void bindDataToUI(CustWorkTimeSlotEbo entity, Map<String, List<?>> spinnerSource, View view) {
        super.bindDataToUI(entity, spinnerSource, view);

        // Without an entity nothing below is wired, so pickers, labels and listeners stay unset
        // for this binding.
        if (getActivity() == null || view == null || entity == null) {
          return;
        }

        // Labels come first because the listeners registered below write into them.
        flex_work_start_time = (TextView) view.findViewById(R.id.flex_work_start_time);
        latest_sign_out_time = (TextView) view.findViewById(R.id.latest_sign_out_time);
        flex_work_end_time = (TextView) view.findViewById(R.id.flex_work_end_time);
        earliest_sign_in_time = (TextView) view.findViewById(R.id.earliest_sign_in_time);

        // The sign-in label uses the dayBefore resource only when a slot exists and the helper
        // reports sign-in after the slot start; for example, sign-in 22:00 against slot start
        // 08:00 with a true result shows 22:00 marked as the day before.
        if (entity.slot1Time != null && HrsUtils.isStartTimeAfterEndTime(entity.earliestSignInTime, entity.slot1Time.getStart())) {
            earliest_sign_in_time.setText(getString(R.string.abs_system_common_txt_dayBefore, entity.earliestSignInTime.toString()));
        } else {
            // A null sign-in time shows an empty label.
            earliest_sign_in_time.setText(entity.earliestSignInTime != null ? entity.earliestSignInTime.toString() : "");
        }

        // Each remaining label compares the sign-in time with its own time; a true result wraps
        // the value in the nextDay resource, as for flex start 07:00 against a 23:00 sign-in.
        if (HrsUtils.isStartTimeAfterEndTime(entity.earliestSignInTime, entity.flexWorkStartTime)) {
            flex_work_start_time.setText(getString(R.string.abs_system_common_txt_nextDay, entity.flexWorkStartTime.toString()));
        } else {
            flex_work_start_time.setText(entity.flexWorkStartTime != null ? entity.flexWorkStartTime.toString() : "");
        }

        if (HrsUtils.isStartTimeAfterEndTime(entity.earliestSignInTime, entity.latestSignOutTime)) {
            latest_sign_out_time.setText(getString(R.string.abs_system_common_txt_nextDay, entity.latestSignOutTime.toString()));
        } else {
            latest_sign_out_time.setText(entity.latestSignOutTime != null ? entity.latestSignOutTime.toString() : "");
        }

        if (HrsUtils.isStartTimeAfterEndTime(entity.earliestSignInTime, entity.flexWorkEndTime)) {
            flex_work_end_time.setText(getString(R.string.abs_system_common_txt_nextDay, entity.flexWorkEndTime.toString()));
        } else {
            flex_work_end_time.setText(entity.flexWorkEndTime != null ? entity.flexWorkEndTime.toString() : "");
        }

        // A change to the slot start only touches the sign-in label, because the day-before rule
        // is the only one that reads the slot start.
        final CgDateRangeView slot1TimeRange = (CgDateRangeView) view.findViewById(R.id.hrs_update780m5_field_slot1time);

        CgWidget freWidget = (CgWidget) view.findViewById(R.id.hrs_update780m5_field_frequency);
        if (freWidget != null) {
            // withCcn is a Boolean, so null counts as false and hides the widget; the same rule
            // sets each picker's visibility below.
            freWidget.setVisibility(entity.withCcn != null && entity.withCcn ? View.VISIBLE : View.GONE);
        }

        // The listener reads earliestSignInTimeWidget at call time, so it uses the picker assigned
        // further down in this method.
        slot1TimeRange.getStartPicker().setOnValueChangeListener(new CgWidget.OnValueChangeListener() {

            @Override
            public void onValueChange(Object oldValue, Object newValue) {
                if (HrsUtils.isStartTimeAfterEndTime((Hhmm) earliestSignInTimeWidget.getValue(), (Hhmm) newValue)) {
                    earliest_sign_in_time.setText(getString(R.string.abs_system_common_txt_dayBefore, earliestSignInTimeWidget.getValue().toString()));
                } else {
                    earliest_sign_in_time.setText(earliestSignInTimeWidget.getValue() != null ? earliestSignInTimeWidget.getValue().toString() : "");
                }
            }
        });

        earliestSignInTimeWidget = (CgDateTimePicker) view.findViewById(R.id.hrs_update780m5_field_earliestsignintime);
        if (earliestSignInTimeWidget != null) {
            earliestSignInTimeWidget.setBottomLineVisibility(true);
            // The picker's own text is hidden; earliest_sign_in_time shows the value instead and
            // forwards taps to the picker.
            earliestSignInTimeWidget.getTextView().setVisibility(View.GONE);
            // Sign-in is the reference time, so a change here recomputes all four labels: its own
            // against the slot start, and the other three against the new sign-in value.
            earliestSignInTimeWidget.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {

                @Override
                public void onValueChange(Object oldValue, Object newValue) {
                    Hhmm hhmm = (Hhmm) newValue;
                    if (HrsUtils.isStartTimeAfterEndTime(hhmm, (Hhmm) slot1TimeRange.getStartPicker().getValue())) {
                        earliest_sign_in_time.setText(getString(R.string.abs_system_common_txt_dayBefore, newValue.toString()));
                    } else {
                        earliest_sign_in_time.setText(newValue.toString());
                    }

                    if (HrsUtils.isStartTimeAfterEndTime(hhmm, (Hhmm) flexWorkStartTimeWidget.getValue())) {
                        flex_work_start_time.setText(getString(R.string.abs_system_common_txt_nextDay, flexWorkStartTimeWidget.getValue().toString()));
                    } else {
                        flex_work_start_time.setText(flexWorkStartTimeWidget.getValue() != null ? flexWorkStartTimeWidget.getValue().toString() : "");
                    }

                    if (HrsUtils.isStartTimeAfterEndTime(hhmm, (Hhmm) flexWorkEndTimeWidget.getValue())) {
                        flex_work_end_time.setText(getString(R.string.abs_system_common_txt_nextDay, flexWorkEndTimeWidget.getValue().toString()));
                    } else {
                        flex_work_end_time.setText(flexWorkEndTimeWidget.getValue() != null ? flexWorkEndTimeWidget.getValue().toString() : "");
                    }

                    if (HrsUtils.isStartTimeAfterEndTime(hhmm, (Hhmm) latestSignOutTimeWidget.getValue())) {
                        latest_sign_out_time.setText(getString(R.string.abs_system_common_txt_nextDay, latestSignOutTimeWidget.getValue().toString()));
                    } else {
                        latest_sign_out_time.setText(latestSignOutTimeWidget.getValue() != null ? latestSignOutTimeWidget.getValue().toString() : "");
                    }

                }
            });
            earliestSignInTimeWidget.setVisibility(entity.withCcn != null && entity.withCcn ? View.VISIBLE : View.GONE);
        }

        // callOnClick runs the picker's click listener, so the hidden picker still takes input
        // through its visible label.
        earliest_sign_in_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                earliestSignInTimeWidget.callOnClick();
            }
        });

        flexWorkStartTimeWidget = (CgDateTimePicker) view.findViewById(R.id.hrs_update780m5_field_flexworkstarttime);
        if (flexWorkStartTimeWidget != null) {
            flexWorkStartTimeWidget.setBottomLineVisibility(true);
            flexWorkStartTimeWidget.getTextView().setVisibility(View.GONE);
            // A change here only rewrites its own label, comparing the new value with the current
            // sign-in time.
            flexWorkStartTimeWidget.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {

                @Override
                public void onValueChange(Object oldValue, Object newValue) {
                    if (HrsUtils.isStartTimeAfterEndTime((Hhmm) earliestSignInTimeWidget.getValue(), (Hhmm) newValue)) {
                        flex_work_start_time.setText(getString(R.string.abs_system_common_txt_nextDay, newValue.toString()));
                    } else {
                        flex_work_start_time.setText(newValue.toString());
                    }
                }
            });
            flexWorkStartTimeWidget.setVisibility(entity.withCcn != null && entity.withCcn ? View.VISIBLE : View.GONE);
        }

        flex_work_start_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flexWorkStartTimeWidget.callOnClick();
            }
        });

        flexWorkEndTimeWidget = (CgDateTimePicker) view.findViewById(R.id.hrs_update780m5_field_flexworkendtime);
        if (flexWorkEndTimeWidget != null) {
            flexWorkEndTimeWidget.setBottomLineVisibility(true);
            flexWorkEndTimeWidget.getTextView().setVisibility(View.GONE);
            // Same pattern as the flex start picker, writing flex_work_end_time.
            flexWorkEndTimeWidget.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {

                @Override
                public void onValueChange(Object oldValue, Object newValue) {
                    if (HrsUtils.isStartTimeAfterEndTime((Hhmm) earliestSignInTimeWidget.getValue(), (Hhmm) newValue)) {
                        flex_work_end_time.setText(getString(R.string.abs_system_common_txt_nextDay, newValue.toString()));
                    } else {
                        flex_work_end_time.setText(newValue.toString());
                    }
                }
            });
            flexWorkEndTimeWidget.setVisibility(entity.withCcn != null && entity.withCcn ? View.VISIBLE : View.GONE);
        }

        flex_work_end_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flexWorkEndTimeWidget.callOnClick();
            }
        });

        latestSignOutTimeWidget = (CgDateTimePicker) view.findViewById(R.id.hrs_update780m5_field_latestsignouttime);
        if (latestSignOutTimeWidget != null) {
            latestSignOutTimeWidget.setBottomLineVisibility(true);
            latestSignOutTimeWidget.getTextView().setVisibility(View.GONE);
            // Same pattern again, writing latest_sign_out_time.
            latestSignOutTimeWidget.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {

                @Override
                public void onValueChange(Object oldValue, Object newValue) {
                    if (HrsUtils.isStartTimeAfterEndTime((Hhmm) earliestSignInTimeWidget.getValue(), (Hhmm) newValue)) {
                        latest_sign_out_time.setText(getString(R.string.abs_system_common_txt_nextDay, newValue.toString()));
                    } else {
                        latest_sign_out_time.setText(newValue.toString());
                    }
                }
            });
            latestSignOutTimeWidget.setVisibility(entity.withCcn != null && entity.withCcn ? View.VISIBLE : View.GONE);
        }

        latest_sign_out_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                latestSignOutTimeWidget.callOnClick();
            }
        });
    }

    @Override
    protected void onSaveEntitySuccess(CustWorkTimeSlotEbo result) {
        // View710M2 takes precedence when both flags are set; either way the saved entity goes
        // back in the RESULT_EBO extra with the RESULT_ENTITY_UPDATED code.
        if (isFromView710M2 || isFromView740M4) {
            hideSoftKeyboard();
            CgContext ctx = getCgContext();
            Intent i = new Intent();
            i.putExtra("RESULT_EBO", result);
            // The return page belongs to the same app code as this page.
            ctx.goToNextPage(this, getCgPage().getApp().getAppCode(),
                    isFromView710M2 ? "View710M2" : "View740M4", i,
                    RequestCodeStore.RESULT_ENTITY_UPDATED);
        } else
            super.onSaveEntitySuccess(result);
    }
}
