/*
 * Stand-in for OnGetSuggestionResultListener of the Baidu search SDK (not served here).
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
