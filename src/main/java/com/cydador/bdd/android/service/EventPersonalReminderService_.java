/*
 * Supplies EventPersonalReminderService objects bound to an Android context. Each getInstance_
 * call builds a new object rather than sharing one, and init_ copies the held context into the
 * inherited context field.
 */
package com.cydador.bdd.android.service;

import android.content.Context;

public final class EventPersonalReminderService_
    extends EventPersonalReminderService
{

    private Context context_;
    private Object rootFragment_;

    private EventPersonalReminderService_(Context context) {
        context_ = context;
        init_();
    }

    private EventPersonalReminderService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static EventPersonalReminderService_ getInstance_(Context context) {
        return new EventPersonalReminderService_(context);
    }

    public static EventPersonalReminderService_ getInstance_(Context context, Object rootFragment) {
        return new EventPersonalReminderService_(context, rootFragment);
    }

    /**
     * Runs from both constructors and from rebind, so the inherited context always matches
     * context_ after any of them.
     */
    private void init_() {
        context = context_;
    }

    /**
     * Replaces the bound context on an existing object, for example when the earlier one is no
     * longer valid.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
