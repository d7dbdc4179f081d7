/*
 * Concrete Attendee query bean that adds nothing and makes the protected base constructor
 * reachable through its public default constructor.
 */
package com.cydador.nts.android.data;

public class AttendeeQueryBean
    extends AttendeeCoreQueryBean
{
}
