/*
 * Concrete subclass of EventCategoryMapCoreEbo that adds no members of its own.
 */
package com.cydador.gbs.android.data;

public class EventCategoryMapEbo extends EventCategoryMapCoreEbo {}
