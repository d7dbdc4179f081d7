package com.belvalia.bdd.api.android.data;

/**
 * Bdd: Team
 */
public class TeamEbo extends TeamCoreEbo {

}
