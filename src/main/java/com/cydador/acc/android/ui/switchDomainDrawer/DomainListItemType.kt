/*
 * Kinds of domain row, stored in each DomainItem's type.
 */
package com.cydador.acc.android.ui.switchDomainDrawer

enum class DomainListItemType {
    Official,
    MyShelf,
    Invited,
    Pending,
    MyToday,
    Other
}
