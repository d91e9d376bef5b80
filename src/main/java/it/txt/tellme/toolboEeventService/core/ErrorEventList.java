/*
 * Restlet resource whose GET answers the error events recorded so far as a JSON array, oldest
 * first. TestCep appends to the list, which lives for the life of the server.
 */
package it.txt.tellme.toolboEeventService.core;

import org.json.JSONArray;
import org.restlet.data.MediaType;
import org.restlet.ext.json.JsonRepresentation;
import org.restlet.representation.Representation;
import org.restlet.representation.Variant;
import org.restlet.resource.ResourceException;
import org.restlet.resource.ServerResource;

public class ErrorEventList extends ServerResource {

	static final JSONArray EVENTS = new JSONArray();

	@Override
	protected void doInit() throws ResourceException {
		this.getVariants().add(new Variant(MediaType.APPLICATION_JSON));
	}

	@Override
	protected Representation get(Variant variant) throws ResourceException {
		synchronized (EVENTS) {
			return new JsonRepresentation(EVENTS.toString());
		}
	}

}
