package com.ralvovo.ama.http

internal object SkyOkHttpClientResponseCacheManagerFactory : () -> HttpRspCacheManager {
    /**
     * Each call builds a new manager from the client's context.
     */
    override fun invoke(): HttpRspCacheManager {
        return HttpRspCacheManager(SkyOkHttpClient.context)
    }
}
