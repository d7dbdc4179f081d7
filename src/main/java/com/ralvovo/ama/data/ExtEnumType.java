/*
 * Groups ExtEnumApiEbo entries under a fully qualified enum name, indexed twice: by label and by
 * value, with each key mapping to a list.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExtEnumType implements Serializable {

	public String enumFqName;
	public Map<String, List<ExtEnumApiEbo>> byLabelMap;
	public Map<String, List<ExtEnumApiEbo>> byValueMap;
}
