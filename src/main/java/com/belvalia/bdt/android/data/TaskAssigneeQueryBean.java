/*
 * Concrete TaskAssigneeCoreQueryBean with a public no-arg constructor; it adds nothing else.
 */
package com.belvalia.bdt.android.data;

@SuppressWarnings("serial")
public class TaskAssigneeQueryBean extends TaskAssigneeCoreQueryBean {
}
