/*
 * Builds text for verification screens: one pair formats a resend label from minutes and leftover
 * seconds. The others write a label into a TextView and append a styled time or email-resend link.
 * All styling goes through appendStyleText, which spans only the newly appended part.
 */
package com.cydador.bdd.android.util;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.TimeUtil;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoneVerificationHelper {
    private static final Logger logger = LoggerFactory.getLogger(PhoneVerificationHelper.class);

    private static PhoneVerificationHelper instance;

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized PhoneVerificationHelper getInstance() {
        if (instance == null) {
            instance = new PhoneVerificationHelper();
        }
        return instance;
    }

    public String getMilliToMinSecOld(Resources res, long milis) {
        return getMilliToMinSecOld(res, R.string.bdd_772m_1_btn_resend, milis);
    }



    /**
     * Splits the duration into whole minutes and remaining seconds for the resource's two format
     * arguments, e.g. 125,000 ms gives 2 and 125 − 120 = 5.
     */
    public String getMilliToMinSecOld(Resources res, int source, long milis) {
        return res.getString(source,
                TimeUnit.MILLISECONDS.toMinutes(milis),
                TimeUnit.MILLISECONDS.toSeconds(milis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milis))
        );
    }

    public void getMilliToMinSec(TextView tv, Resources res, long milis) {
        getMilliToMinSec(tv,res,R.string.bdd_772m_1_info_mobileVerification3,milis);
    }



    /**
     * Treats milis as a point in time, not a duration, formatted with TimeUtil's hour format.
     * setText replaces any earlier text before the styled part is appended.
     */
    public void getMilliToMinSec(TextView tv, Resources res,int source, long milis){
        DateFormat guiHourFormat = TimeUtil.getGuiHourFormat();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milis);
        String text = guiHourFormat.format(calendar.getTime());

        tv.setText(res.getString(source)+" ");
        appendStyleText(tv,text);
    }

    public void getEmailResendString(TextView tv, Resources res,int source){
        String text = res.getText(source)+" ";
        CharSequence secondText = res.getText(R.string.bdd_772m_2_btn_emailResend);
        tv.setText(text);
        appendStyleText(tv,secondText);
    }

    public void appendStyleText(TextView tv, CharSequence text) {
        // start and end are measured around append so that the colour, pixel-size, bold and
        // underline spans cover only the new text, e.g. a 10-character label plus "12:30" spans 10
        // to 15. append puts the view into an editable buffer, which makes the Spannable cast
        // hold.
        int start = tv.getText().length();
        tv.append(text);
        int end = tv.getText().length();

        Spannable spanText = (Spannable) tv.getText();
        int textColor = tv.getContext().getResources().getColor(R.color.sign2_textColor);
        int textSize = tv.getContext().getResources().getDimensionPixelSize(R.dimen.sign2_textSize);
        spanText.setSpan(new ForegroundColorSpan(textColor),start,end,0);
        spanText.setSpan(new AbsoluteSizeSpan(textSize, false), start, end, 0);
        spanText.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
        spanText.setSpan(new UnderlineSpan(), start, end, 0);
    }



}
