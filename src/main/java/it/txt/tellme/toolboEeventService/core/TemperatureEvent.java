/*
 * Restlet resource for temperature events: behaves as ToolBoxGetPostEvent, with a list of its own.
 */
package it.txt.tellme.toolboEeventService.core;

import org.json.JSONArray;

public class TemperatureEvent extends ToolBoxGetPostEvent {

	private static final JSONArray EVENTS = new JSONArray();

	public TemperatureEvent() {
		super(EVENTS);
	}

}
