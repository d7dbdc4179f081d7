package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * A person's name in two parts.
 */
public class Name implements Serializable {

	private static final long serialVersionUID = 1L;

	private String firstName;
	private String lastName;

	public Name() {
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * The name as shown: its first and last names, those that are set, joined by a space; an
	 * empty string when neither is.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String part : new String[] {firstName, lastName}) {
			if (part != null && part.trim().length() > 0) {
				sb.append(sb.length() > 0 ? " " : "").append(part.trim());
			}
		}
		return sb.toString();
	}
}
