package com.belvalia.bdd.api.android.data;

/**
 * For resource DomainPlan.
 * 
 * 
 */
public class DomainPlanData extends DomainPlanCoreData {
}
