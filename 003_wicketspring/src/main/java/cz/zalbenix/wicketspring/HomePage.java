/*
 * Home page with two links: one opens the page listing the signed-in user's SAML details, the
 * other opens PersonPage.
 */
package cz.zalbenix.wicketspring;

import cz.zalbenix.wicketspring.pages.UserPage;
import cz.zalbenix.wicketspring.websocket.PersonPage;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.link.Link;

public class HomePage extends WebPage {

	public HomePage() {

		// Each link id must match a wicket:id in this page's markup, or rendering fails.
		add(new Link<Void>("userPage") {
			@Override
			public void onClick() {
				setResponsePage(UserPage.class);
			}
		});
		
		add(new Link<Void>("personPage") {
			@Override
			public void onClick() {
				setResponsePage(PersonPage.class);
			}
		});
		
	}

}
