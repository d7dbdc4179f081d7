/*
 * Serializable bundle of paging and filter values for listing overtime requests. It holds a
 * payroll id, page number and size, a flag for including other requests, a request id, a choose
 * state, a request state, a compensation type and a start and end date. Every named field starts
 * as null. toString prints them all in declaration order for logs.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollOtReqMapListOvertimeRequestPageArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static, so the logger is not part of the serialized state of an instance.
     */
    private final static Logger _LOGGER = LoggerFactory.getLogger(PayrollOtReqMapListOvertimeRequestPageArgData.class);
    /**
     * Not initialized and not printed by toString, unlike the named fields below.
     */
    public         Integer[]                 batchKeyItems;

    /**
     * 給与計算情報のID
     */
    public         Integer                   payrollOid                 = null;

    /**
     * 表示するページ
     */
    public         Integer                   pageNo                     = null;

    /**
     * ページごとに表示する件数
     */
    public         Integer                   pageSize                   = null;

    /**
     * 他の加班申請をリストに含むかどうか
     */
    public         Boolean                   includeOtherReq            = null;

    /**
     * 加班申請ID
     */
    public         String                    otReqId                    = null;

    /**
     * 選択状態
     */
    public         ChooseStateEnum           chooseState                = null;

    /**
     * 加班申請の状態
     */
    public         OtReqStateFsm             otReqState                 = null;

    /**
     * 補償種別
     */
    public         CompensationTypeEnum      compensationType           = null;

    /**
     * 開始日
     */
    public         CalDate                   startDate                  = null;

    /**
     * 終了日
     */
    public         CalDate                   endDate                    = null;

    /**
     * Fields are joined with commas in declaration order, and enums and CalDate values print
     * through their own toString. Example: payrollOid 5, pageNo 1, pageSize 20 and the rest unset
     * give
     * "...PayrollOtReqMapListOvertimeRequestPageArgData@<hex>[payrollOid=5,pageNo=1,pageSize=20,includeOtherReq=null,...,endDate=null]".
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // An exception raised by a field's toString is caught here and logged at warn level, and
        // the text built up to that point is returned instead of the exception escaping.
        try {
            stringBuilder.append(getClass().getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            stringBuilder.append("[");

            stringBuilder.append("payrollOid=");
            stringBuilder.append(payrollOid);
            stringBuilder.append(",");
            stringBuilder.append("pageNo=");
            stringBuilder.append(pageNo);
            stringBuilder.append(",");
            stringBuilder.append("pageSize=");
            stringBuilder.append(pageSize);
            stringBuilder.append(",");
            stringBuilder.append("includeOtherReq=");
            stringBuilder.append(includeOtherReq);
            stringBuilder.append(",");
            stringBuilder.append("otReqId=");
            stringBuilder.append(otReqId);
            stringBuilder.append(",");
            stringBuilder.append("chooseState=");
            stringBuilder.append(chooseState);
            stringBuilder.append(",");
            stringBuilder.append("otReqState=");
            stringBuilder.append(otReqState);
            stringBuilder.append(",");
            stringBuilder.append("compensationType=");
            stringBuilder.append(compensationType);
            stringBuilder.append(",");
            stringBuilder.append("startDate=");
            stringBuilder.append(startDate);
            stringBuilder.append(",");
            stringBuilder.append("endDate=");
            stringBuilder.append(endDate);

            stringBuilder.append("]");
        } catch (Exception e) {
            _LOGGER.warn("toString() failed", e);
        }

        return stringBuilder.toString();
    }
}
