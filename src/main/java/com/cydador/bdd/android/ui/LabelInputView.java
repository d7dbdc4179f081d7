/*
 * Provides an abstract compound view that pairs a label with a text input. Each constructor first
 * inflates the subclass layout and looks up both child views. It then reads the XML attributes and
 * applies the label, hint, text, input type and length limit. That order matters because the
 * attribute step writes into inputEt. Subclass overrides run during construction, before the
 * subclass's own field initializers.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LabelInputView extends LinearLayout {
    private static final Logger logger = LoggerFactory.getLogger(LabelInputView.class);

    protected TextView labelTv;
    protected EditText inputEt;

    public LabelInputView(Context ctx) {
        super(ctx);

        init(ctx, null);
    }

    public LabelInputView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        init(ctx, attrs);
    }

    public LabelInputView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);

        init(ctx, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        initWidget(ctx);
        initStyleAttr(ctx, attrs);
    }

    private void initWidget(Context ctx) {
        // With this view as root, the inflated layout is attached here, and the returned view is
        // the root itself.
        final View view = inflate(ctx, getLayoutResourcesId(ctx), this);

        if(view != null) {
            onViewCreated(view);
        }
    }

    protected void onViewCreated(View v) {
        labelTv = getLabelView(v);
        inputEt = getInputEtView(v);
    }

    private void initStyleAttr(Context ctx, AttributeSet attrs){
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.LabelInputView);

        if(ta != null){
            String labelStr = ta.getString(R.styleable.LabelInputView_labelText);
            String inputHint = ta.getString(R.styleable.LabelInputView_inputHint);
            String inputText = ta.getString(R.styleable.LabelInputView_inputText);
            // A default of 0 means no length limit, and the same default for inputType means the
            // current type is kept.
            Integer maxLength = ta.getInteger(R.styleable.LabelInputView_android_maxLength, 0);
            int inputType = ta.getInt(R.styleable.LabelInputView_android_inputType, 0);

            // The array is recycled once all values have been copied out and before they are
            // applied.
            ta.recycle();

            setWidgetText(labelStr, inputHint, inputText);
            setEditTextInputType(inputEt, inputType);
            setEditTextMaxLength(inputEt, maxLength);
        }
    }

    private void setEditTextInputType(EditText et, int inputType) {
        if(inputType == 0) {
            return;
        } else {
            et.setInputType(inputType);
        }
    }

    private void setEditTextMaxLength(EditText et, int maxLength) {
        // A non-zero length replaces any existing filters with a single length filter; for
        // example, 20 caps input at 20 characters.
        if(maxLength == 0) {
            return;
        } else {
            et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        }
    }

    protected abstract void setWidgetText(String labelStr, String inputHint, String inputText);

    protected abstract int getLayoutResourcesId(Context ctx);
    protected abstract TextView getLabelView(View v);
    protected abstract EditText getInputEtView(View v);

    public abstract void setLabelText(String text);
    public abstract void setInputText(String text);
    public abstract void setInputHint(String text);
    public abstract TextView getInput();
}
