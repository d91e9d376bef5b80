/*
 * Restlet resource for toolbox events. A POST is handled as in ExecutionManagerProxy and appends the
 * posted JSON object to an in-memory list kept for the life of the server; a GET answers that list
 * as a JSON array, oldest first. Subclasses hand in their own list.
 */
package it.txt.tellme.toolboEeventService.core;

import org.json.JSONArray;
import org.json.JSONObject;
import org.restlet.ext.json.JsonRepresentation;
import org.restlet.representation.Representation;
import org.restlet.representation.Variant;
import org.restlet.resource.ResourceException;

public class ToolBoxGetPostEvent extends ExecutionManagerProxy {

	private static final JSONArray EVENTS = new JSONArray();

	private final JSONArray events;

	public ToolBoxGetPostEvent() {
		this(EVENTS);
	}

	protected ToolBoxGetPostEvent(JSONArray events) {
		this.events = events;
	}

	@Override
	protected void record(JSONObject body) {
		synchronized (events) {
			events.put(body);
		}
	}

	@Override
	protected Representation get(Variant variant) throws ResourceException {
		synchronized (events) {
			return new JsonRepresentation(events.toString());
		}
	}

}
