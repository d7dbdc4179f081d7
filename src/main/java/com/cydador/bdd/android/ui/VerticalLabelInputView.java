/*
 * Vertical layout of the label-plus-input widget. It supplies its own layout and the label and
 * input views through overridden hooks of LabelInputView. Its setters write directly to the
 * inherited labelTv and inputEt fields. A click anywhere on the widget is forwarded to the input
 * field.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VerticalLabelInputView extends LabelInputView {
    private static final Logger logger = LoggerFactory.getLogger(VerticalLabelInputView.class);

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Forwards whole-widget clicks to the EditText. This relies on inputEt being set by the
        // time a click arrives.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VerticalLabelInputView.this.inputEt.performClick();
            }
        });
    }

    public VerticalLabelInputView(Context context) {
        super(context);
    }

    public VerticalLabelInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalLabelInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResourcesId(Context context) {
        // The layout must contain a label_tv TextView and an input_et EditText for the two lookups
        // below.
        return R.layout.bdd_vertical_label_input;
    }

    @Override
    protected TextView getLabelView(View view) {
        // The cast assumes label_tv is a TextView. findViewById returns null if the id is missing
        // from the layout.
        return (TextView) view.findViewById(R.id.label_tv);
    }

    @Override
    protected EditText getInputEtView(View view) {
        return (EditText) view.findViewById(R.id.input_et);
    }

    @Override
    protected void setWidgetText(String label, String inputHint, String originInputText) {
        // Sets label, hint and initial text together; the setters below each change just one of
        // them.
        labelTv.setText(label);
        inputEt.setHint(inputHint);
        inputEt.setText(originInputText);
    }

    @Override
    public void setLabelText(String label) {
        labelTv.setText(label);
    }

    @Override
    public void setInputHint(String inputHint) {
        inputEt.setHint(inputHint);
    }

    @Override
    public void setInputText(String inputText) {
        inputEt.setText(inputText);
    }

    @Override
    public TextView getInput() {
        // Returns the EditText, typed only as a TextView.
        return inputEt;
    }
}
