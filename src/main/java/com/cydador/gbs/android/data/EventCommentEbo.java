/*
 * Concrete subclass of EventCommentCoreEbo that adds no members of its own.
 */
package com.cydador.gbs.android.data;

public class EventCommentEbo extends EventCommentCoreEbo {}
