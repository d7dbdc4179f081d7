/*
 * Concrete subclass of FeedbackCfgCoreEbo that adds no members of its own.
 */
package com.belvalia.bdc.android.data;

public class FeedbackCfgEbo extends FeedbackCfgCoreEbo {

}
