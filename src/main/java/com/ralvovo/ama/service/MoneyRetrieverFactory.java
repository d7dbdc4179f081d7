package com.ralvovo.ama.service;

import android.content.Context;

/**
 * Gives the money retriever service for a context.
 */
public interface MoneyRetrieverFactory extends AppService
{
    /**
     * get instance of assciated service
     * @param context
     */
    MoneyRetrieverService getMoneyRetrieverService(Context context);
}
