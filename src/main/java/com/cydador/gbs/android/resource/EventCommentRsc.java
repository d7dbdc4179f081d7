/*
 * Concrete comment resource that adds nothing beyond EventCommentCoreRsc's constructor.
 */
package com.cydador.gbs.android.resource;

public class EventCommentRsc extends EventCommentCoreRsc {
    public EventCommentRsc(android.content.Context context) {
        super(context);
    }
}
