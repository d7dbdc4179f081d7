/*
 * Renders one row of the network buddy suggestion list. The constructor inflates the row layout
 * into this view and hides the description. Each call to update binds an Item's entity: it sets
 * click, long-click and button handlers that forward to the listener, loads a photo or letter
 * avatar, sets the name, and maps the buddy status to a button state through setState.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyStatusEnum
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.widget.AlphaTextView
import com.ralvovo.ama.widget.RoundedImageView

public class BDD737MAddBuddiesNetworkSuggestItemView: ConstraintLayout {
    /**
     * Each child view is looked up on first access. This only works because the constructor
     * inflates the layout before anything reads these fields.
     */
    private val photoIv: RoundedImageView by lazy{
        findViewById(R.id.bdd_737m_buddy_info_user_item_photo) as RoundedImageView
    }
    private val nameTv: TextView by lazy{
        findViewById(R.id.bdd_737m_buddy_info_user_item_name) as TextView
    }
    private val descriptionTv: TextView by lazy{
        findViewById(R.id.bdd_737m_buddy_info_user_item_description) as TextView
    }
    private val buttonTv: AlphaTextView by lazy{
        findViewById(R.id.bdd_737m_buddy_info_user_item_button) as AlphaTextView
    }

    /**
     * Stays at -1 until update is first called.
     */
    public var position: Int = -1
    /**
     * Set to true by changeState when the status is MyBuddy.
     */
    public var isBuddy: Boolean = false
    /**
     * Every handler calls this with a safe call, so clicks do nothing while it is null.
     */
    public var listener: BDD737MAddBuddiesNetworkSuggestAdapter.Listener? = null

    constructor(context: Context): this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        // Passing this as the root attaches the inflated children directly to this layout, which
        // the lazy lookups search.
        ConstraintLayout.inflate(context, R.layout.bdd_737m_add_buddies_item_view, this)
        // Nothing in update shows the description again, so it stays hidden for the life of the
        // row.
        descriptionTv.setVisibility(View.GONE)
    }

    /**
     * Only Data.Item is handled. Any other Data case leaves the earlier handlers, photo, name and
     * button in place.
     */
    public fun update(position: Int, data: BDD737MAddBuddiesNetworkSuggestAdapter.Data) {
        this.position = position
        when(data){
            is BDD737MAddBuddiesNetworkSuggestAdapter.Data.Item ->{
                val entity = data.entity
                // Handlers are replaced on every update, so a reused row reports the entity it
                // currently shows.
                setOnClickListener {
                    listener?.onViewClicked(entity)
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                setOnLongClickListener {
                    listener?.onViewLongClicked(this@BDD737MAddBuddiesNetworkSuggestItemView, entity)
                    true
                }
                buttonTv.setOnClickListener {
                    // This uses the position parameter captured at bind time, not the field, so
                    // later writes to the field don't change what is reported.
                    listener?.onButtonClicked(position, entity)
                }
                initPhoto(entity.uid, entity.userPhoto?.tinyUrl, entity.userDispName)
                initName(entity.userDispName)
                changeState(entity.buddyStatus)
            }
        }
    }

    //set buddy status state
    private fun changeState(state: BuddyStatusEnum?) {
        // A null status, or any status not listed here, falls through to NOT_YET and shows the add
        // button.
        when (state) {
            BuddyStatusEnum.RequestSent -> setState(BDDCustom737MAddBuddiesState.REQUEST_SENT)
            BuddyStatusEnum.MyBuddy -> {
                isBuddy = true
                setState(BDDCustom737MAddBuddiesState.DONE)
            }
            BuddyStatusEnum.Blocked -> setState(BDDCustom737MAddBuddiesState.BLOCKED)
            else -> setState(BDDCustom737MAddBuddiesState.NOT_YET)
        }
    }

    //set buddyInfo photo
    private fun initPhoto(uid: String?, userPhotoUrl: String?, userNickname: String?) {
        // If the URL is null, empty or only spaces such as "  ", a tiny letter avatar is built
        // from the uid and nickname, with "" used for either when it is null. Otherwise the URL is
        // loaded.
        if (userPhotoUrl == null || userPhotoUrl!!.isBlank()) {
            photoIv.loadPhoto(LetterAvatarSource(uid ?: "", userNickname ?: "", ImageSizeEnum.Tiny))
        } else {
            photoIv.loadPhoto(UserPhotoUrlSource(userPhotoUrl))
        }
    }

    //set buddyInfo name
    private fun initName(name: String?) {
        nameTv.text = name
    }

    //update the action button's text and visibility for the given state
    public fun setState(state: BDDCustom737MAddBuddiesState) {
        // Clickability is reset on every call because DONE turns it off. Without this reset, a
        // reused row moving from DONE to NOT_YET would keep a dead button.
        buttonTv.isClickable = true
        // States are matched by their state value, not by identity.
        if (state.state == BDDCustom737MAddBuddiesState.DONE.state) {
            buttonTv.setText(R.string.bdd_system_common_btn_do)
            buttonTv.isClickable = false
            buttonTv.setVisibility(VISIBLE)
        } else if (state.state == BDDCustom737MAddBuddiesState.REQUEST_SENT.state) {
            buttonTv.setVisibility(GONE)
        } else if (state.state == BDDCustom737MAddBuddiesState.NOT_YET.state) {
            buttonTv.text = context.getString(R.string.bdd_system_common_btn_addBuddy)
            buttonTv.setVisibility(VISIBLE)
        } else if (state.state == BDDCustom737MAddBuddiesState.BLOCKED.state) {
            // REQUEST_SENT and BLOCKED both hide the button. A state value that matches no branch
            // leaves the text and visibility as they were.
            buttonTv.setVisibility(GONE)
        }
    }

}
