/*
 * A ConstraintLayout row that shows one searched user's photo, nickname and buddy status, plus an
 * action button. Data arrives through update, which keeps the user's identity and fills in the
 * photo and name. setState is called separately and maps a numeric state to the button's text,
 * look and clickability and to the description. A button click passes the stored identity and the
 * current isBuddy flag to the listener, so before update runs the listener gets a null identity.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.widget.TextView
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyStatusEnum
import com.belvalia.bdd.api.android.data.UserIdentityData
import com.cydador.bdd.android.util.BddImageLoader
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.ralvovo.ama.util.ImageLoaderConstant
import com.ralvovo.ama.util.parcel
import com.ralvovo.ama.util.TextDrawableUtil_
import com.ralvovo.ama.widget.AlphaTextView
import com.ralvovo.ama.widget.RoundedDrawable
import com.ralvovo.ama.widget.RoundedImageView
import com.ralvovo.ama.widget.TinyImageViewAware

class BDDCustom737M1SearchBuddyUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), BDDCustom737M1SearchBuddyAdapter.ItemView {

    /**
     * The last user passed to update; it is read by the click handler and by initPhoto for the
     * uid.
     */
    private var userIdentityData: UserIdentityData? = null
    private val photoIv by lazy { findViewById<RoundedImageView>(R.id.bdd_737m_buddy_info_user_item_photo) }
    private val nameTv by lazy { findViewById<TextView>(R.id.bdd_737m_buddy_info_user_item_name) }
    private val descriptionTv by lazy { findViewById<TextView>(R.id.bdd_737m_buddy_info_user_item_description) }
    private val buttonTv by lazy { findViewById<AlphaTextView>(R.id.bdd_737m_buddy_info_user_item_button) }
    /**
     * Built once on first use, with the default member drawable as the fallback image for rows
     * that have a photo URL.
     */
    private val photoOptions by lazy {
        ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder(R.drawable.img_bdd731m_default_member)
                .build()
    }
    private val textDrawableUtil by lazy { TextDrawableUtil_.getInstance_(context) }
    var isBuddy: Boolean = false
    var listener: Listener? = null

    init {
        // The layout must be inflated before buttonTv is first read, because the lazy findViewById
        // lookup would otherwise find no view and fail.
        ConstraintLayout.inflate(context, R.layout.bdd_737m_search_buddy_user_item_view, this)
        buttonTv.setOnClickListener { listener?.onButtonClicked(userIdentityData, isBuddy) }
    }

    override fun update(data: BDDCustom737M1SearchBuddyData) {
        // Data that is not a user item is ignored, so the row keeps showing its previous user.
        if (data is BDDCustom737M1SearchBuddyAdapter.UserItemView) {
            this.userIdentityData = data.data
            initPhoto(userIdentityData?.userNickname, userIdentityData?.userPhotoUrl)
            initName(userIdentityData?.userNickname)
        }
    }

    private fun initPhoto(userNickname: String?, userPhotoUrl: String?) {
        val imageAware = TinyImageViewAware(photoIv)
        var options0: DisplayImageOptions? = null
        // When the URL check fails, the default-member options are not used and a per-user text
        // drawable becomes the fallback instead.
        if (userPhotoUrl?.isNotEmpty().parcel()) {
            options0 = photoOptions
        } else {
            // Without a photo URL, show a text drawable built from the nickname
            val tmpDrawable = textDrawableUtil.getCustomTextDrawable(userNickname, null, userIdentityData?.uid)
            // The nickname and uid drawable is wrapped as a RoundedDrawable and set as the default
            // image of fresh display options, so each user gets their own fallback.
            options0 = ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder(RoundedDrawable.fromDrawable(tmpDrawable)).build()
        }
        // The loader runs even when the URL is empty or null, so the fallback in options0 is what
        // fills the image view then.
        BddImageLoader.displayImage(userPhotoUrl, imageAware, options0)
    }

    private fun initName(userNickname: String?) {
        nameTv.setText(userNickname)
    }

    fun setState(state: Int) {
        // The button is reset to visible and clickable before each branch, so reused rows do not
        // stay disabled from an earlier state; a state value matching no branch keeps this reset
        // but leaves the texts unchanged.
        buttonTv.setAlpha(255f)
        buttonTv.isClickable = true
        if (state == BDDCustom737M1SearchBuddyState.DONE.state) {
            buttonTv.setText(R.string.bdd_system_common_btn_do)
            descriptionTv.setText(context.getString(R.string.bdd_737m_6_status_alreadyBuddy))
        } else if (state == BDDCustom737M1SearchBuddyState.REQUEST_SENT.state) {
            buttonTv.setText(context.getString(R.string.bdd_system_common_btn_addBuddy))
            // A sent request leaves the button reading add-buddy but dimmed and not clickable, so
            // the request cannot be sent twice.
            buttonTv.isClickable = false
            buttonTv.setAlpha(0.5f)
            descriptionTv.setText(BuddyStatusEnum.RequestSent.toString(context))
        } else if (state == BDDCustom737M1SearchBuddyState.NOT_YET.state) {
            buttonTv.setText(context.getString(R.string.bdd_system_common_btn_addBuddy))
            descriptionTv.setText(context.getString(R.string.bdd_737m_6_status_notBuddy))
        } else if (state == BDDCustom737M1SearchBuddyState.BUDDY_BLOCKED.state) {
            buttonTv.setAlpha(0.5f)
            buttonTv.setText(context.getString(R.string.bdd_system_common_btn_do))
            buttonTv.isClickable = false
            descriptionTv.setText(context.getString(R.string.bdd_737m_6_status_blocked))
        } else if (state == BDDCustom737M1SearchBuddyState.BLOCKED.state) {
            buttonTv.setAlpha(0.5f)
            buttonTv.setText(context.getString(R.string.bdd_system_common_btn_add))
            buttonTv.isClickable = false
            descriptionTv.setText(context.getString(R.string.bdd_737m_6_status_blocked))
        }
    }

    /**
     * Implemented by the row's owner to act on button clicks; the isBuddy value it receives is
     * whatever was last assigned to that property.
     */
    interface Listener {
        fun onButtonClicked(userIdentityData: UserIdentityData?, isBuddy: Boolean)
    }

}
