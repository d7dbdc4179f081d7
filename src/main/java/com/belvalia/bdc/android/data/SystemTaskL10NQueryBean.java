/*
 * Concrete query type for localized task rows, with no added members.
 */
package com.belvalia.bdc.android.data;

public class SystemTaskL10NQueryBean extends SystemTaskL10NCoreQueryBean {

}
