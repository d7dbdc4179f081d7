package com.ralvovo.ama.http

internal object SkyOkHttpClientRspCacheManagerClosure2 : () -> HttpRspCacheManager {
    /**
     * Each call builds a new manager from the client's context.
     */
    override fun invoke(): HttpRspCacheManager {
        return HttpRspCacheManager(SkyOkHttpClient.context)
    }
}
