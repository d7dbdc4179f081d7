/*
 * A list row that shows a brand buddy's photo, nickname and action button. setData stores the
 * item, wires the click handlers, then fills in the photo, name and button state. If there is no
 * photo URL, the row draws a letter avatar from the buddy's uid and nickname. The buddy's status
 * decides whether the button is a clickable invite or plain gray status text.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.DomainMbrStatusEnum
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource
import com.cydador.bdd.android.util.ImagePreviewUtils
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.data.T3File
import com.ralvovo.ama.widget.AlphaTextView
import com.ralvovo.ama.widget.RoundedImageView

class BDDCustom757MDomainInviteBrandBuddyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val photoIv by lazy { findViewById<RoundedImageView>(R.id.bdd_737m_buddy_info_user_item_photo) }
    private val nameTv by lazy { findViewById<TextView>(R.id.bdd_737m_buddy_info_user_item_name) }
    private val descriptionTv by lazy { findViewById<TextView>(R.id.bdd_737m_buddy_info_user_item_description) }
    private val buttonTv by lazy { findViewById<AlphaTextView>(R.id.bdd_737m_buddy_info_user_item_button) }

    /**
     * This is set first in setData because initPhoto reads its uid for the fallback avatar.
     */
    private var brandBuddy: BDD757MDomainInviteBrandBuddyFragment.BrandBuddy? = null

    init {
        ConstraintLayout.inflate(context, R.layout.bdd_737m_add_buddies_item_view, this)
    }

    fun setData(listener: View.OnClickListener,
                data: BDD757MDomainInviteBrandBuddyFragment.BrandBuddy) {
        this.brandBuddy = data
        // button
        buttonTv.setOnClickListener(listener)
        // The preview gets a T3File that carries only the large photo URL.
        photoIv.setOnClickListener {
            val fileStub = T3File().apply {
                largeUrl = data.userLargePhotoUrl
            }
            ImagePreviewUtils.openImagePreview(fileStub, context, false)
        }

        initPhoto(data.userNickname, data.userPhotoUrl)
        initName(data.userNickname)
        // This must run after setOnClickListener. Setting a listener makes the view clickable,
        // which would undo setState's isClickable = false for non-invite statuses.
        setState(data.status)
    }

    private fun initPhoto(userNickname: String?, userPhotoUrl: String?) {
        // A null, empty or blank URL falls back to the letter avatar. A missing uid or nickname
        // becomes an empty string.
        if (userPhotoUrl.isNullOrBlank()) {
            photoIv.loadPhoto(LetterAvatarSource(brandBuddy?.uid ?: "", userNickname
                ?: "", ImageSizeEnum.Tiny))
        } else {
            photoIv.loadPhoto(userPhotoUrl)
        }
    }

    private fun initName(userNickname: String?) {
        nameTv.text = userNickname
    }

    private fun setState(status: DomainMbrStatusEnum) {
        // The description is always hidden. Each branch below sets the text, color, background and
        // clickability, so a later setData call fully replaces an earlier state.
        descriptionTv.visibility = View.GONE
        when(status){
            DomainMbrStatusEnum.ExistingUser -> {
                buttonTv.visibility = View.VISIBLE
                buttonTv.setText(R.string.bdd_system_common_btn_invite)
                buttonTv.setTextColor(Color.parseColor("#6CCD5A"))
                buttonTv.setBackgroundResource(R.drawable.btn_bdd737m_invite_bg)
                buttonTv.isClickable = true
            }
            else -> {
                buttonTv.text = status.toString(buttonTv.context)
                buttonTv.setTextColor(ContextCompat.getColor(buttonTv.context, R.color.gray_66))
                buttonTv.background = null  // show the status as plain text
                buttonTv.isClickable = false
            }
        }
    }
}
