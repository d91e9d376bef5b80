/*
 * Runs a standalone Restlet HTTP server on port 8182 whose router sends each request path to a
 * fresh instance of the attached resource class. main builds the component and attaches this
 * application, and createInboundRoot supplies the routing table. A static helper copies entries of
 * a properties file into JVM system properties.
 */
package it.txt.tellme.toolboEeventService.core;

import freemarker.template.Configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import org.restlet.Application;
import org.restlet.Component;
import org.restlet.Restlet;
import org.restlet.data.Protocol;
import org.restlet.routing.Router;

public class ToolBoxEventServiceApplication extends Application {

/**
 * Connectors are added before start(), which opens the port; the application on the default host
 * then receives the requests.
 */
public static void main(String[] args) throws Exception {

        // Create a new Component.
        Component component = new Component();

        // Add a new HTTP server listening on port 8182.
		component.getServers().add(Protocol.HTTP, 8182);

        // Add a client protocol
        component.getClients().add(Protocol.CLAP);
        
        // Attach the application.
        component.getDefaultHost().attach(new ToolBoxEventServiceApplication());
        // Start the component.
        component.start();
    }

    /**
     * Creates a root Restlet that will receive all incoming calls.
     */
    @Override
    public Restlet createInboundRoot() {
        // Create a router Restlet that routes each call to a new instance of the attached resource.
        
    	Router router = new Router(getContext());
        // Defines the routes for the toolbox event resources
        router.attach("/toolBoxEvents", ToolBoxGetPostEvent.class);
        router.attach("/toolBoxStartStopEvents", ToolBoxStartStopEvent.class);
        
        // Defines a route for the NGSI10 resource
        router.attach("/cep/updateContext", TestCep.class);
        // Both CEP paths and the NGSI10 update path map to TestCep, so all three reach the same
        // handling code.
        router.attach("/cep/registerContext", TestCep.class);
        router.attach("/ngsi10/updateContext", TestCep.class);
        
        // Defines a route for the resource error list
        router.attach("/errorEventList", ErrorEventList.class);
        // Defines a route for the resource aggregated error list
        router.attach("/AggregateErrorEventList", AggregateErrorEventList.class);
        
        // endpoint for temperature events
        router.attach("/temperature", TemperatureEvent.class);
        
        // execution manager proxy
        router.attach("/executionManagerProxy", ExecutionManagerProxy.class);
        
        return router;
    	
    }

	/**
	 * Loads the given properties file (creating it if missing) into the system properties.
	 */
	private static void setConfigurationData(String configfile) {
		try {
			File f = new File(configfile);
			// Makes an empty file only when none exists, so load reads zero entries instead of
			// throwing on a first run.
			f.createNewFile();
			Properties pr = new Properties();
			pr.load(new FileInputStream(f));
			Enumeration enumer = pr.keys();
			while (enumer.hasMoreElements()) {
				Object ob = enumer.nextElement();
				// A key overwrites any system property of the same name, e.g. a line port=9000
				// makes System.getProperty("port") return 9000.
				System.setProperty(ob.toString(),
						pr.getProperty(ob.toString()));
			}
        } catch (IOException e) {
            // No property is changed when the failure comes from creating or loading the file,
            // because copying starts only after load returns.
            System.out.println(e.toString());
        }
	}


    /**
     * FreeMarker configuration.
     */
    private Configuration configuration;

}
