/*
 * Concrete subclass of EventCheckArgCoreData that adds no members of its own.
 */
package com.cydador.gbs.android.data;

public class EventCheckArgData extends EventCheckArgCoreData {}
