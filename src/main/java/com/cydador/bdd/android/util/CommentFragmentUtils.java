/*
 * Factory methods that build the same generated fragment class through its builder. Each variant
 * sets a different set of flags and supplies either wall data or CommentArgs. The flags set here
 * are the only difference between the variants.
 */
package com.cydador.bdd.android.util;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.cydador.bdd.android.ui.BDDCustom851MFragment_;
import com.ralvovo.ama.data.CommentArgs;

public class CommentFragmentUtils
{
    /**
     * Uses wall data as the source instead of CommentArgs.
     */
    public static Fragment getCommentFragment(WallActivityIntf eboData, boolean isFromComment) {
        return BDDCustom851MFragment_.builder()
                .isFromComment(isFromComment)
                .eboData(eboData)
                .build();
    }

    public static Fragment getCommentFragment(CommentArgs args, boolean isFromComment) {
        return BDDCustom851MFragment_.builder()
                .isFromComment(isFromComment)
                .commentArgs(args)
                .build();
    }

    /**
     * Marks the fragment with fromReq and lets the caller force display from the comment data.
     */
    public static Fragment getReqCommentFragment(CommentArgs args, boolean forceDisplayByCommentData) {
        return BDDCustom851MFragment_.builder()
                .fromReq(true)
                .forceDisplayByCommentData(forceDisplayByCommentData)
                .commentArgs(args)
                .build();
    }

    /**
     * Marks the fragment with isFromFeedback, plus a flag for feedback whose status is closed.
     */
    public static Fragment getFeedBackCommentFragment(CommentArgs args, boolean fromFeedbackWithClosedStatus) {
        return BDDCustom851MFragment_.builder()
                .isFromFeedback(true)
                .isFromFeedbackWithClosedStatus(fromFeedbackWithClosedStatus)
                .commentArgs(args)
                .build();
    }
}
