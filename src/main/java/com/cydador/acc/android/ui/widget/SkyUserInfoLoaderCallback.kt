/*
 * Receives the loader's progress; the loader calls each method inside threadUI.
 */
package com.cydador.acc.android.ui.widget

import com.ralvovo.ama.data.SkyUserInfo

public interface SkyUserInfoLoaderCallback {

    fun startLoading()

    fun stopLoading()

    fun onSuccess(skyUserInfo: SkyUserInfo)
}
