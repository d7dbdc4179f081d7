/*
 * Static helpers for the event screens. The first formats a millisecond difference as a "days
 * h:mm:ss" countdown inside a localized "starting in" text. The currency helpers look up the
 * tenant's currency through the MoneyRetrieverService obtained from AppServiceManager; they cast
 * the given Context to CgContext for the tenant id, so callers must pass a context that is a
 * CgContext. The date helpers parse "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" strings and pin the time to
 * the start or end of the day, returning null when parsing yields nothing.
 */
package com.cydador.gbs.android.ui;

import android.content.Context;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.service.AppServiceManager;
import com.ralvovo.ama.service.MoneyRetrieverFactory;
import com.ralvovo.ama.service.MoneyRetrieverService;
import com.ralvovo.ama.util.DateUtil;

import java.util.Currency;
import java.util.Date;

public class GBSUtils {

    /**
     * Splits diff by integer division into whole days, hours, minutes and seconds. For example,
     * diff 93,784,000 ms gives 93,784 s, which is 1 day (86,400 s), then 2 hours (7,200 s), then 3
     * minutes and 4 seconds, shown as "1 <day> 2:03:04". Hours are not padded, while minutes and
     * seconds are padded to two digits.
     */
    public static void showCountDownTimer(long diff, TextView countdownTextView, Context context) {
        long totalSeconds = diff / 1000;
        long days = totalSeconds / (3600 * 24);
        long hours = (totalSeconds - days * 3600 * 24) / 3600;
        long minutes = (totalSeconds - days * 3600 * 24 - hours * 3600) / 60;
        long seconds = totalSeconds - days * 3600 * 24 - hours * 3600 - minutes * 60;
        if (context != null && countdownTextView != null) {
            String countTimerValue = days + " " + context.getString(R.string.gbs_system_dayStr) + " " + hours + ":" + (minutes >= 10l ? minutes : ("0" + minutes)) + ":" + (seconds >= 10l ? seconds : ("0" + seconds));
            countdownTextView.setText(context.getString(R.string.gbs_system_common_listItem_startingIn, countTimerValue));
        }

        // For a negative diff the division above yields negative parts (for example, -1,500 ms
        // gives seconds -1, shown as "0-1"), so the text is overwritten afterwards with the fixed
        // zero value.
        if (diff <= 0) {
            String countTimerValue = "0 " + context.getString(R.string.gbs_system_dayStr) + " 00:00:00";
            countdownTextView.setText(context.getString(R.string.gbs_system_common_listItem_startingIn, countTimerValue));
        }
    }

    public static String getCurrencySymbol(Context context) {
        // Resolves the retriever service per call from the service manager and asks it for the
        // symbol of the current tenant.
        MoneyRetrieverService moneyRetrieverService = AppServiceManager.getService(MoneyRetrieverFactory.class).getMoneyRetrieverService(context);
        return moneyRetrieverService.getCurrencySymbol(((CgContext) context).getTenantId());
    }
    public static Currency getCurrency(Context context) {
        MoneyRetrieverService moneyRetrieverService = AppServiceManager.getService(MoneyRetrieverFactory.class).getMoneyRetrieverService(context);
        return moneyRetrieverService.getCurrency(((CgContext) context).getTenantId());
    }
    /**
     * Returns "" when money or its digital value is null; otherwise it returns the text of the
     * money rebuilt in the tenant's currency.
     */
    public static String getLocalMoney(Money money, Context context) {
        return money != null && money.getDigitalValue() != null ? convertToLocalMoney(money, context).toString() : "";
    }
    
    /**
     * Keeps the digital value as it is and only swaps in the tenant currency; no amount is
     * recalculated here.
     */
    private static Money convertToLocalMoney(Money money, Context context) {
        MoneyRetrieverService moneyRetrieverService = AppServiceManager.getService(MoneyRetrieverFactory.class).getMoneyRetrieverService(context);
        return new Money(money.getDigitalValue(), moneyRetrieverService.getCurrency(((CgContext) context).getTenantId()));
    }


    /**
     * Convert yyyy-mm-dd to CalDate
     */
    public static CalDate ToCalDateFromYDHMString(String caldateString) {
        // Keeps characters 0-3, 5-6 and 8-9 and drops the separators, so "yyyy-MM-dd" becomes
        // "yyyyMMdd". Anything after position 10 is ignored.
        String eventStartDate = caldateString.substring(0, 4) + caldateString.substring(5, 7) + caldateString.substring(8, 10);
        try {
            // Any exception from the CalDate constructor is turned into a null result.
            return new CalDate(eventStartDate);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the first 10 characters are parsed, so a trailing time part is ignored. A string
     * shorter than 10 characters throws inside the try and produces null.
     */
    public static Date ToDateFromY6DString(String caldateString, int beginOrEndDate) {
        try {
            Date d = DateUtil.getDateFromStringDate(caldateString.substring(0, 10), "yyyy-MM-dd");
            if(d == null) {
                return null;
            } else {
                // 1 means start of day, anything else end of day
                if (beginOrEndDate == 1) {
                    d.setHours(0);
                    d.setMinutes(0);
                    d.setSeconds(0);
                } else {
                    d.setHours(23);
                    d.setMinutes(59);
                    d.setSeconds(59);
                }
                return d;
            }

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses the whole string as a date only and sets the time to 00:00:00, using the deprecated
     * Date setters, which work in the default time zone.
     */
    public static Date getStartTimeIsAllDay(String date) {
        Date d = DateUtil.getDateFromStringDate(date, "yyyy-MM-dd");
        if(d == null) {
            return null;
        } else {
            d.setHours(0);
            d.setMinutes(0);
            d.setSeconds(0);
            return d;
        }
    }

    /**
     * Same parse as the start variant, but the time is pinned to 23:59:59 so the whole day falls
     * before the returned instant.
     */
    public static Date getEndTimeIsAllDay(String date) {
        Date d = DateUtil.getDateFromStringDate(date, "yyyy-MM-dd");
        if(d == null) {
            return null;
        } else {
            d.setHours(23);
            d.setMinutes(59);
            d.setSeconds(59);
            return d;
        }
    }

    /**
     * Keeps the parsed hour and minute and only zeroes the seconds. The end variant below does
     * exactly the same thing.
     */
    public static Date getStartTimeIsNotAllDay(String date) {
        Date d = DateUtil.getDateFromStringDate(date, "yyyy-MM-dd HH:mm");
        if(d == null) {
            return null;
        } else {
            d.setSeconds(0);
            return d;
        }
    }

    public static Date getEndTimeIsNotAllDay(String date) {
        Date d = DateUtil.getDateFromStringDate(date, "yyyy-MM-dd HH:mm");
        if(d == null) {
            return null;
        } else {
            d.setSeconds(0);
            return d;
        }
    }
}
