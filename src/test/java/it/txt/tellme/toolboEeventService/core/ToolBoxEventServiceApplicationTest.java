/*
 * Starts the server as main does and calls each attached path over HTTP.
 */
package it.txt.tellme.toolboEeventService.core;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

public class ToolBoxEventServiceApplicationTest {

	/**
	 * Compared as an exact string against each POST reply, so any change in key order or spacing
	 * in the server's answer fails the test.
	 */
	private static final String OK = "{\"message\":\"ok\"}";

	private static final HttpClient CLIENT = HttpClient.newHttpClient();

	/**
	 * The server is started once for the whole class, and its event lists outlive each test, so
	 * every test counts entries before acting and asserts only the difference.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		ToolBoxEventServiceApplication.main(new String[0]);
	}

	/**
	 * A null body leaves the builder at its default GET; any other body is sent as a POST to
	 * localhost port 8182.
	 */
	private static HttpResponse<String> call(String path, String body) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:8182" + path));
		if (body != null) {
			request.POST(HttpRequest.BodyPublishers.ofString(body));
		}
		return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	private static JSONArray list(String path) throws Exception {
		return new JSONArray(call(path, null).body());
	}

	/**
	 * Capturing the length first makes the new entries land at indexes before and before+1; with 3
	 * stored events, n=1 must sit at index 3 and n=2 at index 4.
	 */
	private static void assertPostedTwoThenListed(String path) throws Exception {
		int before = list(path).length();
		assertEquals(OK, call(path, "{\"n\":1}").body());
		assertEquals(OK, call(path, "{\"n\":2}").body());
		JSONArray events = list(path);
		assertEquals(before + 2, events.length());
		assertEquals(1, events.getJSONObject(before).getInt("n"));
		assertEquals(2, events.getJSONObject(before + 1).getInt("n"));
	}

	@Test
	public void toolBoxEventsAreListedOldestFirst() throws Exception {
		assertPostedTwoThenListed("/toolBoxEvents");
	}

	@Test
	public void startStopEventsAreListedOldestFirst() throws Exception {
		assertPostedTwoThenListed("/toolBoxStartStopEvents");
	}

	@Test
	public void temperatureEventsKeepTheirOwnList() throws Exception {
		// An unchanged /toolBoxEvents length after posting to /temperature shows the two resources
		// append to separate lists.
		int toolBoxEvents = list("/toolBoxEvents").length();
		assertPostedTwoThenListed("/temperature");
		assertEquals(toolBoxEvents, list("/toolBoxEvents").length());
	}

	@Test
	public void brokenBodyStoresNothing() throws Exception {
		int before = list("/toolBoxEvents").length();
		// A malformed body must get status 400 and leave the list length as it was.
		assertEquals(400, call("/toolBoxEvents", "{broken").statusCode());
		assertEquals(before, list("/toolBoxEvents").length());
	}

	@Test
	public void executionManagerProxyAnswersOk() throws Exception {
		assertEquals(OK, call("/executionManagerProxy", "{\"command\":\"start\"}").body());
	}

	@Test
	public void updateContextRecordsEachElementAsErrorEvent() throws Exception {
		int before = list("/errorEventList").length();
		// optInt yields 0 for a type not yet seen, so on a fresh server each count is expected to
		// rise from 0 to 1.
		JSONObject counts = new JSONObject(call("/AggregateErrorEventList", null).body());
		assertEquals(OK, call("/cep/updateContext", "{\"contextElements\":"
				+ "[{\"type\":\"TooHot\",\"id\":\"ev1\"},{\"type\":\"Open\"}]}").body());
		JSONArray events = list("/errorEventList");
		assertEquals(before + 2, events.length());
		assertEquals("ev1", events.getJSONObject(before).getString("id"));
		JSONObject aggregate = new JSONObject(call("/AggregateErrorEventList", null).body());
		assertEquals(counts.optInt("TooHot") + 1, aggregate.getInt("TooHot"));
		assertEquals(counts.optInt("Open") + 1, aggregate.getInt("Open"));
	}

	@Test
	public void registerContextRecordsNothing() throws Exception {
		int before = list("/errorEventList").length();
		// This body has no contextElements array, so no error event is recorded.
		assertEquals(OK, call("/cep/registerContext", "{\"duration\":\"P1M\"}").body());
		assertEquals(before, list("/errorEventList").length());
	}

}
