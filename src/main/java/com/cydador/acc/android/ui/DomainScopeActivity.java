/*
 * Contract for an activity to report its did value.
 */
package com.cydador.acc.android.ui;

public interface DomainScopeActivity
{
    String getDid();
}
