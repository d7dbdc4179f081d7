/*
 * Labeled widget that edits either one boolean through a single checkbox, or a set of enum values
 * through a list of checkboxes built by setEnumDataSource. onCreateContentView creates the single
 * checkbox and onCreateViewBelow creates the container for the list. onStyleView then applies the
 * initial checked and enabled state, so it needs checkBox to be set already. checkboxType, read
 * from attributes, decides whether getValue returns null, a Bitmap of the checked enums, or the
 * single box's Boolean.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.belvalia.codegen.R;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.L10NEnum;

import java.util.ArrayList;
import java.util.List;

public class CgCheckBox extends LabeledWidget {
    private CheckBox checkBox;

    private LinearLayout container;
    /**
     * 1 makes getValue return null, 2 makes it collect the checked enum boxes, and any other value
     * returns the single box's state.
     */
    private int checkboxType;

    public interface OnCheckedChangeListener {
        abstract public void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    /**
     * Only forwarded to once setValue has been called with a Boolean, because that is where the
     * inner checkbox listener is installed.
     */
    private OnCheckedChangeListener checkedChangeListener;

    public CgCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CgCheckBox(Context context) {
        super(context);
    }

    public CgCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater,
            ViewGroup container) {
        View content = inflater.inflate(R.layout.cg_check_box, container, false);
        checkBox = (CheckBox) content.findViewById(R.id.checkbox);

        return content;
    }

    @Override
    protected View onCreateViewBelow(LayoutInflater inflater, ViewGroup container) {
        this.container = (LinearLayout) inflater.inflate(R.layout.cg_check_box_multi, container, false);
        return this.container;
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CgCheckBox);
        // Attribute defaults: unchecked, type 0 (single box), and access mode 2, which leaves the
        // widget enabled; only access mode 0 disables it.
        boolean checked = a.getBoolean(R.styleable.CgCheckBox_android_checked, false);
        checkboxType = a.getInt(R.styleable.CgCheckBox_checkBoxType, 0);
        int accessMode = a.getInt(R.styleable.CgCheckBox_cgAccessMode, 2);
        setEnabled(accessMode != 0);

        setChecked(checked);
        a.recycle();
    }


    @Override
    public void setValue(Object value) {
        if (value instanceof Boolean) {
            // The box is checked first and the value stored silently. Each Boolean call then
            // installs a new inner listener, replacing the previous one, and that listener keeps
            // the stored value in step with user toggles.
            setChecked((Boolean)value);
            setValueSilently(value);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setValueSilently(isChecked);
                    if (checkedChangeListener != null) {
                        checkedChangeListener.onCheckedChanged(buttonView, isChecked);
                    }
                }
            });
        } else if (value instanceof Bitmap) {
            // Each child is a CheckBox whose tag is the enum that setEnumDataSource assigned to
            // it; each box is checked exactly when the Bitmap selects its enum.
            final int i_max = container.getChildCount();
            for (int i=0; i< i_max; i++) {
                CheckBox c = (CheckBox) container.getChildAt(i);
                Enum e = (Enum) c.getTag();
                if (((Bitmap)value).isSelected(e)) {
                    c.setChecked(true);
                } else {
                    c.setChecked(false);
                }
            }
        } else if (value == null) {
            // Only null is passed to the superclass; values of any other type are ignored.
            super.setValue(null);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object getValue() {
        if (checkboxType == 1) {
            return null;
        }
        if (checkboxType == 2) {
            List<Enum> selected = new ArrayList<Enum>();
            final int i_max = container.getChildCount();
            if (i_max > 0) {
                for (int i=0; i<i_max; i++) {
                    CheckBox c = (CheckBox) container.getChildAt(i);
                    if (c.isChecked()) {
                        selected.add((Enum)c.getTag());
                    }
                }
                // No checked box, like an empty container, gives null rather than an empty Bitmap.
                if (selected.isEmpty()) {
                    return null;
                } else {
                    return new Bitmap(selected);
                }
            } else {
                return null;
            }
        }
        // The fallback is FALSE when the single box was never inflated.
        if (checkBox != null){
            return checkBox.isChecked();
        }
        return Boolean.FALSE;
    }
    
    private void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
    
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        // Only the single checkbox's enabled state changes; the enum checkboxes in the container
        // are not touched.
        if (checkBox != null) checkBox.setEnabled(enabled);
    }

    public void setEnumDataSource(L10NEnum[] list) {
        // Switches the widget to list mode: the single box is hidden and the container is rebuilt
        // from scratch on every call, one box per enum in array order, each tagged with its enum.
        // getValue still returns a Bitmap only when checkboxType is 2.
        checkBox.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        for (L10NEnum e: list) {
            CheckBox c = new CheckBox(getContext());
            c.setTextAppearance(getContext(), R.style.cg_detail_lable);
            c.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            c.setText(e.toString(getContext()));
            c.setTag(e);
            container.addView(c);
        }
    }

    @Override
    protected boolean isInputWidget() {
        return false;
    }
}
