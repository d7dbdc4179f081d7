/*
 * Reads myShelfDid from DisplayNameRetriever.setting anew on every call.
 */
package com.cydador.bdd.android.util

internal object DisplayNameRetrieverMyShelfDidProvider : () -> String {
    override fun invoke() = DisplayNameRetriever.setting.myShelfDid
}
