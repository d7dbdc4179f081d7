/*
 * Concrete, instantiable form of EmpAccountOidForTeamCoreData with no added members.
 */
package com.belvalia.hrs.android.data;

public class EmpAccountOidForTeamData extends EmpAccountOidForTeamCoreData {}
