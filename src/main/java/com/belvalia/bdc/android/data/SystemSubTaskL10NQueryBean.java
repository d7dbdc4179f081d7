/*
 * Concrete query type for localized sub-task rows, with no added members.
 */
package com.belvalia.bdc.android.data;

public class SystemSubTaskL10NQueryBean extends SystemSubTaskL10NCoreQueryBean {

}
