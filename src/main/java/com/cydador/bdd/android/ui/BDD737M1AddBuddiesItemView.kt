/*
 * Displays one add-buddies row: a photo, a name, a status description and an action button, all
 * inflated from a layout when the view is built. update wires the button to the listener and hands
 * the child views to the proxy to fill. changeState turns a BuddyStatusEnum into one of four
 * display states, and setState applies that state to the button and the description text. The
 * isBuddy flag is stored separately and read back through getIsBuddy.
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

class BDD737M1AddBuddiesItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), BDD737MAddBuddiesView, BDD737M1AddBuddiesViewState {

    private var isBuddy: Boolean = false
    /**
     * Child views are looked up lazily on first use, which works because init has already inflated
     * the layout into this view.
     */
    private val photoIv: RoundedImageView by lazy { findViewById<RoundedImageView>(R.id.bdd_737m_buddy_info_user_item_photo) }
    private val nameTv: TextView by lazy { findViewById<TextView>(R.id.bdd_737m_buddy_info_user_item_name) }
    private val descriptionTv: TextView by lazy { findViewById<TextView>(R.id.bdd_737m_buddy_info_user_item_description) }
    private val buttonTv: AlphaTextView by lazy { findViewById<AlphaTextView>(R.id.bdd_737m_buddy_info_user_item_button) }


    private var listener: BDD737M1AddBuddiesAdapter.Listener? = null
    fun getL() = listener

    init {
        inflate(context, R.layout.bdd_737m_add_buddies_item_view, this)
    }

    override fun update(proxy: BDD737MAddBuddiesProxy, data: BDD737MAddBuddiesData) {
        // The listener is read through getL() when the button is clicked, not here, so a listener
        // set after update still receives the click.
        buttonTv.setOnClickListener { getL()?.onButtonClicked(this, data) }
        proxy.initPhoto(photoIv, data)
        proxy.initName(nameTv, data)
        proxy.initState(this, data)
    }

    override fun changeState(buddyStatus: BuddyStatusEnum?) {
        when (buddyStatus) {
            BuddyStatusEnum.RequestSent -> setState(BDDCustom737MAddBuddiesState.REQUEST_SENT)
            // Only MyBuddy sets the isBuddy flag; other statuses leave it unchanged. Null or any
            // unlisted status falls to NOT_YET.
            BuddyStatusEnum.MyBuddy -> {
                setIsBuddy(true)
                setState(BDDCustom737MAddBuddiesState.DONE)
            }
            BuddyStatusEnum.Blocked -> setState(BDDCustom737MAddBuddiesState.BLOCKED)
            else -> setState(BDDCustom737MAddBuddiesState.NOT_YET)
        }
    }

    override fun setState(state: BDDCustom737MAddBuddiesState) {
        // Clickability is reset first. States are matched by their state value, so a value that
        // matches none of the four branches changes nothing else.
        buttonTv.isClickable = true
        when (state.state) {
            BDDCustom737MAddBuddiesState.DONE.state -> {
                buttonTv.setText(R.string.bdd_system_common_btn_do)
                buttonTv.visibility = View.VISIBLE
                descriptionTv.text = context.getString(R.string.bdd_737m_6_status_alreadyBuddy)
            }
            BDDCustom737MAddBuddiesState.REQUEST_SENT.state -> {
                buttonTv.visibility = View.GONE
                descriptionTv.text = BuddyStatusEnum.RequestSent.toString(context)
            }
            BDDCustom737MAddBuddiesState.NOT_YET.state -> {
                buttonTv.text = context.getString(R.string.bdd_system_common_btn_addBuddy)
                buttonTv.visibility = View.VISIBLE
                descriptionTv.text = context.getString(R.string.bdd_737m_6_status_notBuddy)
            }
            BDDCustom737MAddBuddiesState.BLOCKED.state  -> {
                buttonTv.visibility = View.GONE
                descriptionTv.text = context.getString(R.string.bdd_737m_6_status_blocked)
            }
        }
    }

    override fun setIsBuddy(isBuddy: Boolean) {
        this.isBuddy = isBuddy
    }

    override fun getIsBuddy(): Boolean {
        return isBuddy
    }

    override fun setListener(listener: BDD737M1AddBuddiesAdapter.Listener) {
        this.listener = listener
    }

}
