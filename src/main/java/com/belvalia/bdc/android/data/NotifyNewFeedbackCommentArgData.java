/*
 * Serializable argument object holding a single public String feedbackId, null by default. Unlike
 * many argument classes here, it has no batchKeyItems field.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotifyNewFeedbackCommentArgData implements Serializable {
    private static final Logger logger = LoggerFactory.getLogger(NotifyNewFeedbackCommentArgData.class);

    private static final long serialVersionUID = 1L;

    public java.lang.String feedbackId = null;

    @Override
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        try
        {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            // A null feedbackId appears as "feedbackId=null", so an unset value and the literal
            // string "null" print the same.
            buffer.append("feedbackId").append('=').append(feedbackId);
            buffer.append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
