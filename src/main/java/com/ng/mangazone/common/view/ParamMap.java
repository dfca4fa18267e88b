/*
 * Creates its string-to-string parameter map on the first getParams call and returns that same map
 * on every later call.
 */
package com.ng.mangazone.common.view;

import java.util.HashMap;

public class ParamMap {
	private HashMap<String, String> params;

	public HashMap<String, String> getParams() {
		if (params == null)
			params = new HashMap<String, String>();
		return params;
	}

}
