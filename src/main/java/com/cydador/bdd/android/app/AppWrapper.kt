/*
 * Sets up app-wide services after injection finishes and prepares system data at startup.
 * runAfterInject links the error and tenant-name utilities, puts a header provider, a cache key
 * generator and a global REST exception handler on SkyOkHttpClient, and registers service
 * factories with AppServiceManager so other modules can look up implementations there. The cache
 * key generator carries the logged-in uid. updateCacheKeyGenerator sets that uid and clearAppState
 * resets it. prepareSystemData turns on throwing mode in the HTTP client, runs the sync steps,
 * checks the version and validates the domain, then turns throwing mode off again in finally.
 */
package com.cydador.bdd.android.app

import com.belvalia.ccn.android.ui.CCNNotifyJobService
import com.cydador.acc.android.push.PushManager
import com.cydador.acc.android.util.CogenAppUtil_
import com.cydador.acc.android.util.DomainUtil
import com.cydador.acc.android.util.TenantNameUtils_
import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.service.AssertReportService
import com.cydador.bdd.android.service.StickerService_
import com.cydador.bdd.android.ui.DailyReminder.DailyReminderNotifyService
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.MoneyDataRetriever_
import com.cydador.bdd.android.util.PaidLockUtil_
import com.cydador.bdd.android.versionupgrade.BlockSplashUpgradeManager
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.http.SkyOkHttpClient
import com.ralvovo.ama.name.DispNameManager_
import com.ralvovo.ama.resource.GeneralRsc
import com.ralvovo.ama.service.AppServiceManager
import com.ralvovo.ama.service.CogenAppUtilServiceFactory
import com.ralvovo.ama.service.GeneralRscServiceFactory
import com.ralvovo.ama.service.ImagePickerServiceFactory
import com.ralvovo.ama.service.MemberViewStarterService
import com.ralvovo.ama.service.MoneyRetrieverFactory
import com.ralvovo.ama.service.NameRetrieverFactory
import com.ralvovo.ama.service.PaidLockUtilServiceFactory
import com.ralvovo.ama.service.PermissionCheckService
import com.ralvovo.ama.service.SkyMobileSettingServiceFactory
import com.ralvovo.ama.ui.ImageHelper
import com.ralvovo.ama.util.ActivityStackHolder
import com.ralvovo.ama.util.AmaErrorMessageUtil_
import com.ralvovo.ama.util.AmaTenantNameUtils_
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.CountryUtils_
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.UserDefaultPreference
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.permission.PermissionCheckUtil
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.sql.SQLException

open class AppWrapper : AppCoreWrapper() {

    /**
     * Every lazy singleton below is resolved against this application instance the first time it
     * is used.
     */
    private val app: CoreApplication by lazy {
        CoreApplication_.getInstance()
    }
    private val settings: SkyMobileSetting by lazy {
        SkyMobileSetting_.getInstance_(app)
    }
    private val belvaLiaHeaderProvider by lazy {
        BelvaLiaHeaderProvider_.getInstance_(app)
    }
    private val displayNameManager by lazy {
        DispNameManager_.getInstance_(app)
    }
    private val bam by lazy {
        BuddyAccountManager_.getInstance_(app)
    }
    private val domainDao: DomainDao by lazy {
        DomainDao
    }
    private val countryUtils by lazy {
        CountryUtils_.getInstance_(app)
    }
    private val errorMessageUtil by lazy {
        ErrorMessageUtil_.getInstance_(app)
    }
    private val amaErrorMessageUtil by lazy {
        AmaErrorMessageUtil_.getInstance_(app)
    }
    private val tenantNameUtils by lazy {
        TenantNameUtils_.getInstance_(app)
    }
    private val amaTenantNameUtils by lazy {
        AmaTenantNameUtils_.getInstance_(app)
    }
    private val stickerService by lazy {
        StickerService_.getInstance_(app)
    }
    private val moneyDataRetriever by lazy {
        MoneyDataRetriever_.getInstance_(app)
    }
    private val paidLockUtil by lazy {
        PaidLockUtil_.getInstance_(app)
    }
    private val cogenAppUtil by lazy {
        CogenAppUtil_.getInstance_(app)
    }
    /**
     * Built directly rather than fetched through a generated accessor, and registered as the
     * PermissionCheckService itself instead of behind a factory.
     */
    private val permissionCheckUtil: PermissionCheckUtil by lazy{
        PermissionCheckUtil()
    }

    /**
     * Calls super first so the core wrapper finishes its own setup before these links and
     * registrations are added.
     */
    override fun runAfterInject() {
        super.runAfterInject()
        logger.debug("On application create")
        amaErrorMessageUtil.setErrorMessageUtil(errorMessageUtil)
        amaTenantNameUtils.setTenantNameUtils(tenantNameUtils)
        // Only logged-in users get a first-login time saved here, stamped with the current
        // wall-clock millis.
        if (bam.isUserLogin) {
            settings.saveFirstLoginTime(System.currentTimeMillis())
        }

        displayNameManager.setDispNameRetriever(DisplayNameRetriever)
        SkyOkHttpClient.setHeaderProvider(belvaLiaHeaderProvider)


        countryUtils.setCountryRetriever(CountryRetrieverImpl)


        // The generator must be assigned before updateCacheKeyGenerator runs, because that method
        // reads it back from SkyOkHttpClient with a safe cast and would do nothing if it were
        // missing.
        val generator = BelvaLiaCacheKeyGenerator()
        SkyOkHttpClient.cacheKeyGenerator = generator
        updateCacheKeyGenerator()
        SkyOkHttpClient.registerGlobalRestExceptionHandler(restExpHandler)

        //Register Ama service here
        AppServiceManager.registerService(GeneralRscServiceFactory::class.java, GeneralRscServiceFactory { GeneralRsc(it) })
        // This factory and the one above build a new object from the argument they receive, while
        // the factories below return the shared lazy instances.
        AppServiceManager.registerService(ImagePickerServiceFactory::class.java, ImagePickerServiceFactory { ImageHelper(it) })
        AppServiceManager.registerService(NameRetrieverFactory::class.java, NameRetrieverFactory { displayNameManager })
        AppServiceManager.registerService(MoneyRetrieverFactory::class.java, MoneyRetrieverFactory{moneyDataRetriever})
        AppServiceManager.registerService(SkyMobileSettingServiceFactory::class.java, SkyMobileSettingServiceFactory{settings})
        AppServiceManager.registerService(PaidLockUtilServiceFactory::class.java, PaidLockUtilServiceFactory{paidLockUtil})
        // MemberViewStarter is registered as the service object itself, not behind a factory.
        AppServiceManager.registerService(MemberViewStarterService::class.java, MemberViewStarter)
        AppServiceManager.registerService(CogenAppUtilServiceFactory::class.java, CogenAppUtilServiceFactory {cogenAppUtil})
        AppServiceManager.registerService(PermissionCheckService::class.java, permissionCheckUtil)
    }

    /**
     * Shows an alert when asked, using the top activity or the application if there is none. It
     * then reports assert-class error codes, but skips failures of the report request itself.
     */
    private val restExpHandler = object : SkyOkHttpClient.GlobalRestExceptionHandler {
        override fun handleException(e: RestException, displayAlert: Boolean) {
            if (displayAlert) {
                SkyServiceUtil.handleException(ActivityStackHolder.getTopAvailableActivity() ?: app, e)
            }

            val uri = e.uri
            // A failing call whose uri contains "reportAssert" returns here, so a failed report
            // never triggers another report. The isEmpty check keeps an empty uri out of contains.
            if (!StringUtil.isEmpty(uri) && uri.contains("reportAssert")) {
                return
            }
            if (needAssert(e.errorCode)) {
                AssertReportService.report(app, e)
            }
        }

        // Which codes count as asserts is decided entirely by errorMessageUtil.isAssert.
        private fun needAssert(errorCode: Int): Boolean {
            return errorMessageUtil.isAssert(errorCode)
        }
    }

    /**
     * When logged in, the generator gets bam.uid. Otherwise the uid is cleared to null. Either
     * way, nothing happens if the installed generator is another type.
     */
    private fun updateCacheKeyGenerator() {
        if (bam.isUserLogin) {
            (SkyOkHttpClient.cacheKeyGenerator as? BelvaLiaCacheKeyGenerator)
                    ?.setCurrentUserUid(bam.uid)
        } else {
            clearCacheKeyGenerator()
        }
    }

    private fun clearCacheKeyGenerator() {
        (SkyOkHttpClient.cacheKeyGenerator as? BelvaLiaCacheKeyGenerator)
                ?.setCurrentUserUid(null)
    }

    /**
     * Clears the cache-key uid before the cached responses, then cancels the scheduled daily
     * reminder and all CCN notification jobs.
     */
    override fun clearAppState() {
        clearCacheKeyGenerator()
        SkyOkHttpClient.clearCache()

        DailyReminderNotifyService.cancelSchedule()
        CCNNotifyJobService.cancelAll()
    }

    /**
     * Synchronized on this instance, so concurrent callers run one at a time and cannot interleave
     * the throw-mode switch in try and finally.
     */
    @Synchronized
    @Throws(SQLException::class, RestException::class, IllegalStateException::class)
    open fun prepareSystemData(currentDid: String?, wid: String, isFromSplashPage: Boolean) {
        try {
            // While this is on, REST failures are thrown to the caller instead of being handled
            // silently; the finally block always switches it back off.
            SkyOkHttpClient.setThrowRuntimeException(true)
            logger.debug("prepareSystemData() called()")
            // Refreshes the uid first so requests made below use cache keys for the current user.
            updateCacheKeyGenerator()

            PushManager.checkToken(true)

            // Migration takes priority. Only when no migration is needed and checkReSync returns
            // false does the domain or country branch run.
            if (CacheRevampUtil.needMigration()) {
                CacheRevampUtil.fullCacheSync(currentDid, "FirstInstall", true)
            } else if (!CacheRevampUtil.checkReSync(currentDid, false)) {
                // For a work-type app without the brand domain, the domain sync runs inline and
                // can throw SQLException. The splash-only country refresh is skipped in that case.
                if (AppType.isWorkType(app) && !domainDao.isWorkDoBrandDomainAvailable()) {
                    syncDomainForWorkDoOfficialDomain()
                } else if (isFromSplashPage) {
                    bgSilent(AppWrapperRefreshCountryBlock())
                }
            }



            // The sticker check runs after whichever sync branch was taken above.
            if (stickerService.needSyncSticker()) {
                bgSilent(AppWrapperSyncStickersBlock())
            }

            //check version
            BlockSplashUpgradeManager().checkVersion()

            // Domain validation comes after the syncs, so it sees any domains they fetched.
            DomainUtil.validateCurrentDomain()

            // Reached only when no earlier step threw, so the opened time records only successful
            // preparations.
            UserDefaultPreference.setLatestAppOpenedTime(System.currentTimeMillis())
        } finally {
            SkyOkHttpClient.setThrowRuntimeException(false)
        }
    }

    /**
     * Syncs the domain table with the server, then calls syncMySocialInfo with a fixed argument. A
     * SQLException from the DAO is passed up to prepareSystemData.
     */
    @Throws(SQLException::class)
    private fun syncDomainForWorkDoOfficialDomain() {
        domainDao.syncWithServer()

        CacheRevampUtil.syncMySocialInfo("11111111")
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(AppWrapper::class.java)
    }
}
