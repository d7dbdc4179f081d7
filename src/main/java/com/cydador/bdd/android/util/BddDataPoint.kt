/*
 * Turns app events into analytics calls: each track method writes a debug log line and then
 * forwards the same values to the lazily built AbsDataPoint. Most domain-scoped methods first look
 * up group data by the id they are given and send nothing when that lookup returns null; the found
 * record's tenant name, did and member count become the sent properties. Collaborators are created
 * on first use through factory calls. track110A and track112A hand work to background jobs, and
 * track110A and track114A keep state in the settings and pre-login stores so that later calls can
 * skip or change what they send.
 */
package com.cydador.bdd.android.util

import com.belvalia.bdd.api.android.data.ActionEnum112AEnum
import com.belvalia.bdd.api.android.data.UserExtEbo
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.service.AssertReportService
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.Callback
import com.ralvovo.ama.util.DeviceUtil
import com.ralvovo.ama.util.FeatureUtils
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.getThreadForBackgroundSilent
import com.ralvovo.ama.util.launch
import com.solrotor.abs.android.AbsCoreDataPoint
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum101A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum103A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum104A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum105A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum106A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum107A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum109A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum110A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum111A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum113A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum114A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum115A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum116A
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum117A
import com.solrotor.abs.android.AbsCoreDataPoint.FromEnum101A
import com.solrotor.abs.android.AbsCoreDataPoint.FromEnum102A
import com.solrotor.abs.android.AbsCoreDataPoint.FromEnum114A
import com.solrotor.abs.android.AbsCoreDataPoint.MemberRoleEnum101A
import com.solrotor.abs.android.AbsDataPoint

import kotlinx.coroutines.Job

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Buddy DataPoint Wrapper Object for sending DataPoint
 */
object BddDataPoint {
  /**
   * Messages are built with String.format before logger.debug is called, so the formatting cost is
   * paid even when debug logging is off.
   */
  val logger: Logger = LoggerFactory.getLogger(BddDataPoint::class.java)

  /**
   * Takes four positional values: a send marker ("O" for sent, "X" for skipped), the event code, a
   * label and the action. For example, track110ALog(JoinDemoWorkplace, true) logs "(O)
   * [AnalyticsTrack] [110A, NoInviter] action: JoinDemoWorkplace".
   */
  private const val logFormat = "(%s) [AnalyticsTrack] [%s, %s] action: %s"

  /**
   * Takes six indexed values in this order: code, label, action, tenant name, did and member
   * count. Callers must pass all six in exactly this order.
   */
  private const val logFormatWithDomainProperties = "[AnalyticsTrack] [%1\$s, %2\$s] "
    .plus("action: %3\$s, ")
    .plus("domainName: %4\$s, ")
    .plus("did: %5\$s, ")
    .plus("domainMemberCount: %6\$s")

  // =====
  // Delegate initializer
  // =====

  internal val buddyAccountManager: BuddyAccountManager by lazy {
    // Each lazy collaborator is built on first access and reused afterwards. Kotlin's default lazy
    // mode is synchronized, so concurrent first calls still get a single instance.
    BuddyAccountManagerFactory()
  }

  private val absDataPoint: AbsDataPoint by lazy {
    AbsDataPointFactory()
  }

  internal val settings: SkyMobileSetting by lazy {
    SettingsFactory()
  }

  private val groupDao: GroupDao by lazy {
    GroupDaoFactory()
  }

  private val domainDao: DomainDao by lazy {
    DomainDaoFactory()
  }

  private val preLogin: MixpanelPreLogin by lazy {
    PreLoginFactory()
  }

  /**
   * Unlike the lazy fields, this is resolved as soon as the object initializes. It supplies the
   * context for the client hardware id in track114A and for the assertion report in track112A.
   */
  internal var mApp: CoreApplication = CoreApplication_.getInstance()

  @JvmStatic
  fun track101A(action: ActionEnum101A, from: FromEnum101A, did: String?) {
    // When no group data matches did, the whole event is dropped without a log line.
    BddDataPoint.groupDao.queryMyDispGroupData(did)?.let {
      // groupUserType is mapped by its string form through valueOf. A null type gives a null role,
      // and a string that matches no MemberRoleEnum101A constant makes valueOf throw
      // IllegalArgumentException.
      val memberRole = it.groupUserType?.let { type ->
        MemberRoleEnum101A.valueOf(type.toString())
      }
      // True only when a domain record exists and is not unbinding. A missing record counts as
      // unbound (false).
      val domainBinding = BddDataPoint.domainDao.queryDomainByDid(did)?.let {
        !it.isUnbindingDomain
      } ?: false

      (String.format("[AnalyticsTrack] [%1\$s, %2\$s] action: %3\$s, from: %4\$s, domainName: %5\$s, did: %6\$s, domainMemberCount: %7\$s, memberRole: %8\$s, domainBinding: %9\$s",
        "101A", "InviteMember", action, from, it.tenantName, it.did, it.numOfMembers, memberRole, domainBinding))
        .also { logger.debug(it) }

      // The binding flag goes out as an integer: true becomes 1 and false becomes 0.
      BddDataPoint.absDataPoint.track101A(action, from, it.tenantName, it.did, it.numOfMembers,
        memberRole, if (domainBinding) 1 else 0)
    }
  }

  /**
   * The value passed as action has type FromEnum102A. Apart from that, the method follows the same
   * lookup, log and send sequence as track103A to track109A.
   */
  @JvmStatic
  fun track102A(action: FromEnum102A, did: String?) {
    BddDataPoint.groupDao.queryMyDispGroupData(did)?.let {
      logger.debug(String.format(logFormatWithDomainProperties, "102A", "DoButton", action, it.tenantName, it.did, it.numOfMembers))

      BddDataPoint.absDataPoint.track102A(action, it.tenantName, it.did, it.numOfMembers)
    }
  }

  @JvmStatic
  fun track103A(action: ActionEnum103A, did: String?) {
    BddDataPoint.groupDao.queryMyDispGroupData(did)?.let {
      logger.debug(String.format(logFormatWithDomainProperties, "103A", "ClickDomainPage", action, it.tenantName, it.did, it.numOfMembers))

      BddDataPoint.absDataPoint.track103A(action, it.tenantName, it.did, it.numOfMembers)
    }
  }

  @JvmStatic
  fun track104A(action: ActionEnum104A, did: String?) {
    BddDataPoint.groupDao.queryMyDispGroupData(did)?.let {
      logger.debug(String.format(logFormatWithDomainProperties, "104A", "ClickDashboard", action, it.tenantName, it.did, it.numOfMembers))

      BddDataPoint.absDataPoint.track104A(action, it.tenantName, it.did, it.numOfMembers)
    }
  }

  @JvmStatic
  fun track105A(action: ActionEnum105A, did: String?) {
    BddDataPoint.groupDao.queryMyDispGroupData(did)?.let {
      logger.debug(String.format(logFormatWithDomainProperties, "105A", "ClickPlus", action, it.tenantName, it.did, it.numOfMembers))

      BddDataPoint.absDataPoint.track105A(action, it.tenantName, it.did, it.numOfMembers)
    }
  }

  @JvmStatic
  fun track106A(action: ActionEnum106A, did: String?) {
    BddDataPoint.groupDao.queryMyDispGroupData(did)?.let {
      logger.debug(String.format(logFormatWithDomainProperties, "106A", "ClickChats", action, it.tenantName, it.did, it.numOfMembers))

      BddDataPoint.absDataPoint.track106A(action, it.tenantName, it.did, it.numOfMembers)
    }
  }

  @JvmStatic
  fun track107A(action: ActionEnum107A, did: String?) {
    BddDataPoint.groupDao.queryMyDispGroupData(did)?.let {
      logger.debug(String.format(logFormatWithDomainProperties, "107A", "ClickMore", action, it.tenantName, it.did, it.numOfMembers))

      BddDataPoint.absDataPoint.track107A(action, it.tenantName, it.did, it.numOfMembers)
    }
  }

  @JvmStatic
  fun track108A(action: AbsCoreDataPoint.ActionEnum108A, tid: String?) {
    // Here the lookup key is a tid rather than a did.
    BddDataPoint.groupDao.queryMyDispGroupData(tid)?.let {
      // Compares the record's own tid and did. For tid "g1" and did "g1" the event carries 1; for
      // tid "g2" and did "g1" it carries 0.
      val isDomainGroup = it.tid == it.did
      logger.debug((String.format(logFormatWithDomainProperties, "108A", "ClickInGroup", action, it.tenantName, it.did, it.numOfMembers))
        .plus(" isDomainGroup: $isDomainGroup"))

      BddDataPoint.absDataPoint.track108A(action, it.tenantName, it.did, it.numOfMembers, if (isDomainGroup) 1 else 0)
    }
  }

  @JvmStatic
  fun track109A(action: ActionEnum109A, did: String?) {
    BddDataPoint.groupDao.queryMyDispGroupData(did)?.let {
      logger.debug(String.format(logFormatWithDomainProperties, "109A", "ClickInBuddy", action, it.tenantName, it.did, it.numOfMembers))

      BddDataPoint.absDataPoint.track109A(action, it.tenantName, it.did, it.numOfMembers)
    }
  }

  @JvmStatic
  fun track110A(action: ActionEnum110A) {
    // When the feature flag is off, nothing is logged or sent.
    if (!FeatureUtils.isTrack110AEnabled) {
      return
    }

    // A stored inviter UID means the event is only logged with the "X" marker and never sent.
    if (BddDataPoint.settings.inviterUid != null) {
      BddDataPoint.track110ALog(action, false)
      return
    }

    // The lookup runs on a background thread, so track110A returns before anything is sent. The
    // callback checks the fetched UID and also rechecks settings because another call may have
    // stored the inviter UID in the meantime.
    getUserExtEbo(Callback { ebo: UserExtEbo ->
      if (ebo.inviterUid != null || BddDataPoint.settings.inviterUid != null) {
        BddDataPoint.track110ALog(action, false)
      } else {
        BddDataPoint.track110ASend(action)
        // For the eight success actions listed, a second InviterCreated event follows the action's
        // own event. Every other action sends just the one event.
        when (action) {
          ActionEnum110A.CreateWithDomainEmailSuccess,
          ActionEnum110A.CreateWithFreeEmailSuccess,
          ActionEnum110A.JoinDemoWorkplace,
          ActionEnum110A.CreateCommunitySuccess,
          ActionEnum110A.JoinCommunitySuccess,
          ActionEnum110A.JoinDemoCommunity,
          ActionEnum110A.CreateGroupSuccess,
          ActionEnum110A.AddBuddySuccess -> {
            BddDataPoint.track110ASend(ActionEnum110A.InviterCreated)
          }
          else -> {}
        }
      }
      // Runs after either branch and stores the fetched value as is, null included. Only a
      // non-null stored value makes later calls take the early return above.
      BddDataPoint.settings.inviterUid = ebo.inviterUid
    })
  }

  /**
   * Logs with the "O" marker before forwarding, so the log shows the send even if the forward call
   * fails.
   */
  private fun track110ASend(action: ActionEnum110A?) {
    track110ALog(action, true)
    absDataPoint.track110A(action)
  }

  private fun track110ALog(action: ActionEnum110A?, send: Boolean) {
    logger.debug((String.format(logFormat, if (send) "O" else "X", "110A", "NoInviter", action)))
  }

  /**
   * Runs getUserExtEboSync on a background thread. track110A ignores the returned Job, so nothing
   * waits for the callback.
   */
  private fun getUserExtEbo(callBack: Callback<UserExtEbo>): Job {
    return launch(getThreadForBackgroundSilent()) {
      getUserExtEboSync(callBack)
    }
  }

  @JvmStatic
  fun track111A(action: ActionEnum111A) {
    (String.format("[AnalyticsTrack] [%1\$s, %2\$s] action: %3\$s", "111A", "ApplyWorkplace", action))
      .also { logger.debug(it) }

    BddDataPoint.absDataPoint.track111A(action)
  }

  @JvmStatic
  fun track112A(action: ActionEnum112AEnum, clientErrorCode: Int?, serverErrorCode: Int?, errorMessage: String?) {
    // Locale and timestamp are captured on the calling thread, so the report reflects the moment
    // of the call and not when the background job runs.
    val locale = DeviceUtil.getSystemLanguageCode()
    val time = System.currentTimeMillis()

    sendReportErrorToServer(action, clientErrorCode, serverErrorCode, errorMessage, locale, time)

    /**
     * Report error if the error message that will be shown to user contains Java Native error message
     */
    if (!errorMessage.isNullOrEmpty() && errorMessage.contains("java.", true)) {
      val properties = mutableMapOf<String, String>().apply {
        put("action", action.name)
        // A null code is stored as the text "null" because toString is called on a nullable Int.
        put("clientErrorCode", clientErrorCode.toString())
        put("serverErrorCode", serverErrorCode.toString())
        put("errorMessage", errorMessage)
      }
      AssertReportService.report(mApp, Exception("The error that was shown to user contains native error message: $errorMessage"), "533", properties)
    }
  }

  private fun sendReportErrorToServer(action: ActionEnum112AEnum, clientErrorCode: Int?, serverErrorCode: Int?, errorMessage: String?, locale: String, time: Long): Job {
    return launch(getThreadForBackgroundSilent()) {
      // Fully qualified so that it resolves to the package-level function; the unqualified name
      // would resolve to this member and recurse.
      com.cydador.bdd.android.util.sendReportErrorToServer(action, clientErrorCode, serverErrorCode, errorMessage, locale, time)
    }
  }

  @JvmStatic
  fun track113A(
    action: ActionEnum113A,
    initiateTime: Int?,
    connectingTime: Int?,
    connectedTime: Int?,
    authenticatingTime: Int?,
    authenticatedTime: Int?,
    readyTime: Int?,
    socketConnectedTime: Int?,
    dnsParseIpTime: Int?,
    useGateway: Boolean,
    useTLS: Boolean,
    countryCode: String?,
    ipResolved: Boolean,
    socketStatus: SocketStatus
  ) {
    logger.debug("track113A(), action: $action, initiateTime: $initiateTime, connectingTime: $connectingTime, connectedTime: $connectedTime, authenticatingTime: $authenticatingTime, authenticatedTime: " +
        "$authenticatedTime, readyTime: $readyTime, socketConnectedTime: $socketConnectedTime, dnsParseIpTime: $dnsParseIpTime, useGateway: ${useGateway.toYN()}, useTLS: ${useTLS.toYN()}, countryCode: " +
        "${countryCode.valueOrNA()}, ipResolved: ${ipResolved.toYN()}, socketStatus: $socketStatus")

    // The two socket and DNS timings default to 0 when null, while the other timings are passed
    // through as they are. Booleans become "Y"/"N", a blank country code becomes "N/A", and the
    // status is sent by its constant name.
    BddDataPoint.absDataPoint.track113A(action, initiateTime, connectingTime, connectedTime, authenticatingTime, authenticatedTime, readyTime,
      socketConnectedTime?.toInt() ?: 0, dnsParseIpTime?.toInt() ?: 0, useGateway.toYN(), useTLS.toYN(), countryCode.valueOrNA(), ipResolved.toYN(), socketStatus.toString())
  }

  @JvmStatic
  fun track114A(action: ActionEnum114A, from: FromEnum114A, duration: Int?) {
    // loginFailed and signUpFailed share one flag. Once either failure has been sent, later
    // failures of both kinds are skipped until something resets isSendFailTrack.
    if ((ActionEnum114A.loginFailed == action && BddDataPoint.preLogin.isSendFailTrack) || (ActionEnum114A.signUpFailed == action && BddDataPoint.preLogin.isSendFailTrack)) {
      return
    }

    (String.format("[AnalyticsTrack] [%1\$s, %2\$s] action: %3\$s, from: %4\$s, duration: $duration", "114A", "PreLogin", action, from))
      .also { logger.debug(it) }

    // A null duration is sent as 0.
    BddDataPoint.absDataPoint.track114A(action, from, DeviceUtil.getClientHwId(mApp), duration?.toInt() ?: 0)

    // The flag is set only after the send, so the first failure always goes out.
    if (ActionEnum114A.loginFailed == action || ActionEnum114A.signUpFailed == action) {
      BddDataPoint.preLogin.isSendFailTrack = true
    }
  }

  @JvmStatic
  fun track115A(action: ActionEnum115A) {
    (String.format("[AnalyticsTrack] [%1\$s, %2\$s] action: %3\$s", "115A", "StartWorkDo", action))
      .also { logger.debug(it) }

    // No lookup or gating applies here: each call logs and sends unconditionally. The same holds
    // for track116A and track117A.
    BddDataPoint.absDataPoint.track115A(action)
  }

  @JvmStatic
  fun track116A(action: ActionEnum116A) {
    (String.format("[AnalyticsTrack] [%1\$s, %2\$s] action: %3\$s", "116A", "MainPage", action))
      .also { logger.debug(it) }

    BddDataPoint.absDataPoint.track116A(action)
  }

  @JvmStatic
  fun track117A(action: ActionEnum117A) {
    (String.format("[AnalyticsTrack] [%1\$s, %2\$s] action: %3\$s", "117A", "DomainList", action))
      .also { logger.debug(it) }

    BddDataPoint.absDataPoint.track117A(action)
  }

  /**
   * Null, empty and whitespace-only strings all become "N/A"; for example, " " gives "N/A" and
   * "TW" stays "TW".
   */
  private fun String?.valueOrNA(): String {
    return if (this.isNullOrBlank()) "N/A" else this
  }

  private fun Boolean.toYN(): String {
    return if (this) "Y" else "N"
  }

  /**
   * Sent through toString, which yields the constant name, such as "Timeout".
   */
  enum class SocketStatus {
    Success, Error, Timeout
  }
}
