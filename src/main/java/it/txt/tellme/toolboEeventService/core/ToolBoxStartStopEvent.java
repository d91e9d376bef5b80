/*
 * Restlet resource for toolbox start and stop events: behaves as ToolBoxGetPostEvent, with a list
 * of its own.
 */
package it.txt.tellme.toolboEeventService.core;

import org.json.JSONArray;

public class ToolBoxStartStopEvent extends ToolBoxGetPostEvent {

	private static final JSONArray EVENTS = new JSONArray();

	public ToolBoxStartStopEvent() {
		super(EVENTS);
	}

}
