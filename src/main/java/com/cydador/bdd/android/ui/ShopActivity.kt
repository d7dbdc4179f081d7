/*
 * Shows a web-based shop in a WebView, with a menu of shop pages whose titles and URLs come first
 * from cached preferences and are then replaced by an asynchronous server fetch. onCreate reads
 * the domain id, fills the menu, wires the views and the WebView client, then loads the first menu
 * URL or finishes when none exists. menuTitles and menuUrls are shared state, guarded by
 * synchronizing on the activity; updateMenu writes them, and onCreate and the menu button read
 * them. Every page load goes through loadUrl, which appends user, domain, language, brand and
 * session query parameters. The companion decides whether the shop is available for a domain at
 * all.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.ShopUrlsData
import com.belvalia.bdd.api.android.resource.BDD898MRsc
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.util.BddWebViewClient
import com.cydador.bdd.android.util.BottomListDialog
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LifecycleAwareApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.AmaActivity
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.DeviceUtil
import com.ralvovo.ama.util.FeatureUtils
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.UserDefaultPreference
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Query parameter names that loadUrl appends to each shop URL.
 */
private const val SHOP_QUERY_DOMAIN_ID = "did"
private const val SHOP_QUERY_USER_LANG = "userLang"
private const val SHOP_QUERY_BRAND_NAME = "brandName"
private const val SHOP_QUERY_SESSION_ID = "sid"
private const val SHOP_QUERY_UID = "uid"

open class ShopActivity : AmaActivity() {

    companion object {
        /**
         * Returns false when either cached shop list is null or empty, even if a feature flag is
         * on; otherwise the feature flag wins, and failing that the preference switch must be on
         * and the domain's region must match enabledRegion. For example, a region of "tw" matches
         * "TW" because the comparison ignores case.
         */
        @JvmStatic
        fun isShopEnabled(context: Context, did: String): Boolean {
            if ((AppDefaultPreference.getShopUrlKeys().isNullOrEmpty())
                    || (AppDefaultPreference.getShopUrls().isNullOrEmpty())) {
                return false
            }

            if (FeatureUtils.isShopEnabled(context)) {
                return true
            }

            if (AppDefaultPreference.isShopEnabled()) {
                val region = if (SkyMobileSetting_.getInstance_(context).isOfficialDomain(did)) {
                    UserDefaultPreference.getUserRegion()
                } else {
                    // For a non-official domain the region is the group's country name; when no
                    // group or country is found the region is null, matches nothing, and the
                    // result is false.
                    GroupDao_.getInstance_(context).queryGroup(did)?.country?.name
                }
                enabledRegion.forEach {
                    if (it.equals(region, true)) { return true }
                }
            }

            return false
        }

        /**
         * Regions where the preference-enabled shop is shown.
         */
        private val enabledRegion = arrayOf("TW")
    }

    private val logger: Logger by lazy { LoggerFactory.getLogger(ShopActivity::class.java) }
    private val bam: BuddyAccountManager by lazy { BuddyAccountManager_.getInstance_(this) }
    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(this) }

    private val tv_title: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val btn_close: View by lazy { findViewById<View>(R.id.btn_close) }
    private val btn_shopMenu: View by lazy { findViewById<View>(R.id.btn_shopMenu) }
    private val wv_shop: WebView by lazy { findViewById<WebView>(R.id.wv_shop) }
    internal val loading_bar: SmoothProgressBar by lazy { findViewById<SmoothProgressBar>(R.id.loading_bar) }

    /**
     * Parallel lists: the title at index i labels the URL at index i, and updateMenu keeps both
     * lists the same length.
     */
    private val menuTitles = mutableListOf<String>()
    private val menuUrls = mutableListOf<String>()
    /**
     * Set in onCreate before the first loadUrl call, which reads it.
     */
    private lateinit var did: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop)

        did = SkyMobileSetting_.getInstance_(this).currentDomainId

        initMenu()
        initViews()
        initShopWeb()

        // Reads the first URL under the lock; a missing or blank URL logs and closes the activity.
        // For example, with empty cached lists the activity finishes at once, because the server
        // fetch only answers later.
        synchronized(this) { menuUrls.firstOrNull() }?.takeUnless { it.isBlank() }?.also { loadUrl(it) }
                ?: run { logger.error("No menu url found"); finish() }
    }

    private fun initMenu() {
        // Cached lists fill the menu synchronously so onCreate has a URL to load; the fetched
        // lists replace them when the callback succeeds.
        updateMenu(AppDefaultPreference.getShopUrlKeys(), AppDefaultPreference.getShopUrls())
        RestRscHolder.getObjectMap(BDD898MRsc::class.java).getShopUrlsAsync(null, object : LifecycleAwareApiCallback<ShopUrlsData>(this@ShopActivity) {
            override fun onSuccess(result: RestResult<ShopUrlsData>) {
                updateMenu(result.entity.shopUrlKeys, result.entity.shopUrls)
            }
        })
    }

    /**
     * A null or empty list leaves the previous menu unchanged. Both lists are cut to the shorter
     * length: 3 keys and 2 URLs give 2 entries.
     */
    internal fun updateMenu(shopKeys: List<String>?, shopUrls: List<String>?) {
        logger.debug("updateMenu(), menuTitles: $shopKeys, menuUrls: $shopUrls")
        if (shopKeys.isNullOrEmpty()) return
        if (shopUrls.isNullOrEmpty()) return

        val size = minOf(shopKeys.size, shopUrls.size)
        // Clearing and refilling under the lock keeps readers from seeing titles and URLs of
        // different lengths.
        synchronized(this) {
            menuTitles.clear()
            menuTitles.addAll(shopKeys.subList(0, size))

            menuUrls.clear()
            menuUrls.addAll(shopUrls.subList(0, size))
        }

        logger.debug("Menu updated, menuTitles: $menuTitles, menuUrls: $menuUrls")
    }

    private fun initViews() {
        tv_title.text = getString(R.string.bdd_system_common_header_shop, settings.brandName)
        btn_close.setOnClickListener { finish() }
        btn_shopMenu.setOnClickListener {
            val dialog = BottomListDialog(this@ShopActivity)
            val titles = mutableListOf<String>()
            val urls = mutableListOf<String>()

            // Copies both lists under the lock, so the dialog's click handler indexes a snapshot
            // that a later updateMenu cannot change.
            synchronized(this) {
                if (menuTitles.isNotEmpty()) {
                    titles.addAll(menuTitles.toList())
                    urls.addAll(menuUrls.toList())
                }
            }

            dialog.setList(titles.toTypedArray(), -1, object : BottomListDialog.OnDialogItemClickListener {
                override fun onClick(position: Int) {
                    // The position indexes the URL snapshot, which lines up with the titles shown.
                    loadUrl(urls[position])
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    private fun initShopWeb() {
        wv_shop.settings.apply {
            // JavaScript is turned on for the shop pages, and multiple-window support is turned
            // off.
            javaScriptEnabled = true
            setSupportMultipleWindows(false)
        }

        wv_shop.webViewClient = object : BddWebViewClient(this@ShopActivity) {
            // Shows and animates the progress bar while a page loads, then hides it once loading
            // ends.
            override fun onPageLoading() {
                loading_bar.apply {
                    progressiveStart()
                    visibility = View.VISIBLE
                }
            }

            override fun onPageLoaded() {
                loading_bar.apply {
                    progressiveStop()
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * An unrecognised app type logs an error and returns without loading anything.
     */
    internal fun loadUrl(url: String) {
        val uid = bam.uid
        val userLang = DeviceUtil.getSystemLanguageCode()
        val brandName = when {
            AppType.isWorkDo(this) -> "WorkDo"
            AppType.isWorkGo(this) -> "WorkGo"
            AppType.isBelvaLia(this) -> "BelvaLia"
            AppType.isBuddyGo(this) -> "BuddyGo"
            else -> { logger.error("AppType?", IllegalStateException("AppType is ?")); return }
        }
        val session = AppDefaultPreference.getSessionId()

        // appendQueryParameter encodes each value and adds it after any query the base URL already
        // has.
        val urlToLoad = Uri.parse(url).buildUpon()
                    .appendQueryParameter(SHOP_QUERY_UID, uid)
                    .appendQueryParameter(SHOP_QUERY_DOMAIN_ID, did)
                    .appendQueryParameter(SHOP_QUERY_USER_LANG, userLang)
                    .appendQueryParameter(SHOP_QUERY_BRAND_NAME, brandName)
                    .appendQueryParameter(SHOP_QUERY_SESSION_ID, session)
                    .build()
                    .toString()

        // the full url carries the session id, so only the base url is logged
        logger.debug("loadUrl: $url")
        wv_shop.loadUrl(urlToLoad)
    }

    /**
     * Returns true only when the WebView had history to step back into.
     */
    private fun goBack(): Boolean {
        if (wv_shop.canGoBack()) {
            wv_shop.goBack()
            return true
        }
        return false
    }

    /**
     * Back first moves through the shop's page history, and only falls through to the default
     * behaviour when there is none.
     */
    override fun onBackPressed() {
        if (!goBack()) {
            super.onBackPressed()
        }
    }
}
