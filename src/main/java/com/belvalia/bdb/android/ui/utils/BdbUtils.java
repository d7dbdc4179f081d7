/*
 * Shared helpers for the bill list and detail screens. Null-tolerant getters turn bill and bill
 * item fields into display strings, giving empty text for any missing value. Money amounts are
 * re-labelled with the tenant's currency. Ownership checks compare the current user's id with the
 * creator, payer and collector ids, and the spinner helpers use the same comparisons to enable or
 * disable a widget. The key constants name intent extras shared between screens, such as the
 * update page opened from BDBView580M17Fragment.
 */
package com.belvalia.bdb.android.ui.utils;

import android.content.Context;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.bdd.android.util.MoneyDataRetriever_;
import com.ralvovo.ama.data.Money;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BdbUtils {
    /**
     * Intent extra names; BDBView580M17Fragment passes its originating page id under
     * KEY_VIEW580_PAGE_CODE.
     */
    public static final String KEY_VIEW500_PAGE_CODE = "view500_page_code";
    public static final String KEY_VIEW580_PAGE_CODE = "view580_page_code";
    public static final String UPDATE_FROM = "update_from";

    public static final String UPDATE_FROM_PROCESSING = "update_from_processing";

    public static final String UPDATE_FROM_RAY = "update_from_pay";
    public static final String UPDATE_FROM_RECEIVE = "update_from_receive";

    public static final String SAVE_TO_PAGE = "save_to_page";

    /**
     * Selectors for setSpinnerStatus: SPINNER_TYPE_PAY checks the payer, and any other value, not
     * only SPINNER_TYPE_RECEIVE, checks the collector.
     */
    public static final int SPINNER_TYPE_PAY = 1;
    public static final int SPINNER_TYPE_RECEIVE = 2;

    private static final Logger logger = LoggerFactory.getLogger(BdbUtils.class);

    /**
     * Formats the bill's creation time, not its update time; a missing bill or time gives an empty
     * string.
     */
    public static String getTime(BillEbo billEbo){
        String time = "";
        if (null != billEbo
                && null != billEbo.createTime) {
            time = formatTime(billEbo.createTime);
        }
        return time;
    }

    public static String getSubject(BillEbo billEbo){
        String subject = "";
        if (null != billEbo && null != billEbo.subject) {
            subject = billEbo.subject;
        }
        return subject;
    }

    public static String getTotalBill(BillEbo billEbo, Context context){
        String totalBill = "";
        if (null != billEbo
                && null != billEbo.total) {
            totalBill = convertToLocalMoney(billEbo.total, context).toString();
        }
        return totalBill;
    }

    /**
     * Keeps the numeric value but takes the currency from the current tenant, so the context
     * passed in must be a CgContext or the cast throws ClassCastException; callers check origin
     * for null first.
     */
    private static Money convertToLocalMoney(Money origin, Context context){
        return new Money(origin.getDigitalValue(), MoneyDataRetriever_.getInstance_(context).getCurrency(((CgContext)context).getTenantId()));
    }

    /**
     * The boxed creator id is unboxed for the comparison, so ids compare by value; a missing bill
     * or creator id means not the owner.
     */
    public static boolean isOwner(BillEbo billEbo, int oid){
        boolean result = false;
        if(null != billEbo && null != billEbo.createUserOid){
            logger.debug("createUserOid: " + billEbo.createUserOid);
            logger.debug("userOid: " + oid);
            if(billEbo.createUserOid == oid){
                result = true;
            }
        }
        return result;
    }

    private static boolean isCreator(BillItemEbo billItemEbo, int oid){
        boolean result = false;
        if(null != billItemEbo && null != billItemEbo.createUserOid){
            logger.debug("createUserOid: " + billItemEbo.createUserOid);
            logger.debug("userOid: " + oid);
            if(billItemEbo.createUserOid == oid){
                result = true;
            }
        }
        return result;
    }

    private static boolean isPayer(BillItemEbo billItemEbo, int oid){
        boolean result = false;
        if(null != billItemEbo && null != billItemEbo.payUserOid){
            logger.debug("payUserOid: " + billItemEbo.payUserOid);
            logger.debug("userOid: " + oid);
            if(billItemEbo.payUserOid == oid){
                result = true;
            }
        }
        return result;
    }

    private static boolean isCollector(BillItemEbo billItemEbo, int oid){
        boolean result = false;
        if(null != billItemEbo && null != billItemEbo.collectUserOid){
            logger.debug("collectUserOid: " + billItemEbo.collectUserOid);
            logger.debug("userOid: " + oid);
            if(billItemEbo.collectUserOid == oid){
                result = true;
            }
        }
        return result;
    }

    /**
     * An item is editable for a user who created it, pays it or collects it; the checks run in
     * that order and stop at the first match, and a null item gives false.
     */
    public static boolean isBillEditable(BillItemEbo billItemEbo, int oid){
        boolean result = false;

        if(isCreator(billItemEbo, oid)
                || isPayer(billItemEbo, oid)
                || isCollector(billItemEbo, oid)){
            result = true;
        }

        return result;
    }

    /**
     * Unlike the bill version, an item's displayed time is its last update time; getCreateTime
     * gives its creation time.
     */
    public static String getTime(BillItemEbo billItemEbo){
        String time = "";
        if (null != billItemEbo
                && null != billItemEbo.updateTime) {
            time = formatTime(billItemEbo.updateTime);
        }
        return time;
    }

    public static String getSubject(BillItemEbo billItemEbo){
        String subject = "";
        if (null != billItemEbo
                && null != billItemEbo.subject) {
            subject = billItemEbo.subject;
        }
        return subject;
    }

    public static String getPayUserName(BillItemEbo billItemEbo){
        String payUserName = "";
        if(null != billItemEbo
                && null != billItemEbo.payUserName){
            payUserName = billItemEbo.payUserName;
        }
        return payUserName;
    }

    /**
     * Only a missing member object yields the empty default; the member's nickname is returned as
     * it is.
     */
    public static String getpayUserMemberEboNickname(BillItemEbo billItemEbo){
        String payUserMemberEboNickname = "";
        if(null != billItemEbo
                && null != billItemEbo.payUserMemberEbo) {
            payUserMemberEboNickname = billItemEbo.payUserMemberEbo.dispUserNickname;
        }
        return payUserMemberEboNickname;
    }

    public static String getSubTotal(BillItemEbo billItemEbo, Context context){
        String subTotal = "";
        if (null != billItemEbo
                && null != billItemEbo.subTotal) {
            subTotal = convertToLocalMoney(billItemEbo.subTotal, context).toString();
        }
        return subTotal;
    }

    public static String getPaymentStatus(BillItemEbo billItemEbo, Context context){
        String statusString = "";
        if (null != billItemEbo
                && null != billItemEbo.itemStatus) {
            statusString = billItemEbo.itemStatus.toString(context);
        }
        return statusString;
    }

    public static String getRecievedStatus(BillItemEbo billItemEbo, Context context){
        String statusString = "";
        if (null != billItemEbo
                && null != billItemEbo.receiveStatus) {
            statusString = billItemEbo.receiveStatus.toString(context);
        }
        return statusString;
    }

    public static String getCreateTime(BillItemEbo billItemEbo){
        String createTime = "";
        if (null != billItemEbo
                && null != billItemEbo.createTime) {
            createTime = formatTime(billItemEbo.createTime);
        }
        return createTime;
    }

    /**
     * Builds a new formatter on each call, with year-month-day followed by 24-hour hours and
     * minutes, in the device's default time zone and locale.
     */
    private static String formatTime(Date date){
        String result = "";

        if(null != date){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            result = sdf .format(date);
        }
        return result;
    }

    /**
     * Returns the four characters at indexes 4 through 7 of the page id; for a ten-character id
     * such as ABCD1234XY the result is 1234, and an id shorter than eight characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String getFromFunctionCode(String pageCode){
        return pageCode.substring(4, 8);
    }

    /**
     * Returns true only when the bill has a total and its double value is nonzero; a null bill, a
     * null total or a zero total give false.
     */
    public static boolean isTotalPriceNull(BillEbo billEbo){
        if(null != billEbo && null != billEbo.total){
            logger.debug("total : " + billEbo.total.getDouble());
            if(billEbo.total.getDouble() != 0){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Succeeds only when the bill, its total and its item list are all present and the item
     * subtotals add up exactly to the total under compareTo; items without a subtotal are skipped,
     * so a total of 30 with items of 10, 20 and none passes, while items of 10 and 15 fail.
     */
    public static boolean checkCreateConditions(BillEbo billEbo){
           if(null != billEbo && null != billEbo.total && null != billEbo.billItemList){
               Money total = billEbo.total;
               Money sum = new Money();
               for(BillItemEbo billItemEbo : billEbo.billItemList){
                   if(null != billItemEbo.subTotal) {
                       sum = sum.add(billItemEbo.subTotal);
                   }
               }
               if (total.compareTo(sum) == 0) {
                   return true;
               }else{
                   return false;
               }
           }else{
               return false;
           }
    }

    /**
     * The item's creator always gets an enabled widget; anyone else gets it enabled only as the
     * payer (pay type) or the collector (other types), and when that id is missing the widget is
     * left as it was. The item itself must not be null.
     */
    public static void setSpinnerStatus(CgWidget cgWidget, BillItemEbo billItemEbo, int type, int oid){
        if(null != billItemEbo.createUserOid && oid == billItemEbo.createUserOid){
            setSpinnerEnable(cgWidget, true);
        }else{
            if(type == SPINNER_TYPE_PAY){
                setSpinnerEnable(cgWidget, billItemEbo.payUserOid, oid);
            }else{
                setSpinnerEnable(cgWidget, billItemEbo.collectUserOid, oid);
            }
        }
    }

    public static void setSpinnerEnable(CgWidget cgWidget, Integer remitUserOid, int oid){
        if (remitUserOid == null) {
            return;
        }
        boolean result = false;
        if(oid == remitUserOid){
            result = true;
        }
        setSpinnerEnable(cgWidget, result);
    }

    /**
     * The widget must be a CgSpinner, since it is cast to one.
     */
    public static void setSpinnerEnable(CgWidget cgWidget, boolean enable){
        cgWidget.setEnabled(enable);
        ((CgSpinner)cgWidget).setEnabled(enable);
    }
}
