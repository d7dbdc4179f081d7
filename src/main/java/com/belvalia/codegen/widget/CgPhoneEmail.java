/*
 * Shows a phone number or email address in a labeled, non-input widget and, when linkable, opens
 * the dialer or a mail app on tap. Styling attributes are read once in onStyleView, which also
 * greys out and disables the widget on create or update pages if it is read-only. setValue then
 * formats the value with the phone or email type chosen by the isPhone flag and wires the click
 * handler. The flags set during styling or through setIsPhone must already hold when setValue
 * runs.
 */
package com.belvalia.codegen.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.codegen.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.CgBaseFragment;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.CgPage.Type;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.util.AmaErrorMessageUtil_;

public class CgPhoneEmail extends LabeledWidget {
    private TextView textView;
    /**
     * Chooses between the Phone and Email paths in setValue; defaults to true from the styled
     * attributes.
     */
    private boolean isPhone;
    /**
     * When true, the value is underlined and clickable; when false, it is plain text in the
     * cg_detail_lable appearance.
     */
    private boolean linkable;
    /**
     * Holds the hc4 style when none is given, so setStyle runs only for a different, explicit
     * style.
     */
    private int cusStyle;
    public CgPhoneEmail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CgPhoneEmail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CgPhoneEmail(Context context) {
        super(context);
    }

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        return textView = (TextView) inflater.inflate(R.layout.cg_phone_view, parent, false /* attachToRoot */);
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);

        // Read the attributes before useOnlyContextView or setStyle, since both act on the already
        // inflated textView.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CgPhoneEmail);
        boolean onlyVal = a.getBoolean(
                R.styleable.CgPhoneEmail_onlyVal, false);
        isPhone = a.getBoolean(R.styleable.CgPhoneEmail_isPhone, true);
        linkable = a.getBoolean(R.styleable.CgPhoneEmail_linkable, true);
        cusStyle = a.getResourceId(R.styleable.CgPhoneEmail_cusStyle, R.style.hc4);

        if (onlyVal)  {
            useOnlyContextView();
        }
        if (cusStyle != R.style.hc4)  {
            setStyle(cusStyle);
        }
        // Requires the context to be a CgContext; any other context fails this cast.
        CgContext cgContext = (CgContext) context;
        Fragment fragment = cgContext.getCurrentFragment();
        if (fragment != null && fragment instanceof CgBaseFragment) {
            CgPage cgPage = ((CgBaseFragment)fragment).getCgPage();
            Type type = cgPage.getPageType();
            // A read-only widget on a Create or Update page is shown in the disabled detail style
            // and cannot be clicked.
            if (isReadOnly() && (type == Type.Create || type == Type.Update)) {
                setStyle(R.style.cg_detail_disable, textView);
                setEnabled(false);
            }
        }
        // Recycled only at the end, after every attribute has been read.
        a.recycle();
    }

    @Override
    protected boolean isInputWidget() {
        return false;
    }

    @Override
    public void setValue(Object value) {
        // Stores the value through setValueSilently rather than setValue. A null value leaves the
        // text and any earlier click listener as they were.
        super.setValueSilently(value);
        if (value != null) {
            if (isPhone) {
                // Any non-Phone value is wrapped from its toString, so plain strings work too.
                final Phone phoneValue = value instanceof Phone ? (Phone) value : new Phone(value.toString());

                // A formatting failure is printed and swallowed, leaving the previous text on
                // screen.
                try {
                    if (linkable) {
                        textView.setText(Html.fromHtml("<u>" + phoneValue.getBeautifyString() + "</u>"));
                        textView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dials the raw value's string, not the beautified text shown on
                                // screen.
                                dialNumber(value.toString());
                            }
                        });
                    } else {
                        textView.setText(phoneValue.getBeautifyString());
                        setStyle(R.style.cg_detail_lable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                final Email emailValue = value instanceof Email ? (Email) value : new Email(value.toString());

                try {
                    if (linkable) {
                        textView.setText(Html.fromHtml("<u>" + emailValue + "</u>"));
                        textView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendEmail(value.toString());
                            }
                        });
                    } else {
                        textView.setText(emailValue.toString());
                        setStyle(R.style.cg_detail_lable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns off single-line mode and ellipsizing so long values wrap instead of being cut off.
     */
    public void setMutiLine(){
        textView.setSingleLine(false);
        textView.setEllipsize(null);
    }

    /**
     * Handles ActivityNotFoundException the same way as sendEmail.
     */
    private void dialNumber(String phone){
        try {
            Uri number = Uri.parse("tel:"+phone);
            Intent intent = new Intent(Intent.ACTION_DIAL, number);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AmaErrorMessageUtil_.getInstance_(getContext()).showAToastNoTrack(getContext(), "No applications can perform this action.");
        }
    }

    private void sendEmail(String email){
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + email));
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AmaErrorMessageUtil_.getInstance_(getContext()).showAToastNoTrack(getContext(), "No applications can perform this action.");
        }
    }

    /**
     * Hides the label, shows the bottom line and removes padding and minimum height. The text then
     * takes only as much width as its content. It needs textView and its layout params to exist
     * already.
     */
    private void useOnlyContextView()  {
        setLabelDisplay(LABEL_DISPLAY_NONE);
        setBottomLineVisibility(true);
        setContextViewPadding(0, 0, 0, 0);
        textView.setMinimumHeight(0);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing until the content view has been inflated.
     */
    public void setStyle(int style)  {
        if (null != textView)  {
            textView.setTextAppearance(getContext(), style);
        }
    }

    public void setIsPhone(boolean isPhone) {
        this.isPhone = isPhone;
    }
    
    /**
     * Clears the background of the first child only, if there is one.
     */
    public void setBackGroundNull(){
        if (getChildAt(0) != null)
            getChildAt(0).setBackground(null);
    }
}
