/*
 * Concrete JobType row class; all fields and toString come from JobTypeCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class JobTypeEbo extends JobTypeCoreEbo {
}
