package com.belvalia.bdd.api.android.data;

/**
 * Dashboard ebo
 * 
 */
public class DashboardData extends DashboardCoreData {

}
