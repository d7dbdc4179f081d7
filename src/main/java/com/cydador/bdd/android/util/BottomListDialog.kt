/*
 * Bottom-anchored dialog that shows a selectable list of strings with a cancel button under it.
 * The constructor sets up the title, content and button zones, and setList must be called next to
 * create the adapter that item clicks and setRedColor depend on. A tap marks its row selected in
 * the adapter and is then passed to the caller's listener, while taps within 500 ms of the last
 * accepted one are ignored.
 */
package com.cydador.bdd.android.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import com.belvalia.coreui.R
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.util.StringUtil

import java.util.ArrayList

open class BottomListDialog(context: Context) : DialogHelper<ListView>(context, DialogTypeEnum.DialogType.One_Button, ListView(context)), AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        // Drops a tap that comes too soon after the last accepted one, so a double tap does not
        // fire the listener twice.
        if (isFastDoubleClick) {
            return
        }

        adapter.setSelected(position)
        listener?.onClick(position)
    }

    private val mListView: ListView by lazy {
        return@lazy contentView
    }

    private fun init() {
        // ColorDrawable(0) is fully transparent, so the dialog zone itself draws no background.
        findViewById<View>(R.id.dialog_zone).background = ColorDrawable(0)
        // init title zone
        titleZone = this.findViewById(R.id.list_title_zone)
        tv_title = titleZone.findViewById(R.id.tv_list_title)
        // The title stays hidden until addTitle receives a non-empty string.
        titleZone.visibility = View.GONE
        // init content zone
        contentZone = this.findViewById<FrameLayout>(R.id.content_zone)
        contentZone.setBackgroundResource(R.drawable.dialog_shape_gray_button)
        this.setLayoutMargin(contentZone, 0, 0, 0, 30)
        // init button zone
        val zone = this.findViewById<LinearLayout>(R.id.button_zone)
        // The first child of the button zone is hidden; the margins below put 30 under the list
        // and 20 under the button zone.
        zone.getChildAt(0).visibility = View.GONE

        this.setLayoutMargin(zone, 0, 0, 0, 20)
        val button = this.getButton(0)
        button.setText(R.string.abs_system_button_cancel)
        button.setBackgroundResource(R.drawable.dialog_shape_gray_button)
        button.setTextAppearance(
            this.getContext(),
            R.style.bottom_dialog_button
        )
        this.setListButtonHeight(button)
    }

    private lateinit var contentZone: FrameLayout

    private lateinit var titleZone: RelativeLayout

    private lateinit var tv_title: TextView

    private lateinit var adapter: BottomListAdapter

    private var listener: OnDialogItemClickListener? = null

    private var lastClickTime: Long = 0

    interface OnDialogItemClickListener {
        fun onClick(position: Int)
    }

    /**
     * Resolves each string resource id in order and delegates to the array overload, so
     * currentIndex still points at the same row.
     */
    fun setList(ids: IntArray, currentIndex: Int, listener: OnDialogItemClickListener): BottomListDialog {
        val strings: MutableList<String> = ArrayList<String>(ids.size)
        for (i in ids) {
            strings.add(context.resources.getString(i))
        }
        val str = strings.toTypedArray()
        return this.setList(str, currentIndex, listener)
    }

    fun setList(strings: Array<String>, currentIndex: Int, listener: OnDialogItemClickListener): BottomListDialog {
        this.listener = listener

        // Each call builds a new adapter, replacing any earlier one.
        adapter = BottomListAdapter(context, strings, currentIndex)

        mListView.adapter = adapter
        mListView.onItemClickListener = this

        return this
    }

    fun setRedColor(redColorIndex: Int) {
        if (redColorIndex != -1) {
            // Must follow setList, because adapter is lateinit and unset until then; -1 means no
            // row is marked.
            adapter.setRedColor(redColorIndex)
            adapter.notifyDataSetChanged()
        }
    }

    fun addTitle(title: String) {
        // With a title shown, the content zone switches to the dialog_bottom_shape_gray_button
        // background.
        if (!StringUtil.isEmpty(title)) {
            titleZone.visibility = View.VISIBLE
            tv_title.setText(title)
            contentZone.setBackgroundResource(R.drawable.dialog_bottom_shape_gray_button)
        }
    }

    override fun setDialogDimension() {
        val lp = this.getWindow()?.attributes
        if (null != lp) {
            // Width is the screen width minus 24, e.g. 1080 gives 1056.
            lp.width = getScreenWidth(this.getContext()) - 3 * 8
        }
        this.getWindow()?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Checking also updates state: an accepted click records its time. E.g. clicks at 1000 and
     * 1300 ms: the second is rejected and 1000 is kept, so a third at 1550 passes.
     */
    private val isFastDoubleClick: Boolean
        get() {
            val time: Long = System.currentTimeMillis()
            if (time - lastClickTime < 500) {
                return true
            }

            lastClickTime = time
            return false
        }

    /**
     * Runs after the property initializers above, so the views found in init() are set before any
     * public method can run.
     */
    init {
        init()
    }
}
