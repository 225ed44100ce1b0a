/*
 * Builds the start page from a fixed greeting label and two person panels with different ids and
 * values, and logs each event payload the page receives at debug level.
 */
package cz.zalbenix.wicketspring;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.wicket.event.IEvent;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;

public class HomePage extends WebPage {
  private static final Logger logger = LogManager.getLogger(HomePage.class);

  public HomePage() {
    add(new Label("helloLabel", "Hello, Wicket & Spring!"));
    // Component ids must match wicket:id entries in the page markup.
    add(new PersonPanel("personPanel42", "42"));
    add(new PersonPanel("personPanel12", "12"));
  }

  @Override
  public void onEvent(IEvent<?> event) {
    logger.debug("Page received an Event: {}", event.getPayload());
  }

}
