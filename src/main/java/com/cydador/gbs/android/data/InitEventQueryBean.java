/*
 * Concrete InitEvent query; its default constructor presets orderBy empty and ascendant true.
 */
package com.cydador.gbs.android.data;

public class InitEventQueryBean extends InitEventCoreQueryBean{
}
