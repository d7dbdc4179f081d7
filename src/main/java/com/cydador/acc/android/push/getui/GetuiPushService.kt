package com.cydador.acc.android.push.getui

import com.igexin.sdk.PushService

/**
 * The service Getui runs its push connection in; GetuiPushManager hands it to the SDK at init.
 */
class GetuiPushService : PushService()
