/*
 * Holds one active notification's IM flag, ids, count and timestamp.
 */
package com.cydador.acc.android.gcm

data class ActiveNotify(val isImNotify: Boolean, val tid: String?, val did: String?, val count: Int, val timestamp: Long)
