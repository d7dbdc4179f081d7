/*
 * Concrete OptionUserChgLogCoreQueryBean whose implicit public constructor lets callers create the
 * criteria bean.
 */
package com.cydador.bdp.android.data;

public class OptionUserChgLogQueryBean extends com.cydador.bdp.android.data.OptionUserChgLogCoreQueryBean {
}
