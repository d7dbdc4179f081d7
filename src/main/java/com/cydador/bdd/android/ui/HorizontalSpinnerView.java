/*
 * Reuses the horizontal label layout but shows the value in a read-only TextView next to an arrow
 * image, and hides the EditText. The hint and text setters and getInput are redirected to
 * input_tv, so callers that read or write the value see that TextView.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is a subclass of HorizontalLabelInputView that shows its value in a TextView with an arrow instead of the input field
 */
public class HorizontalSpinnerView extends HorizontalLabelInputView {
    private static final Logger logger = LoggerFactory.getLogger(HorizontalSpinnerView.class);
    private TextView inputTv;
    private View arrowView;

    @Override
    protected void onViewCreated(View rootLayoutView) {
        super.onViewCreated(rootLayoutView);
        // instantiate necessary view
        inputTv = (TextView)rootLayoutView.findViewById(R.id.input_tv);
        arrowView = rootLayoutView.findViewById(R.id.label_arrow_img);
    }

    public HorizontalSpinnerView(Context context) {
        super(context);
    }

    public HorizontalSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setWidgetText(String labelText, String inputHintText, String inputText) {
        // The super call reaches the overridden setInputHint and setInputText, so the hint and
        // text go to inputTv. inputTv must already be bound by onViewCreated or this call fails on
        // null. Visibility is then switched so only the TextView shows.
        super.setWidgetText(labelText, inputHintText, inputText);
        inputTv.setVisibility(View.VISIBLE);
        inputEt.setVisibility(View.GONE);
    }

    @Override
    public void setInputHint(String inputHintText) {
        inputTv.setHint(inputHintText);
    }

    @Override
    public void setInputText(String inputText) {
        inputTv.setText(inputText);
    }

    @Override
    public TextView getInput() {
        return inputTv;
    }

    public View getArrowView() {
        return arrowView;
    }
}
