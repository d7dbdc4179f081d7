package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

/**
      <zh_TW>管理程式部署的組態選項</zh_TW><en_US>Configs of service</en_US><ja_JP>Configs of service</ja_JP>
    */
public abstract class SvcCfgCoreQueryBean extends BaseQueryBean {
  /**
   * Resolved account for demoDomainOwnerUserOid, held beside the raw filter fields and carrying no
   * value, list or operator of its own.
   */
  public Account demoDomainOwnerUserEbo;

  /**
   * Tenant-member view of the same demo-domain owner; like the account field it starts unset and
   * has no matching operator field.
   */
  public TenantMember demoDomainOwnerUserMemberEbo;

  /**
   * Uid form of the demo-domain owner, set alongside the two resolved objects above.
   */
  public String demoDomainOwnerUserUid;

    //Attributes
    /**
      <zh_TW>服務名稱</zh_TW><en_US>Service name</en_US><ja_JP>Configs of service</ja_JP>
 */
    public String svcName = null;
    /**
     * Each filterable attribute comes as a triple: a single value, a list of values and an
     * operator saying how they are compared. All three start null, which reads as "no filter on
     * this attribute".
     */
    public List<String> svcNameValues = null;
    /**
     * Operator applied to svcName or svcNameValues; when null, no comparison rule is set for this
     * attribute.
     */
    public QueryOperEnum svcNameOper = null;

    /**
      <zh_TW>模擬模式</zh_TW><en_US>是否為模擬模式</en_US><ja_JP>模擬模式</ja_JP>
 */
    public Boolean simMode = null;
    /**
     * Boolean attributes follow the same triple pattern, so a list of Boolean values can match
     * either state.
     */
    public List<Boolean> simModeValues = null;
    public QueryOperEnum simModeOper = null;

    /**
      <zh_TW>邀請碼有效時間(分)</zh_TW><en_US>Invite code expire time (minute)</en_US><ja_JP>有効な確認コード(分)</ja_JP>
 */
    public Integer inviteCodeExpireMin;
    /**
     * These three inviteCode fields have no explicit null initializer, but Java gives object
     * fields null by default, so they behave like the rest.
     */
    public List<Integer> inviteCodeExpireMinValues;
    public QueryOperEnum inviteCodeExpireMinOper;

    /**
      <zh_TW>邀請連結有效時間(分)</zh_TW><en_US>Invite link expire time (minute)</en_US><ja_JP>有効な招待リンク時間 (分)</ja_JP>
 */
    public Integer inviteLinkExpireMin;
    /**
     * Same triple pattern for the invite-link lifetime; unlike the code lifetime above, this one
     * is also in minutes.
     */
    public List<Integer> inviteLinkExpireMinValues;
    public QueryOperEnum inviteLinkExpireMinOper;

    /**
      <zh_TW>客戶端程式類型</zh_TW><en_US>Client application type</en_US><ja_JP>クライアント アプリケーションの種類</ja_JP>
 */
    public ClientAppTypeEnum clientAppType;
    /**
     * Enum attribute, so values are compared as ClientAppTypeEnum constants rather than strings.
     */
    public List<ClientAppTypeEnum> clientAppTypeValues;
    public QueryOperEnum clientAppTypeOper;

  /**
    <zh_TW>服務網域名稱</zh_TW><en_US>Service domain name</en_US><ja_JP>サービスドメイン名</ja_JP>
*/
  public String domain = null;
  /**
   * Same value, list and operator triple for the service domain name.
   */
  public List<String> domainValues = null;
  public QueryOperEnum domainOper = null;

  /**
    <zh_TW>檢查過期作業執行週期(秒)</zh_TW><en_US>Time (second) for check-expire-job</en_US><ja_JP>チェック-作業期限(秒)を期限切れにする</ja_JP>
*/
  public Integer chkExpireTimerTime = null;
  /**
   * Seconds, unlike the minute-based expiry fields above; filter values must use the unit of the
   * attribute they target.
   */
  public List<Integer> chkExpireTimerTimeValues = null;
  public QueryOperEnum chkExpireTimerTimeOper = null;

  /**
    <zh_TW>分析使用者資料作業執行週期(秒)</zh_TW><en_US>Time (second) for analyze-user-job</en_US><ja_JP>ユーザデータの作業実行サイクルを分析します (秒)</ja_JP>
*/
  public Integer userStatTimerTime = null;
  /**
   * Seconds, per its doc comment.
   */
  public List<Integer> userStatTimerTimeValues = null;
  public QueryOperEnum userStatTimerTimeOper = null;

  /**
    <zh_TW>分析使用者資料作業執行週期(秒)</zh_TW><en_US>Time (second) for analyze-user-job</en_US><ja_JP>ユーザデータの作業実行サイクルを分析します (秒)</ja_JP>
*/
  public Integer userBrandStatTimerTime = null;
  /**
   * Shares its doc text with userStatTimerTime, yet it is a separate attribute with its own filter
   * fields.
   */
  public List<Integer> userBrandStatTimerTimeValues = null;
  public QueryOperEnum userBrandStatTimerTimeOper = null;

  /**
    <zh_TW>即時傳訊: 連結逾時(秒)</zh_TW><en_US>Instant messaging: connection timeout (second)</en_US><ja_JP>インスタント メッセージング: 結合タイムアウト (秒)</ja_JP>
*/
  public Integer imConnTimeout = null;
  /**
   * Instant-messaging timeouts in this group are all in seconds.
   */
  public List<Integer> imConnTimeoutValues = null;
  public QueryOperEnum imConnTimeoutOper = null;

  /**
    <zh_TW>即時傳訊: 回應逾時(秒)</zh_TW><en_US>Instant messaging: response timeout (second)</en_US><ja_JP>インスタント メッセージング: 応答タイムアウト (秒)</ja_JP>
*/
  public Integer imRespTimeout = null;
  public List<Integer> imRespTimeoutValues = null;
  public QueryOperEnum imRespTimeoutOper = null;

  /**
    <zh_TW>即時傳訊: Echo 回應逾時(秒)</zh_TW><en_US>Instant messaging: echo response timeout (second)</en_US><ja_JP>インスタント メッセージング: エコー応答タイムアウト (秒)</ja_JP>
*/
  public Integer imEchoTimeout = null;
  public List<Integer> imEchoTimeoutValues = null;
  public QueryOperEnum imEchoTimeoutOper = null;

  /**
    <zh_TW>即時傳訊: 送出心跳時間間隔(秒)</zh_TW><en_US>Instant messaging: heartbeat send interval (second)</en_US><ja_JP>インスタント メッセージング: ハートビートの送信間隔 (秒)</ja_JP>
*/
  public Integer imHeartbeatInterval = null;
  public List<Integer> imHeartbeatIntervalValues = null;
  public QueryOperEnum imHeartbeatIntervalOper = null;

  /**
    <zh_TW>即時傳訊: 最大重試次數</zh_TW><en_US>Instant messaging: max. number of retries</en_US><ja_JP>インスタント メッセージング: 再試行回数の最大値</ja_JP>
*/
  public Integer imRetryMax = null;
  /**
   * A retry count, not a time, so its filter values are plain counts.
   */
  public List<Integer> imRetryMaxValues = null;
  public QueryOperEnum imRetryMaxOper = null;

  /**
    <zh_TW>即時傳訊: 重試時間基準(秒)</zh_TW><en_US>Instant messaging: retry timeout base (second)</en_US><ja_JP>インスタント メッセージング: タイムアウトを再試行する基準 (秒)</ja_JP>
*/
  public Integer imRetryTimeout = null;
  /**
   * Base retry time in seconds.
   */
  public List<Integer> imRetryTimeoutValues = null;
  public QueryOperEnum imRetryTimeoutOper = null;

  /**
    <zh_TW>即時傳訊: 訊息延遲容許上限(秒)</zh_TW><en_US>Instant messaging: msg. max. delay (second)</en_US><ja_JP>インスタント メッセージング: メッセージの最大遅延 (秒)</ja_JP>
*/
  public Integer imMaxDelay = null;
  public List<Integer> imMaxDelayValues = null;
  public QueryOperEnum imMaxDelayOper = null;

  /**
    <zh_TW>檔案傳輸: 連接超時(秒)</zh_TW><en_US>File transfer: conection timeout (second)</en_US><ja_JP>ファイル転送: 接続タイムアウト (秒)</ja_JP>
*/
  public Integer iceConnTimeout = null;
  /**
   * The ice prefix marks the file-transfer group; these mirror the im timeout fields in unit and
   * shape.
   */
  public List<Integer> iceConnTimeoutValues = null;
  public QueryOperEnum iceConnTimeoutOper = null;

  /**
    <zh_TW>檔案傳輸: 回應超時(秒)</zh_TW><en_US>File transfer: response timeout (second)</en_US><ja_JP>ファイル転送: 応答タイムアウト (秒)</ja_JP>
*/
  public Integer iceRespTimeout = null;
  public List<Integer> iceRespTimeoutValues = null;
  public QueryOperEnum iceRespTimeoutOper = null;

  /**
    <zh_TW>檔案傳輸: 最大重試次數</zh_TW><en_US>File transfer: max. number of retries</en_US><ja_JP>ファイル転送: 再試行回数の最大値</ja_JP>
*/
  public Integer iceRetryMax = null;
  public List<Integer> iceRetryMaxValues = null;
  public QueryOperEnum iceRetryMaxOper = null;

  /**
    <zh_TW>檔案傳輸: 重試時間基準(秒)</zh_TW><en_US>File transfer: retry timeout base (second)</en_US><ja_JP>ファイル転送: 再試行タイムアウトのベース (秒)</ja_JP>
*/
  public Integer iceRetryTimeout = null;
  public List<Integer> iceRetryTimeoutValues = null;
  public QueryOperEnum iceRetryTimeoutOper = null;

  /**
    <zh_TW>取消"待刪除"資訊時間間隔(分)</zh_TW><en_US>Time interval for cancelling "pending-delete" data (minute), -1 is never cancels</en_US><ja_JP>"削除待ち" データの取り消し時間間隔 (分)、-1 キャンセルしない</ja_JP>
*/
  public Integer markNotNewInterval = null;
  /**
   * Per its doc comment, -1 means "never cancels", so a range filter such as "greater than 0"
   * leaves those rows out.
   */
  public List<Integer> markNotNewIntervalValues = null;
  public QueryOperEnum markNotNewIntervalOper = null;

  /**
    <zh_TW>設定過期檢查間隔(分)</zh_TW><en_US>Set time interval for check expire (minute)</en_US><ja_JP>チェックの有効期限を設定する時間間隔 (分)</ja_JP>
*/
  public Integer expireReqInterval = null;
  /**
   * Minute-based interval.
   */
  public List<Integer> expireReqIntervalValues = null;
  public QueryOperEnum expireReqIntervalOper = null;

  /**
    <zh_TW>群組邀請有效時間(分)</zh_TW><en_US>Invite group expired time (minute)</en_US><ja_JP>グループの有効期限を招待 (分)</ja_JP>
*/
  public Integer groupReqExpiryTime = null;
  public List<Integer> groupReqExpiryTimeValues = null;
  public QueryOperEnum groupReqExpiryTimeOper = null;

  /**
    <zh_TW>邀請好友有效時間(分)</zh_TW><en_US>Invite friend expired time (minute)</en_US><ja_JP>友達 (分) の有効期限を招待</ja_JP>
*/
  public Integer buddyReqExpiryTime = null;
  public List<Integer> buddyReqExpiryTimeValues = null;
  public QueryOperEnum buddyReqExpiryTimeOper = null;

  /**
    <zh_TW>註冊網域以簡訊通知驗證時 網域驗證碼最長有效時間(分)</zh_TW><en_US>Register to verify the domain via sms (phone) then receive SMS (auth code) expired time (minute)</en_US><ja_JP>有効期限以外の SMS (認証コード) を受け取る ドメインを (sms) 経由で認証するに登録します (分)</ja_JP>
*/
  public Integer domainReqSmsExpiryTime = null;
  /**
   * Expiry and resend times for the SMS domain check are separate attributes, both in minutes.
   */
  public List<Integer> domainReqSmsExpiryTimeValues = null;
  public QueryOperEnum domainReqSmsExpiryTimeOper = null;

  /**
    <zh_TW>註冊網域以簡訊通知驗證時 網域驗證碼最短重發間隔時間(分)</zh_TW><en_US>Register to verify the domain via sms (phone) then receive SMS (auth code) resend time (minute)</en_US><ja_JP>時間を再送信する、以外の SMS (認証コード) を受け取る ドメインを (sms) 経由で認証するに登録します (分)</ja_JP>
*/
  public Integer domainReqSmsResendTime = null;
  /**
   * Shortest gap allowed between resends, in minutes.
   */
  public List<Integer> domainReqSmsResendTimeValues = null;
  public QueryOperEnum domainReqSmsResendTimeOper = null;

  /**
    <zh_TW>註冊網域以email通知驗證時 網域驗證碼最長有效時間(分)</zh_TW><en_US>Register to verify the domain via email then receive Email (auth code) expired time (minute)</en_US><ja_JP>有効期限電子メール (認証コード) を受け取る、以外ドメインをメールアドレスから認証時に登録します (分)</ja_JP>
*/
  public Integer domainReqEmailExpiryTime = null;
  public List<Integer> domainReqEmailExpiryTimeValues = null;
  public QueryOperEnum domainReqEmailExpiryTimeOper = null;

  /**
    <zh_TW>討論資訊有效時間(分)</zh_TW><en_US>Discuss media info’s expired time (minute)</en_US><ja_JP>メディア情報の設定を説明する有効期限 (分)</ja_JP>
*/
  public Integer mediaInfoExpiryTime = null;
  public List<Integer> mediaInfoExpiryTimeValues = null;
  public QueryOperEnum mediaInfoExpiryTimeOper = null;

  /**
    <zh_TW>建立組織時，是否檢查申請人信箱網域?</zh_TW><en_US>Check create domain's email domain?</en_US><ja_JP>ドメインにドメインのメールを作成するかどうかを確認します。</ja_JP>
*/
  public Boolean validateEmailDomain = null;
  public List<Boolean> validateEmailDomainValues = null;
  public QueryOperEnum validateEmailDomainOper = null;

  /**
    <zh_TW>組織名稱黑名單</zh_TW><en_US>Create domain name black list</en_US><ja_JP>ブラックリストのドメイン名の作成</ja_JP>
*/
  public String domainNameBlackList = null;
  /**
   * Stored as one String, so a value filter compares the whole stored list text, not single
   * entries.
   */
  public List<String> domainNameBlackListValues = null;
  public QueryOperEnum domainNameBlackListOper = null;

  /**
    <zh_TW>是否提供網頁版功能</zh_TW><en_US>Enable portal</en_US><ja_JP>ポータルを有効にします。</ja_JP>
*/
  public Boolean enablePortal = null;
  public List<Boolean> enablePortalValues = null;
  public QueryOperEnum enablePortalOper = null;

  /**
    <zh_TW>設定系統通知的頁面大小</zh_TW><en_US>Get system notification page size</en_US><ja_JP>システム通知のページ サイズを取得します。</ja_JP>
*/
  public Integer systemNotifPageSize = null;
  /**
   * Page size, a count rather than a time.
   */
  public List<Integer> systemNotifPageSizeValues = null;
  public QueryOperEnum systemNotifPageSizeOper = null;

  /**
    <zh_TW>更新最後請求的時間間隔(秒)</zh_TW><en_US>Update last request time interval (minute)</en_US><ja_JP>時間間隔を最新のリクエストを更新します (分)</ja_JP>
*/
  public Integer updLastReqTimerTime = null;
  /**
   * The doc comment gives seconds in one language and minutes in another; the unit is not fixed by
   * this file.
   */
  public List<Integer> updLastReqTimerTimeValues = null;
  public QueryOperEnum updLastReqTimerTimeOper = null;

  /**
    <zh_TW>更新最後請求資訊的批次數量</zh_TW><en_US>Update last request batch size</en_US><ja_JP>バッチ サイズを最新のリクエストを更新します。</ja_JP>
*/
  public Integer updLastReqBatchSize = null;
  public List<Integer> updLastReqBatchSizeValues = null;
  public QueryOperEnum updLastReqBatchSizeOper = null;

  /**
    <zh_TW>計算目前線上使用者狀態的時間區隔(秒)</zh_TW><en_US>Count event stix timer time (second)</en_US><ja_JP>ステート クエリオンラインを計算するタイマーの時間 (秒)</ja_JP>
*/
  public Integer countEventStixTimerTime = null;
  /**
   * Seconds.
   */
  public List<Integer> countEventStixTimerTimeValues = null;
  public QueryOperEnum countEventStixTimerTimeOper = null;

  /**
    <zh_TW>提供微信登入方式</zh_TW><en_US>Provide Weixin way</en_US><ja_JP>WeChat として提供する方法</ja_JP>
*/
  public Boolean allowWeixin = null;
  public List<Boolean> allowWeixinValues = null;
  public QueryOperEnum allowWeixinOper = null;

  /**
    <zh_TW>檢查 API 版本時間間隔(秒)</zh_TW><en_US>Check API version interval (second)</en_US><ja_JP>時間間隔 API バージョンのチェック (秒)</ja_JP>
*/
  public Integer checkAppVersIntvl = null;
  /**
   * Seconds, while remindUpgradeIntvl just below is in minutes.
   */
  public List<Integer> checkAppVersIntvlValues = null;
  public QueryOperEnum checkAppVersIntvlOper = null;

  /**
    <zh_TW>提醒使用者升級客戶端程式的間隔(分)</zh_TW><en_US>API version upgrade interval (minute)</en_US><ja_JP>Api バージョンのアップグレード間隔</ja_JP>
*/
  public Integer remindUpgradeIntvl = null;
  public List<Integer> remindUpgradeIntvlValues = null;
  public QueryOperEnum remindUpgradeIntvlOper = null;

  /**
    <zh_TW>提醒使用者成員邀請進來的間隔(分)</zh_TW><en_US>Aremind Member invitation interval (minute)</en_US><ja_JP>招待状間隔が来ていることを忘れないでください。</ja_JP>
*/
  public Integer remindInviteIntvl = null;
  public List<Integer> remindInviteIntvlValues = null;
  public QueryOperEnum remindInviteIntvlOper = null;

  /**
    <zh_TW>啟用新的(基於 java bean)客戶端邀請連結功能?</zh_TW><en_US>Enable (java bean based) client invitation link?</en_US><ja_JP>(Java bean ベース) クライアント招待リンクを有効にすることはできますか?</ja_JP>
*/
  public Boolean newInviteLink = null;
  public List<Boolean> newInviteLinkValues = null;
  public QueryOperEnum newInviteLinkOper = null;

  /**
    <zh_TW>啟用節點分割功能(一個域名的所有使用者屬於同一個節點)?</zh_TW><en_US>Enable cluster zone (all users of a domain belong to the same zone)?</en_US><ja_JP>すべてのユーザー ドメインの同じゾーンに属する (クラスター ゾーンを有効にする?)</ja_JP>
*/
  public Boolean enableClusterZone = null;
  public List<Boolean> enableClusterZoneValues = null;
  public QueryOperEnum enableClusterZoneOper = null;

  /**
    <zh_TW>顯示網域最小員工數</zh_TW><en_US>List domain's min. number of employees</en_US><ja_JP>一覧ドメインの最小限の数の従業員</ja_JP>
*/
  public Integer minDomainMemberCntToShow = null;
  public List<Integer> minDomainMemberCntToShowValues = null;
  public QueryOperEnum minDomainMemberCntToShowOper = null;

  /**
    <zh_TW>執行網域資訊統計的時間(小時)</zh_TW><en_US>Recount dashboard time (hour)</en_US><ja_JP>時間を数える (時間) ダッシュ ボード</ja_JP>
*/
  public Integer recountDashboardTime = null;
  /**
   * Hours.
   */
  public List<Integer> recountDashboardTimeValues = null;
  public QueryOperEnum recountDashboardTimeOper = null;

  /**
    <zh_TW>上傳貼圖最大容量(byte)</zh_TW><en_US>Max. sticker size (byte)</en_US><ja_JP>ステッカーの最大サイズ (バイト)</ja_JP>
*/
  public Integer maxStickerSize = null;
  /**
   * Bytes; an Integer caps this at Integer.MAX_VALUE.
   */
  public List<Integer> maxStickerSizeValues = null;
  public QueryOperEnum maxStickerSizeOper = null;

  /**
    <zh_TW>機器人在每個網域設定的上限</zh_TW><en_US>Max. bot count per domain</en_US><ja_JP>ボットのドメインごとの数に制限</ja_JP>
*/
  public Integer maxBotCountPerDomain = null;
  public List<Integer> maxBotCountPerDomainValues = null;
  public QueryOperEnum maxBotCountPerDomainOper = null;

  /**
    <zh_TW>是否合併通知</zh_TW><en_US>Enable merge notification</en_US><ja_JP>合併通知を有効にします。</ja_JP>
*/
  public Boolean enableMergeNotification = null;
  public List<Boolean> enableMergeNotificationValues = null;
  public QueryOperEnum enableMergeNotificationOper = null;

  /**
    <zh_TW>網域只有一個管理員則發通知??</zh_TW><en_US>Enable one man domain notification??</en_US><ja_JP>一人のドメイン通知を有効にするかどうか?</ja_JP>
*/
  public Boolean enableOneManDomainNotif = null;
  public List<Boolean> enableOneManDomainNotifValues = null;
  public QueryOperEnum enableOneManDomainNotifOper = null;

  /**
    <zh_TW>使用者沒有好友發通知??</zh_TW><en_US>Enable lonely user notification??</en_US><ja_JP>Lonely ユーザー通知を有効にするかどうか?</ja_JP>
*/
  public Boolean enableLonelyUserNotif = null;
  public List<Boolean> enableLonelyUserNotifValues = null;
  public QueryOperEnum enableLonelyUserNotifOper = null;

  /**
    <zh_TW>網域只有一個管理員則發通知的間隔(小時)</zh_TW><en_US>The interval for domain only has one admin member if notify (hour)</en_US><ja_JP>ドメインは、間隔を通知する 1 つの管理者したが (時間) です。</ja_JP>
*/
  public Integer oneManDomainNotifTime = null;
  /**
   * Hour-based interval used by the one-man-domain notice.
   */
  public List<Integer> oneManDomainNotifTimeValues = null;
  public QueryOperEnum oneManDomainNotifTimeOper = null;

  /**
    <zh_TW>使用者沒有好友發通知的間隔(小時)</zh_TW><en_US>The interval for user has no buddy if notify (hour)</en_US><ja_JP>ユーザーは、間隔 (時間) の場合、通知する友達がいない</ja_JP>
*/
  public Integer lonelyUserNotifTime = null;
  public List<Integer> lonelyUserNotifTimeValues = null;
  public QueryOperEnum lonelyUserNotifTimeOper = null;

  /**
    <zh_TW>網域試用期限(天)，0 代表無期限</zh_TW><en_US>Trial period (day), 0 is forever</en_US><ja_JP>試用期間 (日)、無限は 0</ja_JP>
*/
  public Integer trialPeriod = null;
  /**
   * Per its doc comment, 0 means no limit, so "less than N" filters also match the unlimited rows.
   */
  public List<Integer> trialPeriodValues = null;
  public QueryOperEnum trialPeriodOper = null;

  /**
    <zh_TW>延後試用期限(天)，0 代表無期限</zh_TW><en_US>Extended trial period (day), 0 is forever</en_US><ja_JP>試用期間による遅延 (日)、無限は 0</ja_JP>
*/
  public Integer extTrialPeriod = null;
  /**
   * Same rule: 0 means forever.
   */
  public List<Integer> extTrialPeriodValues = null;
  public QueryOperEnum extTrialPeriodOper = null;

  /**
    <zh_TW>收費版網域展延期限(天)，0 代表無期限</zh_TW><en_US>Paid domain expired period (day), 0 is forever</en_US><ja_JP>有料のドメインの有効期限 (日)、無限は 0</ja_JP>
*/
  public Integer paidWarnPeriod = null;
  /**
   * Same rule: 0 means forever.
   */
  public List<Integer> paidWarnPeriodValues = null;
  public QueryOperEnum paidWarnPeriodOper = null;

  /**
    <zh_TW>試用網域展延期限(天)，0 代表無期限</zh_TW><en_US>Free domain expired period (day), 0 is forever</en_US><ja_JP>ドメインの有効期限内 (日)、無限は 0</ja_JP>
*/
  public Integer freeWarnPeriod = null;
  /**
   * Same rule: 0 means forever.
   */
  public List<Integer> freeWarnPeriodValues = null;
  public QueryOperEnum freeWarnPeriodOper = null;

  /**
    <zh_TW>試用網域使用者人數上限</zh_TW><en_US>Max. of free domain user count</en_US><ja_JP>ドメイン ユーザーの数の無料の最大数</ja_JP>
*/
  public Integer maxFreeMemberCount = null;
  public List<Integer> maxFreeMemberCountValues = null;
  public QueryOperEnum maxFreeMemberCountOper = null;

  /**
    <zh_TW>API次數上限</zh_TW><en_US>Max. API trial count</en_US><ja_JP>試用回数上限</ja_JP>
*/
  public Integer maxTrialCount = null;
  public List<Integer> maxTrialCountValues = null;
  public QueryOperEnum maxTrialCountOper = null;

  /**
    <zh_TW>付款提醒間隔(小時)</zh_TW><en_US>Payment remind interval (hour)</en_US><ja_JP>リマインダーの支払間隔 (時間)</ja_JP>
*/
  public Integer paymentRemindIntvl = null;
  public List<Integer> paymentRemindIntvlValues = null;
  public QueryOperEnum paymentRemindIntvlOper = null;

  /**
    <zh_TW>鎖定前幾天會提醒管理員</zh_TW><en_US>How many days before lock warn all admins</en_US><ja_JP>鍵の前に何日後のすべての管理者を警告</ja_JP>
*/
  public Integer warnAllBeforeLockedDays = null;
  public List<Integer> warnAllBeforeLockedDaysValues = null;
  public QueryOperEnum warnAllBeforeLockedDaysOper = null;

  /**
    <zh_TW>試用網域不能使用的 API</zh_TW><en_US>Unavailable API list for free domain</en_US><ja_JP>解約ドメインを使用することはできません API リスト</ja_JP>
*/
  public String lockedPlanApiBlackList = null;
  /**
   * The API blacklists are stored as single Strings, so filters match the whole list text.
   */
  public List<String> lockedPlanApiBlackListValues = null;
  public QueryOperEnum lockedPlanApiBlackListOper = null;

  /**
    <zh_TW>收費網域不能使用的 API</zh_TW><en_US>Un-paid API list after free scheduler lock</en_US><ja_JP>スケジューラのロックを無料後の未払い API リスト</ja_JP>
*/
  public String freePlanApiBlackList = null;
  public List<String> freePlanApiBlackListValues = null;
  public QueryOperEnum freePlanApiBlackListOper = null;

  /**
    <zh_TW>試用網域可能使用但會鎖定的 apiName</zh_TW><en_US>Temp.allowable API list for free scheduler lock</en_US><ja_JP>一時的な自由スケジューラ ロックの使用を API のリスト</ja_JP>
*/
  public String freePlanApiLockByMbrList = null;
  public List<String> freePlanApiLockByMbrListValues = null;
  public QueryOperEnum freePlanApiLockByMbrListOper = null;

  /**
    <zh_TW>試用網域可能使用但會鎖定的邀請人數</zh_TW><en_US>Invite member count of temp.allowable API of free scheduler lock</en_US><ja_JP>一時的な許容 API の無料のスケジューラ ロックをメンバー数を招待します。</ja_JP>
*/
  public Integer freePlanApiLockByMbrCnt = null;
  public List<Integer> freePlanApiLockByMbrCntValues = null;
  public QueryOperEnum freePlanApiLockByMbrCntOper = null;

  /**
    <zh_TW>基本方案不能使用的 API</zh_TW><en_US>Un-basic service plan available API list</en_US><ja_JP>基本的なサービス計画を使用することはできません API リストです。</ja_JP>
*/
  public String basicPlanApiBlackList = null;
  public List<String> basicPlanApiBlackListValues = null;
  public QueryOperEnum basicPlanApiBlackListOper = null;

  /**
    <zh_TW>自由產生的網域中 可以使用基本方案的應用程式代碼(以逗號分隔)</zh_TW><en_US>Free generated domain available app codes(comma splitted)</en_US><ja_JP>生成されたドメインを自由に利用できるアプリ コード (コンマ区切りの)</ja_JP>
*/
  public String basicAppCodeList = null;
  /**
   * A comma-separated String; a value filter does not split it into codes.
   */
  public List<String> basicAppCodeListValues = null;
  public QueryOperEnum basicAppCodeListOper = null;

  /**
    <zh_TW>試用網域不能使用的通知訊息</zh_TW><en_US>Un-available API command type list for free domain</en_US><ja_JP>無料のドメインを使用することはできません API コマンドの種類一覧</ja_JP>
*/
  public String trialExpiredRemind = null;
  public List<String> trialExpiredRemindValues = null;
  public QueryOperEnum trialExpiredRemindOper = null;

  /**
    <zh_TW>是否開啟網域的DNS檢查功能</zh_TW><en_US>Allow domain's DNS check</en_US><ja_JP>許可ドメインの DNS のチェック</ja_JP>
*/
  public Boolean allowDnsCheck = null;
  public List<Boolean> allowDnsCheckValues = null;
  public QueryOperEnum allowDnsCheckOper = null;

  /**
    <zh_TW>DNS伺服器清單(,分隔)</zh_TW><en_US>Server list for DNS query (split by ,)</en_US><ja_JP>DNS クエリ用のサーバー リスト (分割)</ja_JP>
*/
  public String dnsServerList = null;
  /**
   * A comma-separated server list, held as one String.
   */
  public List<String> dnsServerListValues = null;
  public QueryOperEnum dnsServerListOper = null;

  /**
    <zh_TW>DNS伺服器連線逾時(秒)</zh_TW><en_US>DNS server connection timeout (second)</en_US><ja_JP>DNS サーバー接続タイムアウト (秒)</ja_JP>
*/
  public Integer dnsInitTimeout = null;
  public List<Integer> dnsInitTimeoutValues = null;
  public QueryOperEnum dnsInitTimeoutOper = null;

  /**
    <zh_TW>DNS伺服器重新嘗試次數</zh_TW><en_US>DNS server query retry count</en_US><ja_JP>DNS サーバー クエリの再試行回数</ja_JP>
*/
  public Integer dnsRetryCnt = null;
  public List<Integer> dnsRetryCntValues = null;
  public QueryOperEnum dnsRetryCntOper = null;

  /**
    <zh_TW>網域過期檢查起始時間(天)</zh_TW><en_US>Domain expire check's starts date (day)</en_US><ja_JP>ドメイン期限起動は時間をチェックします (日)</ja_JP>
*/
  public Integer domainExpireTimerStart = null;
  public List<Integer> domainExpireTimerStartValues = null;
  public QueryOperEnum domainExpireTimerStartOper = null;

  /**
    <zh_TW>網域過期檢查執行週期(秒)</zh_TW><en_US>Domain expire check's execute period (second)</en_US><ja_JP>有効期限のドメイン期間 (秒) を実行します。</ja_JP>
*/
  public Integer domainExpireTimerPeriod = null;
  public List<Integer> domainExpireTimerPeriodValues = null;
  public QueryOperEnum domainExpireTimerPeriodOper = null;

  /**
    <zh_TW>Action report 排程, 每日執行時間(解析度: 0行事曆天)</zh_TW><en_US>Adcmpgn report scheduler daily time (resolution: 0 calendar day)</en_US><ja_JP>Adcmpgn のレポートの毎日の時間の長さです (解像度: 0 暦日)</ja_JP>
*/
  public Integer adCmpgnDailyTime = null;
  /**
   * Per its doc comment, the resolution is in calendar days.
   */
  public List<Integer> adCmpgnDailyTimeValues = null;
  public QueryOperEnum adCmpgnDailyTimeOper = null;

  /**
    <zh_TW>Action report 排程, 週報: 星期幾執行(1:星期一; 2: 星期二; ... 7:星期日)</zh_TW><en_US>Adcmpgn report scheduler weekly dow (1: monday; 7: sunday)</en_US><ja_JP>Adcmpgn レポートの毎週水曜日 (1: 月曜日; 7: 日曜日)</ja_JP>
*/
  public Integer adCmpgnWeeklyDow = null;
  /**
   * Day of week, 1 for Monday through 7 for Sunday.
   */
  public List<Integer> adCmpgnWeeklyDowValues = null;
  public QueryOperEnum adCmpgnWeeklyDowOper = null;

  /**
    <zh_TW>公告廣告頁面伺服器位址</zh_TW><en_US>Notice server host's URL</en_US><ja_JP>ノーティス サーバーのホストの URL</ja_JP>
*/
  public String bddmHostUrl = null;
  public List<String> bddmHostUrlValues = null;
  public QueryOperEnum bddmHostUrlOper = null;

  /**
    <zh_TW>客戶端例外分析排程, 每日執行時間(解析度: 0行事曆天)</zh_TW><en_US>Client's error statistics scheduler daily time (resolution: 0 calendar day)</en_US><ja_JP>クライアントのエラーの統計情報です。1 日の時間の長さです (解像度: 0 暦日)</ja_JP>
*/
  public Integer clientErrorStatsDailyTime = null;
  public List<Integer> clientErrorStatsDailyTimeValues = null;
  public QueryOperEnum clientErrorStatsDailyTimeOper = null;

  /**
    <zh_TW>啟用81號功能?</zh_TW><en_US>Enable category 81?</en_US><ja_JP>カテゴリ 81 を有効にするか。</ja_JP>
*/
  public Boolean enable81 = null;
  public List<Boolean> enable81Values = null;
  public QueryOperEnum enable81Oper = null;

  /**
    <zh_TW>DaoService使用者快取重新載入間隔(分)</zh_TW><en_US>Reload Interval of Cache (minute) </en_US><ja_JP>キャッシュの再読み込み間隔を (分)</ja_JP>
*/
  public Integer userCacheReloadIntvl = null;
  public List<Integer> userCacheReloadIntvlValues = null;
  public QueryOperEnum userCacheReloadIntvlOper = null;

  /**
    <zh_TW>示範網域的管理員長 OID</zh_TW><en_US>Owner user of the demo domain</en_US><ja_JP>デモドメイン所有者ユーザー</ja_JP>
*/
  public Integer demoDomainOwnerUserOid = null;
  /**
   * Raw OID of the demo-domain owner; the resolved account, member and uid fields near the top sit
   * beside it.
   */
  public List<Integer> demoDomainOwnerUserOidValues = null;
  public QueryOperEnum demoDomainOwnerUserOidOper = null;

  /**
    <zh_TW>示範網域清除程式時間間隔(分)</zh_TW><en_US>Period for clean up for demo domain(minute)</en_US><ja_JP>デモ用ドメイン (分) のクリーンアップの期間</ja_JP>
*/
  public Integer demoDomainExpireTimerPeriod = null;
  public List<Integer> demoDomainExpireTimerPeriodValues = null;
  public QueryOperEnum demoDomainExpireTimerPeriodOper = null;

  /**
    <zh_TW>示範網域成員過期天數</zh_TW><en_US>Member of demo domain expire after days</en_US><ja_JP>デモ ドメインのメンバーの期限の日数以降</ja_JP>
*/
  public Integer demoDomainMemberExpireDays = null;
  public List<Integer> demoDomainMemberExpireDaysValues = null;
  public QueryOperEnum demoDomainMemberExpireDaysOper = null;

  /**
    <zh_TW>閒置使用者通知時間(小時)</zh_TW><en_US>The interval for idle user if notify (hour)</en_US><ja_JP>アイドル ユーザーの場合は、間隔 (時間) を知らせる。</ja_JP>
*/
  public Integer idleUserNotifTime = null;
  public List<Integer> idleUserNotifTimeValues = null;
  public QueryOperEnum idleUserNotifTimeOper = null;

  /**
    <zh_TW>閒置使用者檢查時間區間(HH:MM)</zh_TW><en_US>Time interval for idle user check(HH:MM)</en_US><ja_JP>時間間隔、アイドル ユーザーのチェック (HH:MM)</ja_JP>
*/
  public String idleUserCheckIntvl = null;
  /**
   * An HH:MM window held as text, so ordering operators compare strings, not times.
   */
  public List<String> idleUserCheckIntvlValues = null;
  public QueryOperEnum idleUserCheckIntvlOper = null;

  /**
    <zh_TW>無邀請人通知時間(小時)</zh_TW><en_US>The interval for user without inviter if notify (hour)</en_US><ja_JP>り" の場合はユーザーなしを、" とします。</ja_JP>
*/
  public Integer noInviterNotifTime = null;
  public List<Integer> noInviterNotifTimeValues = null;
  public QueryOperEnum noInviterNotifTimeOper = null;

  /**
    <zh_TW>無邀請人通知 檢查時間區間(HH:MM)</zh_TW><en_US>Time interval for no inviter notify check(HH:MM)</en_US><ja_JP>招待状間隔" HH: 分) の通知を確認する時</ja_JP>
*/
  public String noInviterCheckIntvl = null;
  public List<String> noInviterCheckIntvlValues = null;
  public QueryOperEnum noInviterCheckIntvlOper = null;

  /**
    <zh_TW>體驗發送訊息通知時間(小時)</zh_TW><en_US>The interval for Demo only if notify (hour)</en_US><ja_JP>通知 (時間) 場合は、デモのみの間隔。</ja_JP>
*/
  public Integer demoOnlyNotifTime = null;
  public List<Integer> demoOnlyNotifTimeValues = null;
  public QueryOperEnum demoOnlyNotifTimeOper = null;

  /**
    <zh_TW>體驗發送訊息通知 檢查時間區間(HH:MM)</zh_TW><en_US>Time interval for Demo only if notify check(HH:MM)</en_US><ja_JP>通知 (HH: 分) を確認する時間間隔は場合は、デモ</ja_JP>
*/
  public String demoOnlyCheckIntvl = null;
  public List<String> demoOnlyCheckIntvlValues = null;
  public QueryOperEnum demoOnlyCheckIntvlOper = null;

  /**
    <zh_TW>展示對非好友可見動態訊息則數</zh_TW><en_US>Make note count for unfamiliar user</en_US><ja_JP>親しみやすいユーザーのメモを作ります。</ja_JP>
*/
  public Integer numNonBuddyPubMoment = null;
  public List<Integer> numNonBuddyPubMomentValues = null;
  public QueryOperEnum numNonBuddyPubMomentOper = null;

  /**
    <zh_TW>WebSkt 處理登入使用者訊息時 每次處理多少筆訊息使用者</zh_TW><en_US>Chunk size of notification users</en_US><ja_JP>通知ユーザー数のチャンクです。</ja_JP>
*/
  public Integer notifUsersChunkSize = null;
  public List<Integer> notifUsersChunkSizeValues = null;
  public QueryOperEnum notifUsersChunkSizeOper = null;

  /**
    <zh_TW>延遲事件排程間隔(秒)</zh_TW><en_US>Remotenotify delayed event interval (ms)</en_US><ja_JP>延滞件間隔 (ms)</ja_JP>
*/
  public Integer eventDelayTime = null;
  /**
   * The doc comment says seconds in one language and ms in another; the unit is not fixed here.
   */
  public List<Integer> eventDelayTimeValues = null;
  public QueryOperEnum eventDelayTimeOper = null;

  /**
    <zh_TW>更新網域快取的執行時間(分)</zh_TW><en_US>Time for update domain cache (minute)</en_US><ja_JP>時間更新ドメインのキャッシュ (分)</ja_JP>
*/
  public Integer domainCacheSyncIntvl = null;
  public List<Integer> domainCacheSyncIntvlValues = null;
  public QueryOperEnum domainCacheSyncIntvlOper = null;

  /**
   * Protected, so only subclasses such as SvcCfgQueryBean can be created. By default no sort
   * column is set and the direction is ascending.
   */
  protected SvcCfgCoreQueryBean () {
    this.orderBy = "";
    this.ascendant = true;
  }

}
