/*
 * Concrete InitEvent record; every field and method comes from InitEventCoreEbo.
 */
package com.cydador.gbs.android.data;

public class InitEventEbo extends InitEventCoreEbo{
}
