/*
 * Concrete subclass of EventChgLogCoreQueryBean that adds no members of its own.
 */
package com.cydador.gbs.android.data;

public class EventChgLogQueryBean extends EventChgLogCoreQueryBean {}
