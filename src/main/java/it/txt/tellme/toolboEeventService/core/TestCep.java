/*
 * Restlet resource for the NGSI10 calls of the complex event processor. A POST is handled as in
 * ExecutionManagerProxy, and each object of the body's contextElements array is recorded unchanged
 * as an error event in ErrorEventList; a body without that array records nothing.
 */
package it.txt.tellme.toolboEeventService.core;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestCep extends ExecutionManagerProxy {

	@Override
	protected void record(JSONObject body) {
		JSONArray elements = body.optJSONArray("contextElements");
		if (elements == null) {
			return;
		}
		synchronized (ErrorEventList.EVENTS) {
			for (int i = 0; i < elements.length(); i++) {
				ErrorEventList.EVENTS.put(elements.getJSONObject(i));
			}
		}
	}

}
