/*
 * Names the two push providers a device token can come from.
 */
package com.cydador.acc.android.push

enum class PushService {
    FCM, Getui
}
