/*
 * Concrete Attendee entity that adds nothing to AttendeeCoreEbo. It is the element type of
 * PostCoreEbo.attendeeList.
 */
package com.cydador.nts.android.data;

public class AttendeeEbo
    extends AttendeeCoreEbo
{
}
