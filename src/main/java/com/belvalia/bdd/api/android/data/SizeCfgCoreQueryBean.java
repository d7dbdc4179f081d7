package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Query filter for SizeCfg. Each column has three fields: a single value, a list of values, and a
 * QueryOperEnum that says how they are compared. All of them default to null.
 */
public abstract class SizeCfgCoreQueryBean extends BaseQueryBean {
    /**
    *System Trimmed Name
    */
    public String          svcName                  = null;

    /**
     * Holds several candidate values for svcName; the matching Oper field decides how the list is
     * applied.
     */
    public List< String >    svcNameValues            = null;

    public QueryOperEnum   svcNameOper              = null;
    /**
    *The max image size allowed uploaded by common user
    */
    public Integer         maxImageSize             = null;

    public List< Integer >   maxImageSizeValues       = null;

    public QueryOperEnum   maxImageSizeOper         = null;
    /**
    *The max video size allowed uploaded by common user
    */
    public Integer         maxVideoSize             = null;

    public List< Integer >   maxVideoSizeValues       = null;

    public QueryOperEnum   maxVideoSizeOper         = null;
    /**
    *The max video duration allowed uploaded by common user(in seconds)
    */
    public Integer         maxVideoDuration         = null;

    public List< Integer >   maxVideoDurationValues   = null;

    public QueryOperEnum   maxVideoDurationOper     = null;
    /**
    *The max audio file size allowed uploaded by common user
    */
    public Integer         maxAudioSize             = null;

    public List< Integer >   maxAudioSizeValues       = null;

    public QueryOperEnum   maxAudioSizeOper         = null;
    /**
    *The max audio duration allowed uploaded by common user(in seconds)
    */
    public Integer         maxAudioDuration         = null;

    public List< Integer >   maxAudioDurationValues   = null;

    public QueryOperEnum   maxAudioDurationOper     = null;
    /**
    *The max file size allowed uploaded by common user
    */
    public Integer         maxFileSize              = null;

    public List< Integer >   maxFileSizeValues        = null;

    public QueryOperEnum   maxFileSizeOper          = null;
    /**
    *The max file size allowed uploaded by admin user through bdd-fms
    */
    public Integer         maxFmsFileSize           = null;

    public List< Integer >   maxFmsFileSizeValues     = null;

    public QueryOperEnum   maxFmsFileSizeOper       = null;
    /**
    *The maximum user number of conference. if set to a value <&#x3D;0, there is no limit for the number of conference user. Otherwise, the maximum user number of the conference will be the value of this field.
    */
    public Integer         maxConferenceUserSize    = null;

    public List< Integer >   maxConferenceUserSizeValues   = null;

    /**
     * Any value given here is only a filter; the rule that a value of zero or less means no limit
     * applies to the stored setting, not to the query.
     */
    public QueryOperEnum   maxConferenceUserSizeOper   = null;
    /**
    *The time interval in seconds which limits to resend typing activity notification to the other single chat party when they are typing at the same time.  It's useful when one user is receiving typing activity notification from more than one person.
    */
    public Integer         remindTypingIntvl        = null;

    public List< Integer >   remindTypingIntvlValues   = null;

    public QueryOperEnum   remindTypingIntvlOper    = null;
    /**
    *The time period in seconds which defines how long the chat participant should keep the user in his/her typing list.
    */
    public Integer         remindTypingPeriod       = null;

    public List< Integer >   remindTypingPeriodValues   = null;

    public QueryOperEnum   remindTypingPeriodOper   = null;
    /**
    *While a chat participant keeps typing long time, the device will send an indication to the server at a specific time interval, this field indicates the interval to send the indication.
    */
    public Integer         triggerRemindTypingIntvl   = null;

    public List< Integer >   triggerRemindTypingIntvlValues   = null;

    public QueryOperEnum   triggerRemindTypingIntvlOper   = null;
    /**
    *Only user types something at the editbox after (lastUserInputTime - validTypingIntvl), then can send typing activity.
    */
    public Integer         validTypingIntvl         = null;

    public List< Integer >   validTypingIntvlValues   = null;

    public QueryOperEnum   validTypingIntvlOper     = null;
    /**
    *System Group Number Threshold
    */
    public Integer         bigGroupThreshold        = null;

    public List< Integer >   bigGroupThresholdValues   = null;

    public QueryOperEnum   bigGroupThresholdOper    = null;
    /**
    *Item resync 期間判別
    */
    public Integer         resyncDays               = null;

    public List< Integer >   resyncDaysValues         = null;

    public QueryOperEnum   resyncDaysOper           = null;
    /**
    *飛航物件極速載入附件資料大小閥值，當欲載入的附件資料小於此值時，攜帶至Highway之UpdateTxRecord報文中，超過此值之附件資料則改由File Drop取得。(單位為kb)
    */
    public Integer         benchmarkThreshold       = null;

    public List< Integer >   benchmarkThresholdValues   = null;

    public QueryOperEnum   benchmarkThresholdOper   = null;
    /**
    *定義打卡時間與GPS時間的微調值。(單位為分鐘)，例如：有些場所GPS讀取較慢，會導致地點與時間不符，故將此值設為0，則當使用者於09:30:00打卡時，只要GPS時間在09:30:00當分，則視為正常，其他分鐘則不正常；本值設為30，則當使用者於09:30:00打卡時，只要GPS時間在09:00:00~10:00:00之內，則視為正常，其他時間則不正常。
    */
    public Integer         cknGpsTolerance          = null;

    public List< Integer >   cknGpsToleranceValues    = null;

    public QueryOperEnum   cknGpsToleranceOper      = null;
    /**
    *地圖種類
    */
    public MapTypeEnum     mapType                  = null;

    /**
     * Filters on map type using enum constants rather than numeric codes.
     */
    public List< MapTypeEnum >   mapTypeValues            = null;

    public QueryOperEnum   mapTypeOper              = null;
    /**
    * Can recall message within "CUR_TIME - [this field]" time  (in seconds)
    */
    public Integer         recallTimeLimit          = null;

    public List< Integer >   recallTimeLimitValues    = null;

    public QueryOperEnum   recallTimeLimitOper      = null;

    /**
     * The query starts with an empty orderBy and ascending order, so results are unsorted until a
     * subclass or caller sets a column.
     */
    protected SizeCfgCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
