/*
 * Shows the current Spring Security login as read from the security context. The name, principal,
 * SAML name ID and remote entity ID each become a label. A nested list then shows each SAML
 * attribute name with one row per string value.
 */
package cz.zalbenix.wicketspring.pages;

import java.util.Arrays;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.opensaml.saml2.core.Attribute;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.saml.SAMLCredential;

public class UserPage extends WebPage {

	public UserPage() {
		
		
		SecurityContext secCtx = SecurityContextHolder.getContext();
		Authentication auth = secCtx.getAuthentication();
		// The cast requires the credentials to be a SAMLCredential, and any other type throws
		// ClassCastException here. A missing authentication fails one line earlier with
		// NullPointerException.
		SAMLCredential credential = (SAMLCredential)auth.getCredentials();
		
		add(new Label("name", auth.getName()));
		add(new Label("principal", auth.getPrincipal().toString()));
		add(new Label("nameID", credential.getNameID().getValue()));
		add(new Label("remoteEntityID", credential.getRemoteEntityID()));
		
		add(new ListView<Attribute>("attributes", credential.getAttributes()) {
			@Override
			protected void populateItem(ListItem<Attribute> item) {
				
				String attrName = item.getModelObject().getName();
				// The values are looked up by name on the credential captured from the
				// constructor. For example, an attribute with three values produces three inner
				// rows.
				String[] attrValues = credential.getAttributeAsStringArray(attrName);
				
				item.add(new Label("attributeName", attrName));
				item.add(new ListView<String>
				("attributeValues", Arrays.asList(attrValues)) {
					@Override
					protected void populateItem(ListItem<String> item) {
						// This item is the inner row, which shadows the outer one, and its model
						// holds a single value string.
						item.add(new Label("attributeValue", item.getModel()));
					}
				});
			}
		});		
		
	}

}
