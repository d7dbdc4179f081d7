/*
 * Declares a serializable type with a fixed serialVersionUID and no fields.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class FileInfoMap implements Serializable {

	private static final long serialVersionUID = 1L;

}
