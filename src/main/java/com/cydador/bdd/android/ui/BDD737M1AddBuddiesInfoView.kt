/*
 * Shows one user's photo, name, status text and action button, and tracks whether that user is a
 * buddy. The adapter calls update to fill the child views through the proxy and set up the button,
 * then calls setListener; a click reports this view and its data to the listener. Status changes
 * arrive either as a BuddyStatusEnum through changeState, which maps them to a display state, or
 * directly through setState, which sets the button text, the button visibility and the
 * description.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyStatusEnum
import com.ralvovo.ama.widget.AlphaTextView
import com.ralvovo.ama.widget.RoundedImageView

class BDD737M1AddBuddiesInfoView @JvmOverloads constructor(
        context: Context,
        attrs:   AttributeSet? = null,
        defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle), BDD737MAddBuddiesView, BDD737M1AddBuddiesViewState {

    init {
        inflate(context, R.layout.bdd_737m_search_buddy_user_info, this)
    }

    /**
     * Read when the button is clicked, so setting it after update still takes effect; while it is
     * null, clicks do nothing.
     */
    var l: BDD737M1AddBuddiesAdapter.Listener? = null
        private set
    /**
     * The lookups are lazy so they run after init has inflated the layout into this view.
     */
    private val photoIv by lazy {
        findViewById<RoundedImageView>(R.id.bdd_737m_buddy_info_user_info_photo)
    }
    private val nameTv by lazy {
        findViewById<TextView>(R.id.bdd_737m_buddy_info_user_info_name)
    }
    private val descriptionTv by lazy {
        findViewById<TextView>(R.id.bdd_737m_buddy_info_user_info_description)
    }
    private val buttonTv by lazy {
        findViewById<AlphaTextView>(R.id.bdd_737m_buddy_info_user_info_button)
    }

    private var isBuddy: Boolean = false

    override fun getIsBuddy(): Boolean = isBuddy

    override fun setIsBuddy(isBuddy: Boolean) {
        this.isBuddy = isBuddy
    }

    /**
     * The click handler captures this row's data and passes the view itself as the state holder.
     */
    override fun update(proxy: BDD737MAddBuddiesProxy, data: BDD737MAddBuddiesData) {
        buttonTv.setOnClickListener {this.l?.onButtonClicked(this, data) }
        proxy.initPhoto(this.photoIv, data)
        proxy.initName(this.nameTv, data)
        proxy.initState(this, data)
    }

    override fun setListener(listener: BDD737M1AddBuddiesAdapter.Listener) {
        this.l = listener
    }

    override fun setState(state: BDDCustom737MAddBuddiesState) {
        // The button is made clickable on every call; DONE and NOT_YET show it, while REQUEST_SENT
        // and BLOCKED hide it. isBuddy is left unchanged here.
        buttonTv.isClickable = true
        when (state.state) {
            BDDCustom737MAddBuddiesState.DONE.state         -> {
                buttonTv.setText(R.string.bdd_system_common_btn_do)
                buttonTv.visibility = View.VISIBLE
                descriptionTv.text = context.getString(R.string.bdd_737m_6_status_alreadyBuddy)
            }
            BDDCustom737MAddBuddiesState.REQUEST_SENT.state -> {
                buttonTv.visibility = View.GONE
                descriptionTv.text = BuddyStatusEnum.RequestSent.toString(context)
            }
            BDDCustom737MAddBuddiesState.NOT_YET.state      -> {
                buttonTv.text = context.getString(R.string.bdd_system_common_btn_addBuddy)
                buttonTv.visibility = View.VISIBLE
                descriptionTv.text = context.getString(R.string.bdd_737m_6_status_notBuddy)
            }
            BDDCustom737MAddBuddiesState.BLOCKED.state      -> {
                buttonTv.visibility = View.GONE
                descriptionTv.text = context.getString(R.string.bdd_737m_6_status_blocked)
            }
        }
    }

    /**
     * Null or any other status falls back to NOT_YET; only MyBuddy also sets isBuddy, and no
     * branch clears it.
     */
    override fun changeState(buddyStatus: BuddyStatusEnum?) {
        when (buddyStatus) {
            BuddyStatusEnum.RequestSent -> setState(BDDCustom737MAddBuddiesState.REQUEST_SENT)
            BuddyStatusEnum.MyBuddy     ->  {
                setIsBuddy(true)
                setState(BDDCustom737MAddBuddiesState.DONE)
            }
            BuddyStatusEnum.Blocked     -> setState(BDDCustom737MAddBuddiesState.BLOCKED)
            else                        -> setState(BDDCustom737MAddBuddiesState.NOT_YET)
        }
    }
}
