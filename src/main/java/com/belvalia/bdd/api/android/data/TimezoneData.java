/*
 * Empty concrete TimezoneCoreData. It has only the implicit no-argument constructor, not the copy
 * constructor.
 */
package com.belvalia.bdd.api.android.data;

public class TimezoneData extends TimezoneCoreData {
}
