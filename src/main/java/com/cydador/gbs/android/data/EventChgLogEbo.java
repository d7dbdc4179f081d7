/*
 * Concrete subclass of EventChgLogCoreEbo that adds no members of its own.
 */
package com.cydador.gbs.android.data;

public class EventChgLogEbo extends EventChgLogCoreEbo {}
