/*
 * Builds the app-shortcut grid of a BoomMenuButton for the current did, plus a cover overlay with
 * header actions and a close button. update picks the buttons and rebuilds the menu only when the
 * set has changed. A rebuild asked for while the menu is open or animating is deferred and
 * replayed from onBoomDidHide. reMeasure fills shared layout fields that calculateButtonPosition
 * and the cover placement read, so it must run before positions are computed. On show, icons are
 * attached once per rebuild and the cover is posted after the show timing; on hide that post is
 * cancelled and the cover hidden.
 */
package com.cydador.acc.android.ui.boomButton

import android.app.Activity
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R
import com.cydador.bdd.android.data.cache.AppIconDao_
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource
import com.cydador.bdd.android.util.UiUtils
import com.cydador.bdd.android.util.Utils
import com.nightonke.boommenu.BoomButtons.BoomButton
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton
import com.nightonke.boommenu.BoomMenuButton
import com.nightonke.boommenu.OnBoomListener
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.asString
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.show
import org.slf4j.Logger
import kotlin.math.ceil

class BoomButtonManager(
        private val activity: Activity,
        private var did: String,
        private val bmb: BoomMenuButton,
        private val actionHandler: BoomButtonActionHandler) {

    companion object {
        const val BOOM_BUTTON_INVITE = "BOOM_BUTTON_INVITE"
        const val BOOM_BUTTON_CREATE_GROUP = "BOOM_BUTTON_CREATE_GROUP"
        const val BOOM_BUTTON_CREATE_DOMAIN = "BOOM_BUTTON_CREATE_DOMAIN"
        const val BOOM_BUTTON_ADD_BUDDY = "BOOM_BUTTON_ADD_BUDDY"
        const val BOOM_BUTTON_SCAN_QR_CODE = "BOOM_BUTTON_SCAN_QR_CODE"

        private val logger: Logger by lazy(BoomButtonManagerLoggerProvider)
        /**
         * Order here fixes the order of general buttons after the defaults; only codes in the
         * group's ownerAppCodes that also have a cached icon appear.
         */
        val supportedGeneralAppCodes = arrayOf("ccn", "ckn", "rfa", "lvs", "ers", "lve")
        /**
         * A new map is built on each read; mapOf keeps insertion order, so these entries become
         * the first buttons in this order.
         */
        val supportedDefaultAppNames: Map<String, Int>
            get() = mapOf(
                    "nts" to R.string.bdd_system_common_svcName_pNotes,
                    "bdt" to R.string.bdd_system_common_svcName_pTasks,
                    "evt" to R.string.bdd_system_common_svcName_pEvents,
                    "bda" to R.string.bdd_system_common_svcName_pAlbums,
                    "fms" to R.string.bdd_system_common_svcName_pFiles,
                    "lnk" to R.string.bdd_system_common_svcName_pLinks,
                    "bdp" to R.string.bdd_system_common_svcName_pPolls
            )
        private val BUTTON_TEXT_COLOR = Color.parseColor("#000000")
        private const val BUTTON_TEXT_SIZE = 14
        private const val CLOSE_BUTTON_HEIGHT_DP = 49
        private const val BUTTON_HEIGHT_DP = 80
        private const val BUTTON_WIDTH_DP = 76
        private const val PANEL_HORIZONTAL_MARGIN = 16
    }

    private val settings: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(activity) }
    private val groupDao: GroupDao by lazy { GroupDao_.getInstance_(activity) }
    private val buttonImageSize = UiUtils.getPxFromDp(activity, 32).toInt()
    private val buttonTextMarginTop = UiUtils.getPxFromDp(activity, 8).toInt()
    private var mainHandler = Handler(Looper.getMainLooper())
    /**
     * Layout fields below are set by reMeasure and read by calculateButtonPosition and
     * displayHeaderFooterTask, all in pixels, with the panel centred horizontally on the origin.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private var buttonHeight: Float = 0f
    private var buttonWidth: Float = 0f
    private var panelTop: Float = 0f
    private var panelLeft: Float = 0f
    private var panelHeight: Float = 0f
    private var panelWidth: Float = 0f
    private var panelHorizontalMargin: Float = 0f
    private var panelBottom: Float = 0f
    private var buttonHorizontalMargin: Float = 0f
    private var buttonVerticalMargin: Float = 0f
    private var totalButtonCount: Int = 0
    private var totalColumn: Int = 0
    private var totalRow: Int = 0
    /**
     * imageInitialized is reset on every rebuild so the next show attaches icons to the new boom
     * buttons; pendingButtonUpdate marks a rebuild skipped while booming.
     */
    private var imageInitialized: Boolean = false
    private var pendingButtonUpdate: Boolean = false
    private val onBoomListener = object : OnBoomListener {
        override fun onBoomWillShow() {
            prepareImages()
            displayHeaderFooter()
        }

        override fun onBackgroundClick() {
        }

        override fun onBoomWillHide() {
            hideHeaderFooter()
        }

        override fun onBoomDidShow() {
        }

        // Replays a deferred rebuild for the latest did; buttonsToShow still holds the old set, so
        // update's comparison rebuilds if anything differs.
        override fun onBoomDidHide() {
            if (pendingButtonUpdate) {
                update(did)
            }
        }

        override fun onClicked(index: Int, boomButton: BoomButton?) {
        }
    }
    /**
     * Index i here matches builder i and boom button i in prepareImages.
     */
    private val buttonsToShow = arrayListOf<BddBoomButton>()
    private var enableHeaderButtons = true

    /**
     * Inflated once and added to the window's root view on first display; later shows only toggle
     * visibility.
     */
    private val coverView by lazy { View.inflate(activity, R.layout.boom_button_cover, null) }

    private val coverViewHolder: CoverViewHolder by lazy {
        CoverViewHolder(coverView).apply {
            tvCreateDomain.text = activity.getString(R.string.bdd_731m_1_listItem_createDomain, settings.domainNamingByAppType)
            // Touches on each wrapper go to its image view, so pressing anywhere in the wrapper
            // triggers the image's press state and click; click listeners sit on the image views
            // only.
            btInviteMember.setOnTouchListener { view, event -> ivInviteMember.onTouchEvent(event) }
            btCreateDomain.setOnTouchListener { view, event -> ivCreateDomain.onTouchEvent(event) }
            btCreateGroup.setOnTouchListener { view, event -> ivCreateGroup.onTouchEvent(event) }
            btAddBuddy.setOnTouchListener { view, event -> ivAddBuddy.onTouchEvent(event) }
            btScanQrCode.setOnTouchListener { view, event -> ivScanQrCode.onTouchEvent(event) }
            onCoverButtonClickedListener.let {
                ivInviteMember.setOnClickListener(it)
                ivCreateDomain.setOnClickListener(it)
                ivCreateGroup.setOnClickListener(it)
                ivAddBuddy.setOnClickListener(it)
                ivScanQrCode.setOnClickListener(it)
            }
        }
    }

    /**
     * The header's bottom margin puts it 32dp above the panel top. Example: screenHeight 2000,
     * panelTop -180, no bottom padding, density 3: panel top is 820 px from the top, 1180 from the
     * bottom, margin 180+1000+96=1276.
     */
    private val displayHeaderFooterTask: () -> Unit = {
        val decorView = activity.window.decorView
        // Space between the bottom of the content view and the bottom of the window
        val bottomPadding = decorView.bottom - decorView.findViewById<View>(android.R.id.content).bottom

        val headerBottomMargin = panelTop * -1 + screenHeight / 2 + UiUtils.getPxFromDp(activity, 32) + bottomPadding
        coverViewHolder.headerContainer.run {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = headerBottomMargin.toInt()
            }
        }

        coverViewHolder.closeButton.run {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Raises the close button by the gap between the content view and the window
                // bottom.
                bottomMargin = bottomPadding
            }
        }

        if (enableHeaderButtons) {
            // The red dot shows only when the cached group has exactly one member; an unknown
            // group hides it.
            coverViewHolder.inviteMemberRedDot.show(groupDao.queryGroup(did)?.let { it.numOfMembers == 1 } ?: false)
            coverViewHolder.headerButtonsWrapper.show()
            // Official domains offer creating a domain instead of inviting; the two buttons are
            // never shown together.
            val isOfficialDomain = settings.isOfficialDomain(did)
            coverViewHolder.btCreateDomain.show(isOfficialDomain)
            coverViewHolder.btInviteMember.show(!isOfficialDomain)
        } else {
            coverViewHolder.headerButtonsWrapper.hide()
        }
        coverView.show()
        if (coverView.parent == null) {
            decorView.rootView.run {
                (this as ViewGroup).addView(coverView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }

    /**
     * One Runnable instance, so hideHeaderFooter can cancel exactly the callback
     * displayHeaderFooter posted.
     */
    private val displayHeaderFooterRunnable = Runnable { displayHeaderFooterTask() }

    /**
     * Maps a cover image view to its action constant, used as both appCode and name; any other
     * view is ignored.
     */
    private val onCoverButtonClickedListener: (View) -> Unit = { clickedView: View ->
        when (clickedView) {
            coverViewHolder.ivInviteMember -> BOOM_BUTTON_INVITE
            coverViewHolder.ivCreateDomain -> BOOM_BUTTON_CREATE_DOMAIN
            coverViewHolder.ivCreateGroup -> BOOM_BUTTON_CREATE_GROUP
            coverViewHolder.ivAddBuddy -> BOOM_BUTTON_ADD_BUDDY
            coverViewHolder.ivScanQrCode -> BOOM_BUTTON_SCAN_QR_CODE
            else -> null
        }?.let {
            onButtonClicked(BddBoomButton(it, it))
        }
    }

    /**
     * Runs after the property initializers above it, so the listener and lazies exist before the
     * first update.
     */
    init {
        init()
    }

    /**
     * updateButtons defers rebuilding while this is true.
     */
    val isBooming: Boolean get() = bmb.isBoomed || bmb.isAnimating

    private fun init() {
        bmb.onBoomListener = onBoomListener
        update(did)
    }

    /**
     * On my shelf, the six defaults without "bdp" are used and header buttons are disabled;
     * elsewhere all seven defaults plus owned general apps, up to 13 buttons.
     */
    fun update(did: String) {
        val start = System.currentTimeMillis()
        this.did = did
        val toShow = arrayListOf<BddBoomButton>()
        val isMyShelf = SkyMobileSetting_.getInstance_(activity).isMyShelf(did)
        toShow.addAll((if (isMyShelf) supportedDefaultAppNames.filterKeys { it != "bdp" } else supportedDefaultAppNames)
                .map { entry -> BddBoomButton(entry.key, entry.value.asString() ?: "") })
        if (!isMyShelf) {
            // A missing group or null ownerAppCodes yields no general buttons; codes without a
            // cached icon are dropped by mapNotNull.
            val ownerAppCodes = GroupDao_.getInstance_(activity).queryGroup(did)?.ownerAppCodes
            val generalButtons = supportedGeneralAppCodes.filter { ownerAppCodes?.contains(it) == true }
            val generalAppIconsToShow = AppIconDao_.getInstance_(activity).queryForAppCodes(generalButtons.toList())
            toShow.addAll(generalButtons.mapNotNull { appCode ->
                generalAppIconsToShow.find { it.appCode == appCode }
                        ?.let { appIcon -> BddBoomButton(appIcon.appCode, appIcon.localeDispName) }
            })
        }
        // Set on every call, even when the buttons stay the same.
        enableHeaderButtons = !isMyShelf
        // Compares by data-class equality of appCode and name; reordering the same buttons does
        // not trigger a rebuild.
        if (buttonsToShow.size != toShow.size || !buttonsToShow.containsAll(toShow)) {
            updateButtons(toShow)
        }
        val end = System.currentTimeMillis()
        logger.debug("Update boom menu spent: ${end - start}ms for did: $did")
    }

    /**
     * Order matters: buttonsToShow is replaced before reMeasure reads its size, and reMeasure runs
     * before calculateButtonPosition reads the fields it sets.
     */
    private fun updateButtons(buttonsToShow: List<BddBoomButton>) {
        if (isBooming) {
            pendingButtonUpdate = true
            return
        }
        this.pendingButtonUpdate = false
        imageInitialized = false
        this.buttonsToShow.run {
            clear()
            addAll(buttonsToShow)
        }
        bmb.clearBuilders()
        bmb.customButtonPlacePositions.clear()
        // Assigning each enum to itself calls its setter again with the unchanged value, after
        // builders and custom positions were cleared.
        bmb.piecePlaceEnum = bmb.piecePlaceEnum
        bmb.buttonPlaceEnum = bmb.buttonPlaceEnum
        reMeasure()
        this.buttonsToShow.forEachIndexed { index, button ->
            val builder = newButtonBuilder().normalText(button.name)
            bmb.addBuilder(builder)
            bmb.customButtonPlacePositions.add(calculateButtonPosition(index))
        }
    }

    /**
     * Transparent colours and no shadow leave only icon and label visible; the radius is half the
     * 32dp image size.
     */
    private fun newButtonBuilder(): TextOutsideCircleButton.Builder {
        return TextOutsideCircleButton.Builder()
                .highlightedColorRes(android.R.color.transparent)
                .normalColorRes(android.R.color.transparent)
                .rotateText(false)
                .normalTextColor(BUTTON_TEXT_COLOR)
                .textSize(BUTTON_TEXT_SIZE)
                .textTopMargin(buttonTextMarginTop)
                .shadowEffect(false)
                .buttonRadius(buttonImageSize / 2)
                .imageRect(Rect(0, 0, buttonImageSize, buttonImageSize))
    }

    /**
     * Pairs boom button i with buttonsToShow[i], loading its icon tinted with colorPrimary and
     * routing clicks to onButtonClicked. If fewer boom buttons exist than entries, it polls every
     * 100 ms; once done, later shows skip until the next rebuild.
     */
    private fun prepareImages() {
        if (imageInitialized) {
            return
        }
        val images = bmb.boomButtons.filterNotNull()
        if (images.size >= buttonsToShow.size) {
            imageInitialized = true
            images.forEachIndexed { index, button ->
                buttonsToShow[index].run {
                    AppIconSVGSource.fromColorRes(activity, appCode, com.belvalia.bdd.R.color.colorPrimary).run {
                        val imageView = button.imageView
                        imageView.loadPhoto(this)
                        // Image touches go to the boom button so its ripple background reacts.
                        imageView.setOnTouchListener { view, event -> button.onTouchEvent(event) }
                    }
                    button.setBackgroundResource(com.belvalia.bdd.R.drawable.ripple_rounded_rectangle_drawable_48dp)
                    button.setOnClickListener { view -> onButtonClicked(this) }
                }
            }
        } else {
            // The boom buttons are not created yet, try again later
            mainHandler.postDelayed({ prepareImages() }, 100)
        }
    }

    /**
     * Closes the menu first, then reports the current did and button to actionHandler.
     */
    private fun onButtonClicked(button: BddBoomButton) {
        reBoom()
        actionHandler.onButtonClicked(did, button)
    }

    /**
     * More than 9 buttons use 4 columns, otherwise 3, and rows round up: 7 buttons give
     * ceil(7/3)=3 rows, 13 give 4 rows. Example: width 1080 px, 48 px margins, 30 px gap, 3
     * columns give (1080-96-60)/3=308 per button, so panelWidth is 984.
     */
    private fun reMeasure() {
        this.totalButtonCount = buttonsToShow.size
        this.totalColumn = if (this.totalButtonCount > 9) 4 else 3
        this.totalRow = ceil((totalButtonCount.toFloat() / totalColumn)).toInt()
        this.panelHorizontalMargin = UiUtils.getPxFromDp(activity, PANEL_HORIZONTAL_MARGIN)
        this.buttonHorizontalMargin = bmb.buttonHorizontalMargin
        this.buttonVerticalMargin = bmb.buttonVerticalMargin
        this.screenHeight = Utils.getScreeHeight(activity)
        this.screenWidth = Utils.getScreenWidth(activity)
        this.buttonHeight = UiUtils.getPxFromDp(activity, BUTTON_HEIGHT_DP)
        this.buttonWidth = (screenWidth - panelHorizontalMargin * 2 - buttonHorizontalMargin * (totalColumn - 1)) / totalColumn.toFloat()
        this.panelHeight = buttonHeight * totalRow + buttonVerticalMargin * (totalRow - 1)
        this.panelWidth = buttonWidth * totalColumn + buttonHorizontalMargin * (totalColumn - 1)
        // Example: 2000 px high with 49dp=147 px takes the larger 400, giving panelBottom
        // 1000-400=600.
        this.panelBottom = screenHeight / 2 - UiUtils.getPxFromDp(activity, CLOSE_BUTTON_HEIGHT_DP).coerceAtLeast(screenHeight * .2f)
        this.panelLeft = panelWidth / 2 * -1
        this.panelTop = panelBottom - panelHeight
    }

    /**
     * Returns the centre of cell (row, column); with 3 columns, index 4 is row 1, column 1. With
     * exactly seven buttons, index 6 is row 2 and would otherwise be column 0.
     */
    private fun calculateButtonPosition(index: Int): PointF {
        val row = index / totalColumn
        // With seven buttons the last one is placed in the middle column
        val column = if (totalButtonCount == 7 && index == 6) {
            1
        } else {
            index % totalColumn
        }
        val leftMin = panelLeft + (buttonWidth + buttonHorizontalMargin) * column
        val topMin = panelTop + (buttonHeight + buttonVerticalMargin) * row
        logger.debug("calculateButtonPosition(), index: $index, row: $row, column: $column, left: $leftMin, top: $topMin")
        return PointF(leftMin + buttonWidth / 2, topMin + buttonHeight / 2)
    }

    /**
     * Delay is twice showDelay plus showDuration, e.g. 100 and 300 give 500 ms.
     */
    private fun displayHeaderFooter() {
        mainHandler.postDelayed(
                displayHeaderFooterRunnable,
                bmb.showDelay * 2 + bmb.showDuration
        )
    }

    /**
     * Cancels a display still waiting in the handler, so a quick open-then-close never shows the
     * cover after the menu is gone.
     */
    private fun hideHeaderFooter() {
        mainHandler.removeCallbacks(displayHeaderFooterRunnable)
        coverView.hide()
    }

    fun reBoom() {
        bmb.reboomImmediately()
    }

    /**
     * Looks up the cover's views once and stores itself as the root view's tag.
     */
    private class CoverViewHolder(rootView: View) {

        init {
            rootView.tag = this
        }

        val headerContainer: View = rootView.findViewById(R.id.view_headerContainer)
        val headerButtonsWrapper: View = rootView.findViewById(R.id.view_buttonsWrapper)
        val inviteMemberRedDot: View = rootView.findViewById(R.id.iv_invite_member_red_dot)
        val btInviteMember: View = rootView.findViewById(R.id.bt_invite_member)
        val btCreateDomain: View = rootView.findViewById(R.id.bt_create_domain)
        val btCreateGroup: View = rootView.findViewById(R.id.bt_create_group)
        val btAddBuddy: View = rootView.findViewById(R.id.bt_add_buddy)
        val btScanQrCode: View = rootView.findViewById(R.id.bt_scan_qr_code)
        val ivInviteMember: View = rootView.findViewById(R.id.iv_invite_member)
        val ivCreateDomain: View = rootView.findViewById(R.id.iv_create_domain)
        val ivCreateGroup: View = rootView.findViewById(R.id.iv_create_group)
        val ivAddBuddy: View = rootView.findViewById(R.id.iv_add_buddy)
        val ivScanQrCode: View = rootView.findViewById(R.id.iv_scan_qr_code)
        val tvCreateDomain: TextView = rootView.findViewById(R.id.tv_create_domain)
        val closeButton: View = rootView.findViewById(R.id.bt_close)
    }

    /**
     * Equality on both fields drives update's change check.
     */
    data class BddBoomButton(val appCode: String, val name: String)
}
