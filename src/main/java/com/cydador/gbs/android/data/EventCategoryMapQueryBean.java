/*
 * Concrete subclass of EventCategoryMapCoreQueryBean that adds no members of its own.
 */
package com.cydador.gbs.android.data;

public class EventCategoryMapQueryBean extends EventCategoryMapCoreQueryBean {}
