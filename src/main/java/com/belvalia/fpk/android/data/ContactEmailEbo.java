/*
 * Concrete email entry record with no additions to ContactEmailCoreEbo.
 */
package com.belvalia.fpk.android.data;

public class ContactEmailEbo extends ContactEmailCoreEbo {}
