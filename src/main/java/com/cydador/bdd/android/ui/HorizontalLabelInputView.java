/*
 * Gives the superclass the horizontal label-and-input layout and the label and input views found
 * in it, and routes the text setters to those views. setWidgetText goes through the public
 * setters, so a subclass that overrides them changes where the hint and text end up.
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

/**
 * This is a subclass of LabelInputView that instantiate bdd_horizontal_label_input
 */
public class HorizontalLabelInputView extends LabelInputView {
    private static final Logger logger = LoggerFactory.getLogger(HorizontalLabelInputView.class);

    public HorizontalLabelInputView(Context context) {
        super(context);
    }

    public HorizontalLabelInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalLabelInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResourcesId(Context context) {
        return R.layout.bdd_horizontal_label_input;
    }

    @Override
    protected TextView getLabelView(View rootLayoutView) {
        return (TextView) rootLayoutView.findViewById(R.id.label_tv);
    }

    @Override
    protected EditText getInputEtView(View rootLayoutView) {
        return (EditText) rootLayoutView.findViewById(R.id.input_et);
    }

    /**
     * Calls the overridable setters rather than the fields directly. HorizontalSpinnerView relies
     * on this to send the hint and text to its own TextView.
     */
    @Override
    protected void setWidgetText(String labelText, String inputHintText, String inputText) {
        setLabelText(labelText);
        setInputHint(inputHintText);
        setInputText(inputText);
    }

    @Override
    public void setLabelText(String labelText) {
        labelTv.setText(labelText);
    }

    @Override
    public void setInputHint(String inputHintText) {
        inputEt.setHint(inputHintText);
    }

    @Override
    public void setInputText(String inputText) {
        inputEt.setText(inputText);
    }

    /**
     * The return type is TextView so that subclasses can return a different view that is not
     * editable.
     */
    @Override
    public TextView getInput() {
        return inputEt;
    }

}
