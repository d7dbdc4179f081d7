/*
 * The two kinds of child page a field can be marked with through CgField.setChildPageType.
 */
package com.belvalia.codegen.meta;

public enum ChildPageType {
    Containee,
    Relation
    ;
}
