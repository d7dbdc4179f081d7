/*
 * Callback receiving the region tree that DataSourceHelper loaded from its cache or from the
 * server.
 */
package com.belvalia.codegen.widget.addressinput;

import com.ralvovo.ama.data.PostalRegion;

public interface DataLoadListener {
    void dataLoadingEnd(PostalRegion postalRegion);
}
