/*
 * Concrete TaskAssigneeCoreEbo that can be instantiated; it adds no fields or behaviour.
 */
package com.belvalia.bdt.android.data;

@SuppressWarnings("serial")
public class TaskAssigneeEbo extends TaskAssigneeCoreEbo {
}
