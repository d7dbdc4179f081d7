/*
 * Concrete statistics row using LveStatisticCoreData's fields and methods unchanged.
 */
package com.belvalia.lvs.android.data;

public class LveStatisticData extends LveStatisticCoreData {}
