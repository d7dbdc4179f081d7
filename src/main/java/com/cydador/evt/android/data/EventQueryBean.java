/*
 * Concrete query bean adding nothing to EventCoreQueryBean; EventInviteeCoreQueryBean nests one as
 * eventSqb.
 */
package com.cydador.evt.android.data;

public class EventQueryBean extends EventCoreQueryBean {}
