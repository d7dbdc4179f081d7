/*
 * Renders the header of a user-info screen: the brand background, the name, a photo or letter
 * avatar, an optional status line and one buddy-action area. The owner pushes data in through the
 * update methods and setState. Taps flow back out through the single Listener, and every call to
 * it is null-safe, so taps before a listener is set do nothing.
 */
package com.cydador.bdd.android.ui.userinfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belvalia.bdd.R
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource
import com.cydador.bdd.android.ui.BDDCustom737MAddBuddiesState
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.parcel

class UserInfoHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy lookups delay findViewById until first use, which comes only after init has inflated
     * the layout into this view; eager lookups would run before inflation and find nothing.
     */
    private val close_layout by lazy {
        findViewById<View>(R.id.close_layout)
    }
    private val brand_bg  by lazy {
        findViewById<ImageView>(R.id.brand_bg)
    }
    private val user_name by lazy {
        findViewById<TextView>(R.id.user_name)
    }
    private val photo by lazy {
        findViewById<ImageView>(R.id.photo)
    }
    private val user_status by lazy {
        findViewById<TextView>(R.id.user_status)
    }
    private val buddy_status_pending by lazy {
        findViewById<View>(R.id.buddy_status_pending)
    }
    private val buddy_status_operation_btn by lazy {
        findViewById<Button>(R.id.buddy_status_operation_btn)
    }
    private val buddy_status_pending_btn by lazy {
        findViewById<View>(R.id.buddy_status_pending_btn)
    }
    init {
        View.inflate(context, R.layout.bdd_867m_user_info_header, this)
        close_layout.setOnClickListener {
            listener?.onClickCloseButton()
        }
    }

    /**
     * This is declared after init, so its null initializer runs after init, and a listener
     * assigned inside init would be reset here. The close click reads it at tap time, so assigning
     * it later still works.
     */
    var listener: Listener? = null

    fun updateBrandBackground(photoUrl: String?) {
        // A null URL reaches the loader as an empty string.
        brand_bg.loadPhoto(photoUrl?:"")
    }

    fun updateName(name: String?) {
        user_name.text = name
    }

    fun updatePhoto(uid: String?, name: String?, photoUrl: String?) {
        // Fall back to a letter avatar when there is no photo URL
        if (photoUrl.isNullOrBlank()) {
            // A missing uid or name becomes an empty string, and the avatar is requested at Tiny
            // size.
            photo.loadPhoto(LetterAvatarSource(uid?:"", name?:"",ImageSizeEnum.Tiny))
        } else {
            photo.loadPhoto(UserPhotoUrlSource(photoUrl))
        }
    }

    fun updateStatus(statusText: String?) {
        // Null or empty text hides the line with GONE, so it takes no layout space; otherwise the
        // text is set and the line is shown.
        if (statusText?.isNotEmpty().parcel()) {
            user_status.text = statusText
            user_status.visibility = View.VISIBLE
        } else {
            user_status.visibility = View.GONE
        }
    }

    fun setState(state: BDDCustom737MAddBuddiesState) {
        // States are matched by their state values, not by instance, and any value other than DONE
        // or REQUEST_SENT falls to the add-buddy branch. Each branch that shows the button rebinds
        // its click listener, so the button's action follows the latest call.
        when (state.state) {
            BDDCustom737MAddBuddiesState.DONE.state -> {
                buddy_status_pending.visibility = View.GONE
                buddy_status_operation_btn.visibility = View.VISIBLE
                buddy_status_operation_btn.text = context.getString(R.string.bdd_746m_1_btn_startChat)
                buddy_status_operation_btn.setOnClickListener { listener?.onClickStartChatButton() }
            }
            BDDCustom737MAddBuddiesState.REQUEST_SENT.state -> {
                buddy_status_pending.visibility = View.VISIBLE
                buddy_status_pending_btn.setOnClickListener { listener?.onClickCancelBuddyRequestButton() }
                buddy_status_operation_btn.visibility = View.GONE
            }
            else -> {
                buddy_status_pending.visibility = View.GONE
                buddy_status_operation_btn.visibility = View.VISIBLE
                // The same add-buddy label is formatted with one of two name strings, chosen by
                // whether the app is the work type.
                buddy_status_operation_btn.text = if (AppType.isWorkType(context)) {
                    context.getString(R.string.bdd_867m_common_listItem_addBuddy, context.getString(R.string.bdd_system_common_txt_8x1Name))
                } else {
                    context.getString(R.string.bdd_867m_common_listItem_addBuddy, context.getString(R.string.bdd_system_common_txt_8x0Name))
                }
                buddy_status_operation_btn.setOnClickListener { listener?.onClickAddBuddyRequestButton() }
            }
        }
    }

    interface Listener {
        fun onClickCloseButton()
        fun onClickStartChatButton()
        fun onClickCancelBuddyRequestButton()
        fun onClickAddBuddyRequestButton()
    }
}
