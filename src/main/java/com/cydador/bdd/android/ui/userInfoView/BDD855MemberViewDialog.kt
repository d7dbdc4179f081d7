/*
 * Shows one member's card as a dialog fragment, built entirely from a BDD855MemberViewModel. The
 * model arrives in the instance-state field viewModel; afterViews copies it into model, creates
 * the action handler and runs initDialog. initDialog calls the init methods in a fixed order, each
 * toggling views and wiring clicks from model flags, and every click is forwarded to the action
 * handler. Views are looked up lazily from rootView, which onViewCreated stores, so no view
 * property may be read before that assignment. The separator logic depends on the visibility
 * earlier steps leave behind.
 */
package com.cydador.bdd.android.ui.userInfoView

import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.belvalia.bdd.R
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.ui.userInfoView.BDD855MemberViewModel.ButtonAction
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.ui.AmaDialogFragment
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.asString
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.show
import com.ralvovo.ama.widget.RoundedImageView
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.InstanceState
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@EFragment(R.layout.bdd855_user_info)
open class BDD855MemberViewDialog : AmaDialogFragment() {
    /**
     * Saved and restored with the fragment state; when it is null after restore, afterViews
     * dismisses the dialog instead of drawing an empty card.
     */
    @JvmField
    @InstanceState
    protected var viewModel: BDD855MemberViewModel? = null

    /**
     * Non-null copy of viewModel set in afterViews; the init methods and click lambdas read it, so
     * none may run before afterViews assigns it.
     */
    private lateinit var model: BDD855MemberViewModel
    /**
     * Receives every user action from this card; built with this fragment and the model in
     * afterViews.
     */
    private lateinit var actionHandler: BDD855MemberViewActionHandler
    /**
     * Backing root for every lazy view lookup below; reading any of those properties before
     * onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View

    internal val logger: Logger = LoggerFactory.getLogger(BDD855MemberViewDialog::class.java)

    /**
     * Each view is resolved on first use and cached, so the first access must happen after
     * rootView is set.
     */
    private val ivStar: ImageView by lazy { rootView.findViewById<View>(R.id.dialog_star) as ImageView }
    private val ivSetting: View by lazy { rootView.findViewById<View>(R.id.dialog_settings) as View }
    private val groupStarAndSettings: Group by lazy { rootView.findViewById<View>(R.id.dialog_buddyGroup_settings) as Group }
    private val ivBuddyMoment: ImageView by lazy { rootView.findViewById<View>(R.id.dialog_buddyMoment) as ImageView }
    private val ivMore: View by lazy { rootView.findViewById<View>(R.id.dialog_more) }
    private val ivClose: ImageView by lazy { rootView.findViewById<View>(R.id.dialog_close) as ImageView }
    private val tvInfoTitle: TextView by lazy { rootView.findViewById<View>(R.id.dialog_infoTitle) as TextView }
    private val tvUserName: TextView by lazy { rootView.findViewById<View>(R.id.dialog_userName) as TextView }
    private val ivAvatar: RoundedImageView by lazy { rootView.findViewById<View>(R.id.dialog_avatar) as RoundedImageView }
    private val tvEmployeeNameLabel: TextView by lazy { rootView.findViewById<View>(R.id.dialog_employeeNameLabel) as TextView }
    private val tvEmployeeName: TextView by lazy { rootView.findViewById<View>(R.id.dialog_employeeName) as TextView }
    private val tvDescription: TextView by lazy { rootView.findViewById<View>(R.id.dialog_description) as TextView }
    private val tvPublicInfo: TextView by lazy { rootView.findViewById<View>(R.id.dialog_publicInfo) as TextView }
    private val tvEmployeeFile: TextView by lazy { rootView.findViewById<View>(R.id.dialog_employeeFile) as TextView }

    private val separator1: View by lazy { rootView.findViewById<View>(R.id.separator_1) as View }
    private val separator2: View by lazy { rootView.findViewById<View>(R.id.separator_2) as View }
    private val separator3: View by lazy { rootView.findViewById<View>(R.id.separator_3) as View }
    private val separator4: View by lazy { rootView.findViewById<View>(R.id.separator_4) as View }

    private val tvAliasAndDescription: TextView by lazy { rootView.findViewById<View>(R.id.dialog_aliasAndDescription) as TextView }

    private val groupBuddyGroupFunctions: Group by lazy { rootView.findViewById<View>(R.id.dialog_buddyGroup_functions) as Group }
    private val groupBuddyGroupWall: Group by lazy { rootView.findViewById<View>(R.id.dialog_buddyGroup_wall) as Group }
    private val groupBuddyGroupChat: Group by lazy { rootView.findViewById<View>(R.id.dialog_buddyGroup_chat) as Group }
    private val groupBuddyGroupCall: Group by lazy { rootView.findViewById<View>(R.id.dialog_buddyGroup_call) as Group }
    private val groupBuddyGroupPrivateSpace: Group by lazy { rootView.findViewById<View>(R.id.dialog_buddyGroup_private_space) as Group }
    private val groupBuddyGroupMoments: Group by lazy { rootView.findViewById<View>(R.id.dialog_buddyGroup_moments) as Group }

    private val tvStatusDesc: TextView by lazy { rootView.findViewById<View>(R.id.dialog_text_status_desc) as TextView }
    private val btnMainButton: TextView by lazy { rootView.findViewById<View>(R.id.dialog_btn_mainButton) as TextView }
    private val btnNegative: TextView by lazy { rootView.findViewById<View>(R.id.dialog_btn_negative) as TextView }
    private val btnNeutral: TextView by lazy { rootView.findViewById<View>(R.id.dialog_btn_neutral) as TextView }
    private val btnPositive: TextView by lazy { rootView.findViewById<View>(R.id.dialog_btn_positive) as TextView }

    private val groupManagementView: TextView by lazy { rootView.findViewById<View>(R.id.dialog_ManagementView) as TextView }

    /**
     * Created on first use from the fragment's context, so it is only valid while the fragment is
     * attached.
     */
    private val settings: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(context) }

    /**
     * The card has no title area (asked for here, before the dialog gets its content) and its own
     * window animation. If the dialog has no window, the dialog is returned unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val params = dialog.window?.attributes

        params?.let { lp ->
            lp.windowAnimations = R.style.DialogSlideInOut
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before afterViews touches any lazy view property.
        rootView = view
    }

    @AfterViews
    protected fun afterViews() {
        // With no model, the card is dismissed with state loss allowed, which also works after the
        // state has been saved.
        viewModel?.let {
            UiUtils.initBlurDialog(dialog, activity, FrameLayout.LayoutParams.WRAP_CONTENT, false)

            model = it
            actionHandler = BDD855MemberViewDialogActionHandler(this, model)
            // Wall-clock timing of initDialog, logged at debug level only.
            val start = System.currentTimeMillis()
            initDialog()
            val duration = System.currentTimeMillis() - start
            logger.debug("Preparing view spent " + duration + "ms")
        } ?: dismissAllowingStateLoss()

    }

    /**
     * The order matters: the item sections and initAliasAndDescriptionView write separator
     * visibility first, and hideUserInfoItemIfNeeded then reads that visibility to clear
     * separators left with nothing to divide.
     */
    internal fun initDialog() {
        initBuddyGroupSettingsView()
        initDefaultView()
        initTeamNameView()
        initDescriptionView()
        initPublicInfoView()
        initEmployeeFileView()
        initAliasAndDescriptionView()
        initBuddyGroupFunctionView()
        initFunctionBlockView()
        hideUserInfoItemIfNeeded()
        enableSelfViewIfNeeded()
        enableGroupManagementViewIfNeeded()
        enableMoreButtonIfNeeded()
    }

    /**
     * Hides separator2 when neither the alias row nor the employee file row is GONE-free,
     * overriding what initPublicInfoView set for it.
     */
    private fun hideUserInfoItemIfNeeded() {
        if (tvAliasAndDescription.visibility == View.GONE && tvEmployeeFile.visibility == View.GONE) {
            separator2.show(false)
        }
        // When all three info rows and the inner separators 2 and 3 are GONE, the outer separators
        // 1 and 4 are removed as well so no empty divider pair remains.
        if (tvEmployeeFile.visibility == View.GONE
                && tvPublicInfo.visibility == View.GONE
                && tvAliasAndDescription.visibility == View.GONE
                && separator2.visibility == View.GONE
                && separator3.visibility == View.GONE) {
            separator1.visibility = View.GONE
            separator4.visibility = View.GONE
        }
    }

    /**
     * The status text is assigned even when the description is hidden.
     */
    private fun initFunctionBlockView() {
        with(model) {
            tvStatusDesc.show(enableStatusDescription)
            tvStatusDesc.text = statusDescription
            setupActionButton(btnMainButton, enableMainButton, mainButtonAction)
            setupActionButton(btnNegative, enableNegativeButton, negativeButtonAction)
            setupActionButton(btnNeutral, enableNeutralButton, neutralButtonAction)
            setupActionButton(btnPositive, enablePositiveButton, positiveButtonAction)
        }
    }

    /**
     * A null action gives the button null text, and the same null action is still passed to the
     * handler on click.
     */
    private fun setupActionButton(button: TextView, enable: Boolean, action: ButtonAction?) {
        with(button) {
            show(enable)
            text = action?.textRes?.asString()
            // The listener is attached whatever the enable flag, so visibility alone decides
            // whether the button can be tapped.
            setOnClickListener {
                actionHandler.onActionButtonClicked(action)
            }
        }
    }

    private fun initBuddyGroupFunctionView() {
        groupBuddyGroupFunctions.show(model.enableBuddyGroupFunctions)
        // Click listeners are wired only when the functions group is enabled; otherwise its
        // children keep whatever listeners the layout gave them.
        if (model.enableBuddyGroupFunctions) {
            setAllChildViewOnClickListener(groupBuddyGroupWall) {
                actionHandler.startBuddyWall()
            }
            setAllChildViewOnClickListener(groupBuddyGroupChat) {
                // Chat and call close the card after starting, while the wall entry leaves it
                // open.
                actionHandler.startBuddyChat()
                dismiss()
            }
            setAllChildViewOnClickListener(groupBuddyGroupCall) {
                actionHandler.startBuddyCall()
                dismiss()
            }
        }
    }

    /**
     * A Group is not a parent view, so each referenced id is resolved from the hierarchy root and
     * given the same listener, making icon and label respond alike.
     */
    private fun setAllChildViewOnClickListener(group: Group, listener: (View) -> Unit) {
        val views = group.referencedIds.map {
            group.rootView.findViewById<View>(it)
        }
        views.forEach {
            it.setOnClickListener { listener(it) }
        }
    }

    private fun initAliasAndDescriptionView() {
        // The divider between alias and employee file is needed only when both sections are
        // present; for example, employee file on and alias off gives false.
        val enableDivider: Boolean = when {
            model.enableBuddyAliasAndDescriptionSection && model.enableEmployeeFileSection -> true
            else -> false
        }
        // Overwrites the value initEmployeeFileView just set, because initDialog runs that method
        // first, so this combined check wins.
        separator3.show(enableDivider)


        tvAliasAndDescription.show(model.enableBuddyAliasAndDescriptionSection)
        // Opens the alias editor for the model's did and uid; attached even when the row is
        // hidden.
        tvAliasAndDescription.setOnClickListener {
            actionHandler.startBuddyAliasAndDesc(model.did, model.uid)
        }
    }

    private fun initEmployeeFileView() {
        tvEmployeeFile.show(model.enableEmployeeFileSection)
        separator3.show(model.enableEmployeeFileSection)

        tvEmployeeFile.setOnClickListener {
            actionHandler.startEmployeeFile()
        }
    }

    private fun initPublicInfoView() {
        // The row label comes from the stored settings rather than from the model.
        tvPublicInfo.text = settings.myInfoString
        tvPublicInfo.show(model.enableProfileSection)
        // Later cleared by hideUserInfoItemIfNeeded when neither row below it is shown.
        separator2.show(model.enableProfileSection)

        if (model.enableProfileSection) {
            tvPublicInfo.setOnClickListener {
                actionHandler.startProfile(model.did, model.uid)
            }
        }
    }

    private fun initDescriptionView() {
        if (model.enableUserStatus) {
            // Lets a long status scroll inside the text view instead of stretching the card.
            tvDescription.movementMethod = ScrollingMovementMethod.getInstance()
            tvDescription.text = model.userStatus
            tvDescription.show()
        } else tvDescription.hide()
    }

    private fun initTeamNameView() {
        when (model.enableUserTeamName) {
            true -> {
                // Only buddy-type apps replace the label; other app types keep the label text from
                // the layout.
                if (AppType.isBuddyType(requireContext())) {
                    tvEmployeeNameLabel.text = requireContext().getString(R.string.bdd_system_common_txt_orgMemberName)
                }
                tvEmployeeNameLabel.show(true)
                tvEmployeeName.show(true)
                tvEmployeeName.text = model.userTeamName
            }
            false -> {
                tvEmployeeNameLabel.show(false)
                tvEmployeeName.show(false)
            }
        }
    }

    private fun initDefaultView() {
        ivClose.setOnClickListener { dismiss() }
        tvInfoTitle.show(model.enableTitle)
        // The title text is assigned even when the title view is hidden.
        tvInfoTitle.text = StringUtil.decorateSubTitle(model.title)

        setUserName()
        initAvatarView()

    }

    private fun setUserName() {
        tvUserName.text = model.userDisplayName

        if (model.enableUserRoleIcon) {
            // Places the role icon after the name (end position) with 4 dp converted to pixels as
            // the gap.
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(0,0, model.roleIconRes, 0)
            tvUserName.compoundDrawablePadding = UiUtils.getPxFromDp(context, 4).toInt()
        } else {
            // Passing zeros clears any icon, so a reused view never keeps an old role icon.
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0)
        }
    }

    private fun initAvatarView() {
        ivAvatar.loadPhoto(model.userPhotoModel)
        ivAvatar.setOnClickListener {
            // Opens the full photo viewer from the avatar.
            actionHandler.startUserPhotoViewer()
        }
    }

    private fun enableSelfViewIfNeeded() {
        groupBuddyGroupPrivateSpace.show(model.enableMyShelfFunction)
        groupBuddyGroupMoments.show(model.enableMyMomentFunction)

        // Listeners are attached even when the groups are hidden; the visibility set just above
        // decides reachability.
        setAllChildViewOnClickListener(groupBuddyGroupPrivateSpace) {
            actionHandler.startMyShelf()
        }
        setAllChildViewOnClickListener(groupBuddyGroupMoments) {
            actionHandler.startMyMoment()
        }
    }

    internal fun initBuddyGroupSettingsView() {
        groupStarAndSettings.show(model.enableBuddyManagementTools)

        if (model.enableBuddyManagementTools) {
            // Picks the active or dark star icon from the current starred flag.
            val startDrawable = when (model.starred) {
                true -> R.drawable.ic_star_active_24
                false -> R.drawable.ic_star_dark_24
            }
            ivStar.setImageDrawable(ContextCompat.getDrawable(context, startDrawable))
            ivStar.setOnClickListener {
                // The callback is given this dialog so the result of the toggle can be reported
                // back to the card.
                actionHandler.toggleStar(BDD855MemberViewDialogStarToggledCallback(this))
            }

            ivSetting.setOnClickListener {
                actionHandler.startBuddySettings()
            }
        }

        // When the flag is false the moment icon is left untouched, so its layout visibility
        // applies.
        if (model.enableBuddyMoment) {
            ivBuddyMoment.show(model.enableBuddyMoment)
            ivBuddyMoment.setOnClickListener {
                actionHandler.startBuddyMoment()
            }
        }
    }

    private fun enableGroupManagementViewIfNeeded() {
        groupManagementView.show(model.enableGroupManagementTools)
        // The handler needs the context to open the member management dialog.
        groupManagementView.setOnClickListener {
            actionHandler.openMemberManagementDialog(context)
        }
    }

    private fun enableMoreButtonIfNeeded() {
        ivMore.show(model.enableMoreBtn)
        // Opens the overflow menu with this fragment's context; wired whether or not the button is
        // shown.
        ivMore.setOnClickListener {
            actionHandler.openMoreMenu(context)
        }
    }
}
