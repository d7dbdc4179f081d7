package com.cydador.bdd.android.provider

import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_

/**
 * Zero-argument function returning the SkyMobileSetting_ instance for ChatMessageDao.context.
 */
internal object ChatMessageDaoSettingsProvider : () -> SkyMobileSetting {
    override fun invoke(): SkyMobileSetting {
        return SkyMobileSetting_.getInstance_(ChatMessageDao.context)
    }
}
