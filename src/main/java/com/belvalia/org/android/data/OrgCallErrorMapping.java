/*
 * Empty marker interface with no members, declared in the data package.
 */
package com.belvalia.org.android.data;

public interface OrgCallErrorMapping {
}
