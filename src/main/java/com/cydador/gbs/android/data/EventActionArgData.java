/*
 * Concrete subclass of EventActionArgCoreData that adds no members of its own.
 */
package com.cydador.gbs.android.data;

public class EventActionArgData extends EventActionArgCoreData {}
