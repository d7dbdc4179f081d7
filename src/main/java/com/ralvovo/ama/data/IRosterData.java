/*
 * Describes a roster member by name, gender, email and phone numbers, team, title, department,
 * employee ids and display fields. Through the interfaces it extends, members are also comparable,
 * searchable and displayable.
 */
package com.ralvovo.ama.data;

public interface IRosterData extends Comparable<IRosterData>, Searchable, IMemberDisplayData {

	public String getName();

	public Integer getGenderValue();

	public Email getWorkEmail();

	public Phone getPersonalPhone();

	public Phone getMobilePhone();

	public Phone getWorkPhone();

	public String getWorkPhoneExt();

	public int getTenantUserTypeValue();

	public String getTeam();

	public String getTitle();

	public String getDepartment();

	public String getEmpId();

	public Integer getEmpOid();

	public String getUid();

	public String getUserPhotoUrl();

	public String getUserDispName();

	public String getUserTeamName();
}
