/*
 * Public concrete form of UrlPreviewCoreQueryBean, keeping its order defaults.
 */
package com.belvalia.bdc.android.data;

public class UrlPreviewQueryBean extends UrlPreviewCoreQueryBean {
    public UrlPreviewQueryBean() {
        super();
    }
}
