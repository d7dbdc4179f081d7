/*
 * A LinearLayout that inflates an error-hint layout, shows text taken from an XML attribute or
 * passed to showText, and fades itself in or out through a RelativeFadeAnimation. The fade-in
 * height comes from measuring the view at its current width with wrap-content height, so it tracks
 * the text being shown.
 */
package com.cydador.acc.android.authentication;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.anim.impl.RelativeFadeAnimation;
import com.ralvovo.ama.util.MeasureHelper;

public class SignUpErrorsContainer extends LinearLayout{

    private RelativeFadeAnimation fadeAnimation;

    private TextView errorTV;

    private String errorText;

    public SignUpErrorsContainer(Context context) {
        this(context, null, 0);
    }

    public SignUpErrorsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignUpErrorsContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The TypedArray is recycled in the finally block, so it is returned even if reading the
        // string throws.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SignUpErrorsContainer,
                0, 0);

        try {
            errorText = a.getString(R.styleable.SignUpErrorsContainer_errorText);
        } finally {
            a.recycle();
        }

        // init has to run after errorText is read, because it copies that value into the inflated
        // TextView.
        init();

        this.fadeAnimation = new RelativeFadeAnimation(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void init() {
        inflate(getContext(), R.layout.auth_email_signup_error_info, this);
        this.errorTV = (TextView) findViewById(R.id.hint);

        this.errorTV.setText(errorText);
    }

    public void showText(String errorText) {
        this.errorText = errorText;
        this.errorTV.setText(errorText);

        this.show();
    }

    /**
     * getLayoutParams must not be null here, so the view needs a parent before showText is called.
     * Measuring at wrap-content gives the height the new text needs, and the fade opens to that
     * height.
     */
    private void show() {
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        MeasureHelper mh = new MeasureHelper(this, lp.width, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.fadeAnimation.fadeIn(mh.getMeasuredHeight());
    }

    /**
     * The stored text and the label are both cleared before fading out, so a later show starts
     * from an empty hint.
     */
    public void clearHide() {
        this.errorText = null;
        this.errorTV.setText(null);
        this.hide();
    }

    private void hide() {
        this.fadeAnimation.fadeOut();
    }
}
