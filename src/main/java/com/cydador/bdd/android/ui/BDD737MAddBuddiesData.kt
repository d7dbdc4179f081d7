/*
 * Wraps list entries as Info, Item or Empty, each optionally holding one value.
 */
package com.cydador.bdd.android.ui

interface BDD737MAddBuddiesData {

    data class Info<T>(val entity: T? = null): BDD737MAddBuddiesData

    data class Item<T>(val entity: T? = null): BDD737MAddBuddiesData

    data class Empty(val empty: Any? = null): BDD737MAddBuddiesData
}
