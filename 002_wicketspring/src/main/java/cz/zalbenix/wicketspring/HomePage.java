/*
 * Builds a Wicket page with a greeting label and two PersonPanel components, and logs at debug
 * level the payload of each Wicket event that reaches the page.
 */
package cz.zalbenix.wicketspring;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.wicket.event.IEvent;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;

public class HomePage extends WebPage {

    private static final Logger logger = LogManager.getLogger(HomePage.class);

	public HomePage()
	{        
        // Add the simplest type of label
        add(new Label("helloLabel", "Hello, Wicket & Spring!"));
        // Each panel needs its own component id, matching an element in the page markup.
        add(new PersonPanel("personPanel42", "42"));
        add(new PersonPanel("personPanel12", "12"));
	
    }
    

    @Override
    public void onEvent (IEvent<?> event ) {
        logger.debug("Page received an Event: {}", event.getPayload());
    }

}
