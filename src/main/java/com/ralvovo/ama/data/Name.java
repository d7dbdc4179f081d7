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
}
