/*
 * Adds a String extension that passes the receiver to VersionUpgradeUtil.toVersionValue and
 * returns its Long.
 */
package com.cydador.bdd.android.versionupgrade

fun String.toVersionValue(): Long {
    return VersionUpgradeUtil.toVersionValue(this)
}
