package com.belvalia.bdd.api.android.data;

/**
 *   Tool Query Bean class. Contains only core (superclass) data.
 */
public class ToolQueryBean extends ToolCoreQueryBean {
}
