/*
 * An empty serializable type with no fields or methods of its own.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class SkyWebInfo implements Serializable {

}
