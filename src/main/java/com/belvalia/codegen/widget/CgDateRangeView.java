/*
 * Labeled widget that edits a range through a start picker and an end picker: a date range stored
 * as Y6dRg or DateRg, or, with rgMode 2, a time range stored as HhmmRg. The range itself is kept
 * as the superclass value. In date mode the picker listeners stop start from passing end by moving
 * the other picker, then rebuild that value. setValue turns the enable flag off while it loads the
 * pickers, so any callbacks raised during loading skip setValueChange. onStyleView uses both
 * pickers, so onCreateContentView must have run first.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.R;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.Y6dRg;
import com.ralvovo.ama.exception.ClientException;

import java.util.Date;

public class CgDateRangeView extends LabeledWidget{

    private CgDateTimePicker startPicker;
    private CgDateTimePicker endPicker;

    /**
     * Only 2 is tested; any other value means date mode.
     */
    private int mode;   // 2: time range mode

    public CgDateRangeView(Context context) {
        super(context);
    }

    public CgDateRangeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CgDateRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CgDateRangeView);
        mode = a.getInt(R.styleable.CgDateRangeView_rgMode, 0);
        // With the default 0 no minute interval is applied, because setMinuteInterval ignores
        // values that are not positive.
        int minInterval = a.getInt(R.styleable.CgDateRangeView_minInterval, 0);
        a.recycle();
        if (mode == 2) {
            startPicker.setMode(CgDateTimePicker.MODE_HHmm);
            endPicker.setMode(CgDateTimePicker.MODE_HHmm);
            startPicker.setInputHint(getResources().getString(R.string.abs_system_common_hint_choose) +
                getResources().getString(R.string.abs_system_common_info_startTime));
            endPicker.setInputHint(getResources().getString(R.string.abs_system_common_hint_choose) +
                getResources().getString(R.string.abs_system_common_info_endTime));
            startPicker.setLabel(getResources().getString(R.string.abs_system_common_info_startTime));
            endPicker.setLabel(getResources().getString(R.string.abs_system_common_info_endTime));
        } else {
            startPicker.setInputHint(getResources().getString(R.string.abs_system_common_hint_choose) +
                    getResources().getString(R.string.abs_system_common_listItem_startDate));
            endPicker.setInputHint(getResources().getString(R.string.abs_system_common_hint_choose) +
                    getResources().getString(R.string.abs_system_common_listItem_endDate));
            startPicker.setLabel(getResources().getString(R.string.abs_system_common_listItem_startDate));
            endPicker.setLabel(getResources().getString(R.string.abs_system_common_listItem_endDate));
        }
        setMinuteInterval(minInterval);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        View content = inflater.inflate(R.layout.cg_date_range_view, container, false);
        // The container's padding is zeroed so the pickers' own rows fill the space.
        container.setPadding(0, 0, 0, 0);
        startPicker = (CgDateTimePicker) content.findViewById(R.id._start_date);
        endPicker = (CgDateTimePicker) content.findViewById(R.id._end_date);
        endPicker.setBottomLineVisibility(false);
        // Both listeners are attached once, when the content is created.
        setPickerListener();
        return content;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The same label style is applied whether the widget is being enabled or disabled.
        setTopLabelTextStyle(R.style.list_subtitle_dark);
    }

    @Override
    public void setValue(Object value) {
        // With enable off, change callbacks raised while loading the pickers neither call
        // setValueChange nor store a time range. Date callbacks still rebuild the stored range
        // from the pickers.
        enable = false;
        // Stored before the pickers load so setDateRangeValue can tell whether the range is a
        // DateRg or a Y6dRg.
        super.setValue(value);
        if (value instanceof Y6dRg) {
            startPicker.setValue(((Y6dRg) value).getStart());
            endPicker.setValue(((Y6dRg) value).getEnd());
        } else if (value instanceof DateRg) {
            startPicker.setValue(((DateRg) value).getStart());
            endPicker.setValue(((DateRg) value).getEnd());
        } else if (value instanceof HhmmRg) {
            startPicker.setValue(((HhmmRg) value).getStart());
            endPicker.setValue(((HhmmRg) value).getEnd());
        }
        enable = true;
    }

    @Override
    public Object getValue() {
        // The stored value's type is checked before mode, so a stored Y6dRg or DateRg is rebuilt
        // from the pickers even in time mode. Each rebuild goes through this class's setValue and
        // reloads the pickers with their own values.
        if (super.getValue() instanceof Y6dRg) {
            Date startDate = (Date) startPicker.getValue();
            Date endDate = (Date) endPicker.getValue();
            setValue(new Y6dRg(startDate, endDate));
        } else if (super.getValue() instanceof DateRg) {
            // If DateRg rejects the pair with a ClientException, the warning is logged and the
            // stored range is returned unchanged.
            try {
                setValue(new DateRg((Date) startPicker.getValue(), (Date) endPicker.getValue()));
            } catch (ClientException e) {
                logger.warn("", e);
            }
        }else if (mode == 2) {
            Hhmm start = (Hhmm) startPicker.getValue();
            Hhmm end = (Hhmm) endPicker.getValue();
            // In time mode a half-filled range reads as null rather than the last stored value.
            if (start == null || end == null) {
                return null;
            }
            setValue(new HhmmRg(start, end));
        }
        return super.getValue();
    }

    private void setPickerListener() {
        startPicker.setOnValueChangeListener(new OnValueChangeListener(){
            @Override
            public void onValueChange(Object fromObject, Object toObject) {
                // Clearing a picker leaves the stored range unchanged.
                if (toObject == null) {
                    // NO-OP
                } else if (toObject instanceof Hhmm) {
                    // Time range picker
                    if (enable) {
                        // Time ranges are not reordered; they are stored only while enable is on
                        // and both pickers are set.
                        setTimeRangeValue();
                        setValueChange();
                    }
                } else {
                    // An empty end takes the new start, and an end earlier than the new start is
                    // moved up to it. For example, setting the start to the 10th while the end is
                    // the 5th moves the end to the 10th.
                    if (endPicker.getValue() == null) {
                        endPicker.setValue(toObject);
                    } else {
                        Date endDate = (Date) endPicker.getValue();
                        Date startDate = (Date) toObject;

                        if (startDate.after(endDate)){
                            endPicker.setValue(toObject);
                        }
                    }
                    // Date edits store a DateRg when one was set before, otherwise a Y6dRg.
                    setDateRangeValue();
                    if (enable) setValueChange();
                }
            }
        });
        endPicker.setOnValueChangeListener(new OnValueChangeListener() {

            @Override
            public void onValueChange(Object fromObject, Object toObject) {
                // Mirrors the start listener: an empty start takes the new end, and a start later
                // than the new end is moved back to it.
                if (toObject == null) {
                    // NO-OP
                } else if (toObject instanceof Hhmm) {
                    // Time range picker
                    if (enable) {
                        setTimeRangeValue();
                        setValueChange();
                    }
                } else {
                    // For example, setting the end to the 3rd while the start is the 8th moves the
                    // start to the 3rd.
                    if (startPicker.getValue() == null) {
                        startPicker.setValue(toObject);
                    } else {
                        Date startDate = (Date) startPicker.getValue();
                        Date endDate = (Date) toObject;

                        if (endDate.before(startDate)) {
                            startPicker.setValue(toObject);
                        }
                    }
                    setDateRangeValue();
                    if (enable) setValueChange();
                }
            }
        });
    }

    @Override
    public String getValueDisplayText() {
        // Shows empty text when getValue returns null, for example in time mode with an
        // unset picker.
        Object value = getValue();
        return value == null ? "" : value.toString();
    }

    private void setDateRangeValue() {
        // A rejected DateRg keeps the previous stored range; the failure is only logged.
        if (super.getValue() instanceof DateRg) {
            try {
                super.setValue(new DateRg((Date) startPicker.getValue(), (Date) endPicker.getValue()));
            } catch (ClientException e) {
                logger.warn("", e);
            }
            return;
        }
        // A stored value that is not a DateRg, including null or an HhmmRg, is replaced by a
        // Y6dRg.
        Y6dRg dr = new Y6dRg((Date) startPicker.getValue(), (Date) endPicker.getValue());
        super.setValue(dr);
    }

    /**
     * Stores the time range once both pickers hold a time; a half-filled range is left unstored.
     */
    private void setTimeRangeValue() {
        if (startPicker.getValue() != null && endPicker.getValue() != null) {
            super.setValue(new HhmmRg((Hhmm) startPicker.getValue(), (Hhmm) endPicker.getValue()));
        }
    }

    public void setMinuteInterval(int interval) {
        // Values of zero or less leave both pickers' intervals as they were.
        if (interval > 0) {
            startPicker.setMinuteInterval(interval);
            endPicker.setMinuteInterval(interval);
        }
    }

    /**
     * Returns the same picker instance the listeners watch, so values set on it go through the
     * range checks above.
     */
    public CgDateTimePicker getStartPicker() {
        return startPicker;
    }

    public CgDateTimePicker getEndPicker() {
        return endPicker;
    }

    @Override
    protected boolean isInputWidget() {
        return true;
    }
}
