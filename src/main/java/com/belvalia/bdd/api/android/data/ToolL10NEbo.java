package com.belvalia.bdd.api.android.data;

/**
 *  ToolL10N EBO class. Contains core (superclass) data and application specific data.
 */
public class ToolL10NEbo extends ToolL10NCoreEbo  {
}
