/*
 * Renders one row of a shift list in one of two modes. Binding a DayShiftPartialData shows the
 * shift's color, name, member count, and either member photos or a hint. Binding a ShiftEbo hides
 * that zone and shows a check box instead. Both bindings read an optional Bundle whose
 * "isCurrentDay" flag compares the shift's end time with the device clock, so a shift that ended
 * earlier today is treated as disabled. The checked state is a plain field that only drives the
 * check-box background, and getData returns whichever data object was bound, preferring the
 * day-shift data.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.sft.android.data.DayShiftPartialData;
import com.belvalia.sft.android.data.ShiftEbo;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@EViewGroup(R.layout.shift_type_item_view)
public class ShiftTypeItemView extends RelativeLayout implements Checkable {

    /**
     * The bind methods cast this view's background to GradientDrawable to recolor it, so the
     * layout must give it that kind of background or binding throws ClassCastException.
     */
    @ViewById(R.id.type_icon)
    View typeIcon;

    @ViewById(R.id.shift_title_layout)
    ViewGroup shiftTitleLayout;

    @ViewById(R.id.shift_name)
    TextView shiftName;

    @ViewById(R.id.shift_count)
    TextView shiftCount;

    @ViewById(R.id.all_zone)
    LinearLayout allZone;

    /**
     * With no id given, the view is looked up by the field name as member_check, which is the id
     * the subclass resolves.
     */
    @ViewById
    View memberCheck;

    @ViewById
    SFTMemberPhotoView memberView;

    @ViewById
    TextView memberHint;

    private ShiftEbo shiftEbo;
    private DayShiftPartialData dayShiftPartialData;

    /**
     * Read through getItemDisable; only the DayShiftPartialData binding ever sets it to true.
     */
    private boolean isDisable = false;

    public ShiftTypeItemView(Context context) {
        super(context);
    }

    public ShiftTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiftTypeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Switches the row to member mode by showing the member zone and hiding the check box, then
     * fills it from the day-shift data. A null bundle skips the time check entirely.
     */
    public void bindDataToUi(DayShiftPartialData dayShiftPartialData,Bundle bundle) {
        memberCheck.setVisibility(GONE);
        allZone.setVisibility(VISIBLE);

        this.dayShiftPartialData = dayShiftPartialData;

        // isDisable is only recomputed for the current day with a range; otherwise it stays false.
        this.isDisable = false;
        if (bundle != null) {
            if(bundle.getBoolean("isCurrentDay",false)){
                HhmmRg item = dayShiftPartialData.range;
                if (item != null) {
                    Calendar calendar = Calendar.getInstance();

                    Hhmm end = item.getEnd();
                    // When the start does not compare before the end, the row stays enabled
                    // whatever the current time is.
                    if(item.getStart().compareTo(item.getEnd())>=0){
                        this.isDisable = false;
                    }else{
                        // Only hours and minutes are compared, with seconds ignored. For example,
                        // with an end of 14:30, a clock of 15:05 disables the row (14 < 15), 14:45
                        // disables it (same hour, 30 < 45), and 14:30 keeps it enabled.
                        if(end.getHourDigit() < calendar.get(Calendar.HOUR_OF_DAY)){
                            this.isDisable = true;
                        }else if(end.getHourDigit()==calendar.get(Calendar.HOUR_OF_DAY)){
                            if(end.getMinuteDigit() < calendar.get(Calendar.MINUTE)){
                                this.isDisable = true;
                            }else{
                                this.isDisable = false;
                            }
                        }else{
                            this.isDisable = false;
                        }

                    }
                }
            }
        }

        // A null member count is treated as no members here.
        if (this.dayShiftPartialData.memberCnt != null && this.dayShiftPartialData.memberCnt > 0) {
            memberView.initUI(this.dayShiftPartialData.memberUidList);
            memberHint.setVisibility(GONE);
            memberView.setVisibility(VISIBLE);
        }
        else {
            memberHint.setVisibility(VISIBLE);
            memberView.setVisibility(GONE);
        }

        // An oid of -1 marks the unscheduled-worker row. It gets a fixed title, top padding and
        // color, and never shows the hint, even when it has no members.
        if (this.dayShiftPartialData.dayShiftOid == -1) {
            shiftName.setText(R.string.sft_system_listItem_unscheduledWorker);
            setPadding(0,20,0,0);

            // The resource string keeps its alpha pair last, while Color.parseColor wants it
            // first. The last two characters are moved to the front, so a value shaped like
            // RRGGBBAA becomes #AARRGGBB.
            String color = getContext().getString(R.string.sft_system_listItem_unscheduledColor);
            String alpha = color.substring(color.length()-2, color.length());
            String hex = color.substring(0, color.length()-2);
            ((GradientDrawable)typeIcon.getBackground()).setColor(Color.parseColor("#"+alpha+hex));
            memberHint.setVisibility(GONE);
        }
        else {
            setPadding(0,0,0,0);
            shiftName.setText(this.dayShiftPartialData.shiftName);
            if (this.dayShiftPartialData.color != null) {
                ((GradientDrawable)typeIcon.getBackground()).setColor(Color.parseColor("#"+this.dayShiftPartialData.color.hexValue));
            }
        }

        // A null count prints as "(0)" and a count of 3 prints as "(3)". Null and zero both turn
        // the text red.
        shiftCount.setText(this.dayShiftPartialData.memberCnt == null ? ("(0)") : "(" + this.dayShiftPartialData.memberCnt + ")");
        if (this.dayShiftPartialData.memberCnt == null || this.dayShiftPartialData.memberCnt == 0) {
            shiftCount.setTextColor(Color.RED);
        }
        else {
            shiftCount.setTextColor(Color.BLACK);
        }

        // The hint is visible only for a scheduled shift with no members. In that case it reads
        // "no worker" once the shift has ended today and "select worker" otherwise.
        if(this.memberHint.getVisibility() == VISIBLE){
            memberHint.setText(isDisable ?  getContext().getString(R.string.sft_system_hint_noWorker) : getContext().getString(R.string.sft_system_hint_selectWorker));
        }
    }

    /**
     * Must run after the DayShiftPartialData binding, since it dereferences that field. A null
     * list yields a new empty list on each call.
     */
    public List<String> getUidList(){
        return this.dayShiftPartialData.memberUidList != null ? this.dayShiftPartialData.memberUidList : new ArrayList<String>();
    }

    public boolean getItemDisable(){
        return this.isDisable;
    }

    /**
     * Switches the row to selection mode. The enabled state and check-box alpha are reset first,
     * so a reused row does not keep a disabled look from an earlier bind.
     */
    public void bindDataToUi(ShiftEbo shiftEbo,Bundle bundle) {

        setItemEnable(true);
        memberCheck.setAlpha(1.0f);
        if (bundle != null) {
            bundle.getIntegerArrayList("index");
            if (bundle.getBoolean("isCurrentDay",false)) {
                HhmmRg item = shiftEbo.range;
                if (item != null) {
                    Calendar calendar = Calendar.getInstance();

                    Hhmm end = item.getEnd();
                    if(item.getStart().compareTo(item.getEnd())>=0){
                        setItemEnable(true);
                        memberCheck.setAlpha(1.0f);
                    }else{
                        // Uses the same hour-then-minute comparison as the other binding, but a
                        // past end marks the row disabled and dims the check box to half opacity
                        // instead of setting isDisable.
                        if(end.getHourDigit() < calendar.get(Calendar.HOUR_OF_DAY)){
                            setItemEnable(false);
                            memberCheck.setAlpha(0.5f);
                        }else if(end.getHourDigit()==calendar.get(Calendar.HOUR_OF_DAY)){
                            if(end.getMinuteDigit() < calendar.get(Calendar.MINUTE)){
                                setItemEnable(false);
                                memberCheck.setAlpha(0.5f);
                            }else{
                                setItemEnable(true);
                                memberCheck.setAlpha(1.0f);
                            }
                        }else{
                            setItemEnable(true);
                            memberCheck.setAlpha(1.0f);
                        }

                    }
                }
            }

        }
        memberCheck.setVisibility(VISIBLE);
        allZone.setVisibility(GONE);
        this.shiftEbo=shiftEbo;

        // Places the title block before the check box so the two do not overlap once the check box
        // is shown.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) shiftTitleLayout.getLayoutParams();
        lp.addRule(RelativeLayout.START_OF, memberCheck.getId());
        shiftTitleLayout.setLayoutParams(lp);

        shiftName.setText(shiftEbo.shiftName);
        shiftCount.setVisibility(GONE);
        if (shiftEbo.color != null) {
            ((GradientDrawable)typeIcon.getBackground()).setColor(Color.parseColor("#"+shiftEbo.color.hexValue));
        }

    }

    // A clickable item consumes the touch itself, so the list does not treat it as selectable
    private void setItemEnable(boolean isEnable){

        this.setFocusable(!isEnable);
        this.setClickable(!isEnable);
    }

    /**
     * Once day-shift data has been bound it is returned here even after a later ShiftEbo bind,
     * because the ShiftEbo binding never clears it.
     */
    public Object getData() {
        if (dayShiftPartialData != null) {
            return dayShiftPartialData;
        }
        return shiftEbo;
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked)
        {
            mChecked = checked;
        }
        // The background is reapplied on every call, even when the state is unchanged, so the
        // check-box image always matches the flag.
        memberCheck.setBackgroundResource(mChecked ? R.drawable.checkbox_active : R.drawable.checkbox);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        mChecked = !mChecked;
    }
    /**
     * Holds the checked state shared by setChecked, isChecked and toggle; it starts out false.
     */
    private boolean mChecked;
}
