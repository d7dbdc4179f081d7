/*
 * Scroll listener that recomputes the list's position state on every scroll event and every
 * scroll-state change. It works out how many items lie above the first visible one and below the
 * last visible one, whether the list is scrolling, and whether the last item is fully shown. It
 * then reports these through the two abstract callbacks, state first and positions second.
 * Subclasses implement the callbacks, and reachedListBottom exposes the latest bottom flag.
 */
package com.ralvovo.ama.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class RecyclerViewPositionTracker : RecyclerView.OnScrollListener() {
    private var isReachedListBottom: Boolean = false

    val reachedListBottom: Boolean
        get() = isReachedListBottom

    private var isLastItemVisible: Boolean = false
    private var isScrolling: Boolean = false
    private var countFromTop: Int = -1
    private var countFromBottom: Int = -1

    private val logger: Logger = LoggerFactory.getLogger(RecyclerViewPositionTracker::class.java)

    abstract fun onStateChanged(isScrolling: Boolean, isReachedListBottom: Boolean)

    abstract fun onPositionChanged(countFromTop: Int, countFromBottom: Int)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        this.computeState(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        this.computeState(recyclerView)
    }

    private fun computeState(recyclerView: RecyclerView, newState: Int? = null) {
        // compute scrolling
        val _isScrolling = if (newState != null) {
            newState != RecyclerView.SCROLL_STATE_IDLE
        } else {
            isScrolling
        }

        // compute positions
        val layoutManager = recyclerView.layoutManager

        var lastVisibleItem = 0
        var firstVisibleItem = 0
        var lastCompletelyVisible = 0
        // With any other layout manager the positions stay 0, so 10 items give countFromTop 0 and
        // countFromBottom 9.
        if (layoutManager is LinearLayoutManager) {
            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        }

        // compute count indices
        val adapter = recyclerView.adapter

        var _countFromTop = -1
        var _countFromBottom = -1
        var _isReachedListBottom = false

        if (adapter != null) {
            _countFromTop = firstVisibleItem
            val totalCount = adapter.itemCount
            // Example: 20 items with last visible position 17 gives 20 - 17 - 1 = 2 items below.
            // With an empty adapter the layout manager reports -1 positions, giving
            // countFromBottom 0 and reachedListBottom true.
            _countFromBottom = totalCount - lastVisibleItem - 1

            isLastItemVisible = _countFromBottom == 0
            // Requires the last item to be completely visible, unlike isLastItemVisible, which is
            // set when it is only partly shown.
            _isReachedListBottom = lastCompletelyVisible == (totalCount - 1)
        }

        // update states
        isScrolling = _isScrolling
        isReachedListBottom = _isReachedListBottom
        countFromTop = _countFromTop
        countFromBottom = _countFromBottom

        // Both callbacks fire on every event, even when no value changed.
        onStateChanged(_isScrolling, _isReachedListBottom)
        onPositionChanged(_countFromTop, _countFromBottom)
    }
}
