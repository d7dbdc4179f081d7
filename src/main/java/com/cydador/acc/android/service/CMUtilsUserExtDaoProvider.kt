/*
 * Supplies the user ext cache instance bound to the CMUtils application.
 */
package com.cydador.acc.android.service

import com.cydador.bdd.android.data.cache.UserExtDao_

internal object CMUtilsUserExtDaoProvider : () -> UserExtDao_{
    override fun invoke(): UserExtDao_
        = UserExtDao_.getInstance_(CMUtils.app)

}
