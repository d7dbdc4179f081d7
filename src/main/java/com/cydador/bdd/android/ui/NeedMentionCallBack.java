/*
 * Declares one callback that hands a CommentData to its implementer; no behavior is defined here.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdc.android.data.CommentData;

public interface NeedMentionCallBack {
    public void setMentionToTextView(CommentData commentData);
}
