/*
 * Factory function that builds a new WeChatClient on the given context at each call.
 */
package com.cydador.acc.android.ui.login

import android.content.Context

import com.belvalia.bdd.wxapi.WeChatClient

internal class LoginPanelViewWeChatClientFactory(
    private val context: Context,
): () -> WeChatClient {

    override fun invoke() = WeChatClient(context)
}
