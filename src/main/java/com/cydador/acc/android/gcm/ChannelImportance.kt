/*
 * Importance levels a GcmChannel can declare, from HIGH down to NONE.
 */
package com.cydador.acc.android.gcm

enum class ChannelImportance {
    HIGH, DEFAULT, LOW, MIN, NONE
}
