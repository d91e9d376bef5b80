/*
 * Restlet resource whose GET answers a JSON object that maps each type of the recorded error events
 * to how many of them carry it.
 */
package it.txt.tellme.toolboEeventService.core;

import org.json.JSONObject;
import org.restlet.ext.json.JsonRepresentation;
import org.restlet.representation.Representation;
import org.restlet.representation.Variant;
import org.restlet.resource.ResourceException;

public class AggregateErrorEventList extends ErrorEventList {

	@Override
	protected Representation get(Variant variant) throws ResourceException {
		JSONObject counts = new JSONObject();
		synchronized (EVENTS) {
			for (int i = 0; i < EVENTS.length(); i++) {
				counts.increment(EVENTS.getJSONObject(i).optString("type"));
			}
		}
		return new JsonRepresentation(counts.toString());
	}

}
