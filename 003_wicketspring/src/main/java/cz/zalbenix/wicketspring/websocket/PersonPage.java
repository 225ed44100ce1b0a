/*
 * Greeting page that adds two PersonPanel instances, passing "42" and "12" with distinct component
 * ids.
 */
package cz.zalbenix.wicketspring.websocket;

import cz.zalbenix.wicketspring.PersonPanel;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;
import org.springframework.security.core.context.SecurityContextHolder;

public class PersonPage extends WebPage {

	public PersonPage() {
		// The principal is read and then discarded. If no authentication is present, this throws
		// NullPointerException before anything is added.
		SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		
		add(new Label("helloLabel", "Hello, Wicket & Spring!"));
		add(new PersonPanel("personPanel42", "42"));
		add(new PersonPanel("personPanel12", "12"));

	}
	
}
