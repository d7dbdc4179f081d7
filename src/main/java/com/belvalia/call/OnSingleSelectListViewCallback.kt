package com.belvalia.call

/**
 * Listener for a list that allows only one choice.
 */
interface OnSingleSelectListViewCallback {
    /**
     * @param position
     *            the index in the list been chosen
     */
    fun onItemSelected(position: Int)
}
