/*
 * Declares no members, so implementing it only marks a type and adds no methods.
 */
package com.solrotor.abs.android.data;

public interface AbsCallErrorMapping
{
}
