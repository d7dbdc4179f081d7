package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the server size and timing limits for one service, with each field left null until it is
 * filled in.
 */
public abstract class SizeCfgCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(SizeCfgCoreEbo.class);

    /**
     * pk and tblName are not printed by toString, and neither is fileInfoMap.
     */
    public SizeCfgPk                pk                       = null;
    public String                   tblName                  = "SizeCfg";
    /**
    *System Trimmed Name
    */
    public String                   svcName                  = null;
    /**
    *The max image size allowed uploaded by common user
    */
    public Integer                  maxImageSize             = null;
    /**
    *The max video size allowed uploaded by common user
    */
    public Integer                  maxVideoSize             = null;
    /**
    *The max video duration allowed uploaded by common user(in seconds)
    */
    public Integer                  maxVideoDuration         = null;
    /**
    *The max audio file size allowed uploaded by common user
    */
    public Integer                  maxAudioSize             = null;
    /**
    *The max audio duration allowed uploaded by common user(in seconds)
    */
    public Integer                  maxAudioDuration         = null;
    /**
    *The max file size allowed uploaded by common user
    */
    public Integer                  maxFileSize              = null;
    /**
    *The max file size allowed uploaded by admin user through bdd-fms
    */
    public Integer                  maxFmsFileSize           = null;
    /**
    *The maximum user number of conference. if set to a value <&#x3D;0, there is no limit for the number of conference user. Otherwise, the maximum user number of the conference will be the value of this field.
    */
    public Integer                  maxConferenceUserSize    = null;
    /**
    *The time interval in seconds which limits to resend typing activity notification to the other single chat party when they are typing at the same time.  It's useful when one user is receiving typing activity notification from more than one person.
    */
    public Integer                  remindTypingIntvl        = null;
    /**
    *The time period in seconds which defines how long the chat participant should keep the user in his/her typing list.
    */
    public Integer                  remindTypingPeriod       = null;
    /**
    *While a chat participant keeps typing long time, the device will send an indication to the server at a specific time interval, this field indicates the interval to send the indication.
    */
    public Integer                  triggerRemindTypingIntvl = null;
    /**
    *Only user types something at the editbox after (lastUserInputTime - validTypingIntvl), then can send typing activity.
    */
    public Integer                  validTypingIntvl         = null;
    /**
    *System Group Number Threshold
    */
    public Integer                  bigGroupThreshold        = null;
    /**
    *Item resync 期間判別
    */
    public Integer                  resyncDays               = null;
    /**
    *飛航物件極速載入附件資料大小閥值，當欲載入的附件資料小於此值時，攜帶至Highway之UpdateTxRecord報文中，超過此值之附件資料則改由File Drop取得。(單位為kb)
    */
    public Integer                  benchmarkThreshold       = null;
    /**
    *定義打卡時間與GPS時間的微調值。(單位為分鐘)，例如：有些場所GPS讀取較慢，會導致地點與時間不符，故將此值設為0，則當使用者於09:30:00打卡時，只要GPS時間在09:30:00當分，則視為正常，其他分鐘則不正常；本值設為30，則當使用者於09:30:00打卡時，只要GPS時間在09:00:00~10:00:00之內，則視為正常，其他時間則不正常。
    */
    public Integer                  cknGpsTolerance          = null;
    /**
    *地圖種類
    */
    public MapTypeEnum              mapType                  = null;
    /**
    * Can recall message within "CUR_TIME - [this field]" time  (in seconds)
    */
    public Integer                  recallTimeLimit          = null;
    /**
     * Starts empty rather than null, so callers can add entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap            = new HashMap<String, UploadFileInfo>();

    /**
     * Prints the class name, the identity hash and every limit field. Null fields print as "null",
     * so a partly filled object still produces output.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("svcName=").append(svcName).append(",");
            sb.append("maxImageSize=").append(maxImageSize).append(",");
            sb.append("maxVideoSize=").append(maxVideoSize).append(",");
            sb.append("maxVideoDuration=").append(maxVideoDuration).append(",");
            sb.append("maxAudioSize=").append(maxAudioSize).append(",");
            sb.append("maxAudioDuration=").append(maxAudioDuration).append(",");
            sb.append("maxFileSize=").append(maxFileSize).append(",");
            sb.append("maxFmsFileSize=").append(maxFmsFileSize).append(",");
            sb.append("maxConferenceUserSize=").append(maxConferenceUserSize).append(",");
            sb.append("remindTypingIntvl=").append(remindTypingIntvl).append(",");
            sb.append("remindTypingPeriod=").append(remindTypingPeriod).append(",");
            sb.append("triggerRemindTypingIntvl=").append(triggerRemindTypingIntvl).append(",");
            sb.append("validTypingIntvl=").append(validTypingIntvl).append(",");
            sb.append("bigGroupThreshold=").append(bigGroupThreshold).append(",");
            sb.append("resyncDays=").append(resyncDays).append(",");
            sb.append("benchmarkThreshold=").append(benchmarkThreshold).append(",");
            sb.append("cknGpsTolerance=").append(cknGpsTolerance).append(",");
            sb.append("mapType=").append(mapType).append(",");
            sb.append("recallTimeLimit=").append(recallTimeLimit);
            sb.append("]");
        }
        catch (Exception ex) {
            logger.warn("dbgstr failed", ex);
        }

        return sb.toString();
    }
}
