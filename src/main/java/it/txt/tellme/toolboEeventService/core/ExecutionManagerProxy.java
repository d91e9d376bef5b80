/*
 * Restlet resource that reads a posted body, prints it to standard output and answers with a fixed
 * JSON object whose message is ok. The body must parse as a JSON object, otherwise the stack trace
 * is printed and 400 is answered. Subclasses keep the parsed body by overriding record.
 */
package it.txt.tellme.toolboEeventService.core;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.restlet.data.MediaType;
import org.restlet.data.Status;
import org.restlet.ext.json.JsonRepresentation;
import org.restlet.representation.Representation;
import org.restlet.representation.Variant;
import org.restlet.resource.ResourceException;
import org.restlet.resource.ServerResource;

public class ExecutionManagerProxy extends ServerResource {

	@Override
	protected void doInit() throws ResourceException {

		// Offers JSON as a response variant, so Restlet negotiates it and passes it to post.
		this.getVariants().add(new Variant(MediaType.APPLICATION_JSON));
	}
	
	@Override
	protected Representation post(Representation entity, Variant variant) throws ResourceException {

		// Stays null when reading or parsing the body throws, so the caller then receives a 400.
		JsonRepresentation resultRepresentation =null;
		try{
			String values = entity.getText();
			System.out.println(values);
			
			// rejects bodies that are not valid JSON before anything is recorded
			JSONObject body = new JSONObject(values);
			record(body);
			
			JsonObject msgResult = new JsonObject();

			msgResult.addProperty("message", "ok");

			resultRepresentation = new JsonRepresentation(msgResult.toString());
			
		} catch (Exception e) {
			e.printStackTrace();
			setStatus(Status.CLIENT_ERROR_BAD_REQUEST);
		}
			
		return resultRepresentation;
	}

	/**
	 * Called with each posted body that parses; this resource keeps nothing.
	 */
	protected void record(JSONObject body) {
	}
	
}
