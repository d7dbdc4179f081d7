/*
 * Concrete subclass of EventCommentCoreQueryBean that adds no members of its own.
 */
package com.cydador.gbs.android.data;

public class EventCommentQueryBean extends EventCommentCoreQueryBean {}
