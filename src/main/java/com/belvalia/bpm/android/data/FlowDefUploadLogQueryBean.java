/*
 * Concrete upload log query bean that adds nothing to its abstract base.
 */
package com.belvalia.bpm.android.data;

public class FlowDefUploadLogQueryBean extends FlowDefUploadLogCoreQueryBean {
}
