/*
 * Adds nothing to AbsCoreDataPoint; its own shared instance comes from AbsDataPoint_.
 */
package com.solrotor.abs.android;

import org.androidannotations.annotations.EBean;

@EBean
public class AbsDataPoint extends AbsCoreDataPoint {
    
}
