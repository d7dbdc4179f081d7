/*
 * Renders one search-result row with a user's photo, nickname, buddy-state description and an
 * action button. The adapter calls update with a UserInfo item to fill the photo and name, and
 * calls setState separately with a state code to set the button text, clickability and opacity. A
 * button click reports the stored identity and the isBuddy flag to the listener. Views are looked
 * up lazily, so they resolve only after init has inflated the layout.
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
import com.ralvovo.ama.util.ImageLoaderConstant
import com.ralvovo.ama.util.parcel
import com.ralvovo.ama.util.TextDrawableUtil_
import com.ralvovo.ama.widget.AlphaTextView
import com.ralvovo.ama.widget.RoundedDrawable
import com.ralvovo.ama.widget.RoundedImageView
import com.ralvovo.ama.widget.SmallImageViewAware

public class BDDCustom737M1SearchBuddyUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), BDDCustom737M1SearchBuddyAdapter.ItemView {

    /**
     * Each lazy lookup runs on first access, which works because init inflates the layout before
     * buttonTv is first touched.
     */
    private val photoIv by lazy { findViewById(R.id.bdd_737m_buddy_info_user_info_photo) as RoundedImageView }
    private val nameTv by lazy { findViewById(R.id.bdd_737m_buddy_info_user_info_name) as TextView }
    private val descriptionTv by lazy { findViewById(R.id.bdd_737m_buddy_info_user_info_description) as TextView }
    private val buttonTv by lazy { findViewById(R.id.bdd_737m_buddy_info_user_info_button) as AlphaTextView }

    var listener: Listener? = null
    /**
     * Passed unchanged to the listener on each click; nothing in this class assigns it.
     */
    var isBuddy: Boolean = false
    private var userIdentityData: UserIdentityData? = null

    interface Listener {
        public fun onButtonClicked(userIdentityData: UserIdentityData?, isBuddy: Boolean)
    }

    private val photoOptions by lazy {
        ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder(R.drawable.img_bdd731m_default_member).build()
    }
    private val textDrawableUtil by lazy { TextDrawableUtil_.getInstance_(context) }

    init {
        inflate(context, R.layout.bdd_737m_search_buddy_user_info, this)
        // userIdentityData is read at click time, so the click reports whatever the last update
        // stored, or null before any update.
        buttonTv.setOnClickListener {
            listener?.onButtonClicked(userIdentityData, isBuddy)
        }
    }

    override fun update(data: BDDCustom737M1SearchBuddyData) {
        // Other data types leave the previous identity, photo and name in place, which matters
        // when the row is reused.
        if (data is BDDCustom737M1SearchBuddyAdapter.UserInfo) {
            userIdentityData = data.data
            initPhoto(userIdentityData?.userNickname, userIdentityData?.userPhotoUrl)
            initName(userIdentityData?.userNickname)
        }
    }

    private fun initPhoto(userNickname: String?, userPhotoUrl: String?) {
        // When the non-empty URL check passes, the display options use the fixed default member
        // image; otherwise the options wrap a rounded text drawable built from the nickname and
        // uid.
        BddImageLoader.displayImage(
            userPhotoUrl,
            SmallImageViewAware(photoIv),
            if (userPhotoUrl?.isNotEmpty().parcel()) photoOptions else
                ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder(RoundedDrawable.fromDrawable(textDrawableUtil.getCustomTextDrawable(userNickname, null, userIdentityData?.uid))).build()
        );
    }

    private fun initName(userNickname: String?) {
        nameTv.text = userNickname
    }

    fun setState(state: Int) {
        // The button is made opaque and clickable before the branches, so a row dimmed by an
        // earlier state recovers; an unmatched state keeps this default and the previous texts.
        buttonTv.setAlpha(255f)
        buttonTv.isClickable = true
        if(state == BDDCustom737M1SearchBuddyState.DONE.state){
            buttonTv.text = context.getString(R.string.bdd_system_common_btn_do)
            descriptionTv.text = context.getString(R.string.bdd_737m_6_status_alreadyBuddy)
        } else if(state == BDDCustom737M1SearchBuddyState.REQUEST_SENT.state){
            buttonTv.text = context.getString(R.string.bdd_system_common_btn_addBuddy)
            buttonTv.isClickable = false
            buttonTv.setAlpha(128f / 255f)
            descriptionTv.text = BuddyStatusEnum.RequestSent.toString(context)
        } else if(state == BDDCustom737M1SearchBuddyState.NOT_YET.state){
            buttonTv.text = context.getString(R.string.bdd_system_common_btn_addBuddy)
            descriptionTv.text = context.getString(R.string.bdd_737m_6_status_notBuddy)
        } else if(state == BDDCustom737M1SearchBuddyState.BUDDY_BLOCKED.state){
            buttonTv.setAlpha(128f / 255f)
            buttonTv.text = context.getString(R.string.bdd_system_common_btn_do)
            buttonTv.isClickable = false
            descriptionTv.text = context.getString(R.string.bdd_737m_6_status_blocked)
        } else if(state == BDDCustom737M1SearchBuddyState.BLOCKED.state){
            buttonTv.setAlpha(128f / 255f)
            buttonTv.text = context.getString(R.string.bdd_system_common_btn_add)
            buttonTv.isClickable = false
            descriptionTv.text = context.getString(R.string.bdd_737m_6_status_blocked)
        }
    }
}
