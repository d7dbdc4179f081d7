/*
 * Concrete BranchOfficeCoreQueryBean that adds no members.
 */
package com.belvalia.hrs.android.data;

public class BranchOfficeQueryBean
	extends BranchOfficeCoreQueryBean
{
}
