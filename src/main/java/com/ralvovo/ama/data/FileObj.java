/*
 * Declares a serializable type with a fixed serialVersionUID and no fields.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class FileObj implements Serializable {

	private static final long serialVersionUID = -5206294055326515555L;
}
