/*
 * Concrete, empty subclass that gives access to ActHiActInstCoreQueryBean's protected constructor.
 */
package com.belvalia.bpm.android.data;

public class ActHiActInstQueryBean extends ActHiActInstCoreQueryBean {

}
