/*
 * Concrete query bean for FeedbackCfg rows, inheriting all criteria unchanged.
 */
package com.belvalia.bdc.android.data;

public class FeedbackCfgQueryBean extends FeedbackCfgCoreQueryBean {

}
