/*
 * Concrete BranchOfficeCoreEbo that adds no members.
 */
package com.belvalia.hrs.android.data;

public class BranchOfficeEbo extends BranchOfficeCoreEbo
{
}
