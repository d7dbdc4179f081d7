/*
 * Concrete team record; all fields and toString come from TeamCoreEbo.
 */
package com.belvalia.org.android.data;

public class TeamEbo extends TeamCoreEbo {

}
