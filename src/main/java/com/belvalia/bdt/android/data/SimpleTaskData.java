/*
 * Concrete, instantiable form of SimpleTaskCoreData that adds no fields or behaviour.
 */
package com.belvalia.bdt.android.data;

public class SimpleTaskData extends SimpleTaskCoreData {}
