/*
 * Context-bound resource that only passes its context to ReplyMaybeUserCoreRsc.
 */
package com.cydador.evt.android.resource;

import android.content.Context;

public class ReplyMaybeUserRsc extends ReplyMaybeUserCoreRsc {
    public ReplyMaybeUserRsc(Context ctx) {
        super(ctx);
    }
}
