/*
 * Concrete, instantiable upload log entity that adds nothing to its abstract base.
 */
package com.belvalia.bpm.android.data;

public class FlowDefUploadLogEbo extends FlowDefUploadLogCoreEbo {
}
