/*
 * Service hook that creates a SortTypeRetrieverService for a given Context.
 */
package com.ralvovo.ama.service;

import android.content.Context;

public interface SortTypeRetrieverFactory
    extends
        AppService
{
    SortTypeRetrieverService getSortTypeRetrieverService(Context context);
}
