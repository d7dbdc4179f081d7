/*
 * Supplies a new, empty SparseArray of strings each time it is invoked.
 */
package com.cydador.bdd.android.ui

import android.util.SparseArray

internal object BDD715MBuddyInfoEditFragmentBuddyInfoContentsProvider : () -> SparseArray<String> {

    override fun invoke(): SparseArray<String> = SparseArray()
}
