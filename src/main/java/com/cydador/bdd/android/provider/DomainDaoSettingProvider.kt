package com.cydador.bdd.android.provider

import com.ralvovo.ama.util.SkyMobileSetting_
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function returning the SkyMobileSetting_ instance for DomainDao.context.
 */
internal object DomainDaoSettingProvider : Lambda<SkyMobileSetting_>(0), () -> SkyMobileSetting_ {
    override fun invoke(): SkyMobileSetting_ {
        return SkyMobileSetting_.getInstance_(DomainDao.context)
    }
}
