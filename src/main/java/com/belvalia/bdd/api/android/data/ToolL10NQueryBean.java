package com.belvalia.bdd.api.android.data;

/**
 *   ToolL10N Query Bean class. Contains only core (superclass) data.
 */
public class ToolL10NQueryBean extends ToolL10NCoreQueryBean {
}
