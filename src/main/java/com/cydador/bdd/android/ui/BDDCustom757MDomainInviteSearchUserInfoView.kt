/*
 * Shows one search result row for inviting a user: a photo or letter avatar, the nickname, a
 * status line and an invite button. Init inflates the layout, and the child views are looked up
 * lazily on first use, so they resolve only after that inflation. setData stores the identity
 * record, attaches the caller's click listener to the button, and then fills the photo, name and
 * status from that record. setState can also be called on its own later to update the status line
 * and button.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.DomainMbrIdentityData
import com.belvalia.bdd.api.android.data.DomainMbrStatusEnum
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.widget.AlphaTextView
import com.ralvovo.ama.widget.RoundedImageView

class BDDCustom757MDomainInviteSearchUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private var userIdentityData: DomainMbrIdentityData? = null
    var isBuddy: Boolean = false

    private val photoIv: RoundedImageView by lazy {
        findViewById<RoundedImageView>(R.id.bdd_737m_buddy_info_user_info_photo)
    }

    private val nameTv: TextView by lazy {
        findViewById<TextView>(R.id.bdd_737m_buddy_info_user_info_name)
    }

    private val descriptionTv: TextView by lazy {
        findViewById<TextView>(R.id.bdd_737m_buddy_info_user_info_description)
    }

    private val buttonTv: AlphaTextView by lazy {
        findViewById<AlphaTextView>(R.id.bdd_737m_buddy_info_user_info_button)
    }

    init {
        inflate(context, R.layout.bdd_737m_search_buddy_user_info, this)
    }

    /**
     * The listener is attached on every call, whether or not the button ends up visible for this
     * status.
     */
    fun setData(listener: View.OnClickListener, data: DomainMbrIdentityData) {
        buttonTv.setOnClickListener(listener)
        this.userIdentityData = data
        initPhoto(userIdentityData?.userNickname, userIdentityData?.userPhotoUrl)
        initName(userIdentityData?.userNickname)
        setState(userIdentityData?.domainMbrStatus)
    }

    private fun initPhoto(userNickname: String?, userPhotoUrl: String?) {
        // Fall back to a letter avatar when there is no photo URL
        if (userPhotoUrl.isNullOrBlank()) {
            // A missing uid or nickname becomes an empty string, so the avatar source is always
            // built with non-null values.
            photoIv.loadPhoto(LetterAvatarSource(userIdentityData?.uid ?: "", userNickname ?: "", ImageSizeEnum.Tiny))
        } else {
            photoIv.loadPhoto(UserPhotoUrlSource(userPhotoUrl))
        }
    }

    private fun initName(userNickname: String?) {
        nameTv.text = userNickname
    }

    fun setState(state: DomainMbrStatusEnum?) {
        // A null state leaves the description empty. Only ExistingUser shows the invite button;
        // every other status, and null, sets it to GONE so it takes no space in the layout.
        descriptionTv.text = state?.toString(context)
        if (state == DomainMbrStatusEnum.ExistingUser) {
            buttonTv.visibility = View.VISIBLE
            buttonTv.setText(R.string.bdd_system_common_btn_invite)
            buttonTv.setTextColor(Color.parseColor("#6CCD5A"))
            buttonTv.setBackgroundResource(R.drawable.btn_bdd737m_invite_bg)
        } else {
            buttonTv.visibility = View.GONE
        }
    }
}
