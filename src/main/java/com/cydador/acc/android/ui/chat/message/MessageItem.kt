package com.cydador.acc.android.ui.chat.message

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.chat.MessageListAdapter
import com.cydador.acc.android.ui.chat.MessageViewType
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.MemoryCache

abstract class MessageItem(val context: Context) {

    companion object {
        var maximumMessageWidth = MemoryCache({ AppDefaultPreference.getMaximumMessageWidth() }, {
            AppDefaultPreference.setMaximumMessageWidth(it)
        }, { a, b -> a == b })

    }


    public abstract fun setViews(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter)

    protected lateinit var rootView: View

    protected fun View.setRatioHeightMaximumWidth(heightRatio: Float = 0.5f,
                                                  listenChanged: Boolean = false,
                                                  onMeasured: ((width: Int, height: Int) -> Unit)? = null) {
        // A zero or negative cached width means no width has been captured yet; with a width of
        // 1000 and the default ratio 0.5 the height becomes 500.
        if (maximumMessageWidth.get() > 0) {
            val height = (maximumMessageWidth.get() * heightRatio).toInt()
            val params = layoutParams
            params.height = height
            layoutParams = params
            onMeasured?.invoke(measuredWidth, height)
        }else if (listenChanged){
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener  {
                override fun onGlobalLayout() {
                    val videoView = this@setRatioHeightMaximumWidth
                    // The listener fires on every layout pass, so it waits until the view has a
                    // nonzero width and then removes itself so the width is captured once.
                    if (videoView.measuredWidth > 0) {
                        videoView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Storing the measured width lets later calls take the immediate branch
                        // instead of registering another listener.
                        maximumMessageWidth.set(videoView.measuredWidth)
                        val height = (maximumMessageWidth.get() * heightRatio).toInt()
                        val params = videoView.layoutParams
                        params.height = height
                        videoView.layoutParams = params
                        onMeasured?.invoke(videoView.measuredWidth, height)

                    }
                }
            }
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }


    /**
     * Is this message type needs the maximum width of view.
     * true means all view need to show must known the max width of whole item
     * false means ignore the max width.
     */
    public open val needsMaxWidth: Boolean = false

    public fun setupRootView(view: View){
        rootView = view
    }
    var wrapper: ChatMessageWrapper? = null

    var messageType: MessageViewType? = null


    public var isEnabled: Boolean
        get() = rootView.isEnabled
        set(value) {
            rootView.isEnabled = value
        }

    public var hasRepliedItem: Boolean = false

    // set the wrapper object which is the view holder's content
    fun setContent(wrapper: ChatMessageWrapper, listAdapter: MessageListAdapter) {
        this.wrapper = wrapper
        messageType = wrapper.viewType
        // The wrapper and messageType are assigned before setViews so overrides can read them,
        // such as videoFailed reading wrapper.
        setViews(wrapper, listAdapter)
        rootView.requestLayout()
    }
}
