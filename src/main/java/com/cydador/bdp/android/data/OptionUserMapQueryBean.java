/*
 * Concrete OptionUserMapCoreQueryBean whose implicit public constructor lets callers create the
 * criteria bean.
 */
package com.cydador.bdp.android.data;

public class OptionUserMapQueryBean extends com.cydador.bdp.android.data.OptionUserMapCoreQueryBean {
}
