/*
 * Renders UserPage for a hand-made SAML credential and checks the labels taken from it. OpenSAML
 * is bootstrapped first, so its builder factory can create the name id, the attribute, its values
 * and an empty assertion. The credential is then wrapped in a testing token and placed in the
 * security context of the test thread before the page starts.
 */
package cz.zalbenix.wicketspring.pages;

import java.util.Collections;

import javax.xml.namespace.QName;

import org.apache.wicket.util.tester.WicketTester;
import org.junit.Test;
import org.opensaml.DefaultBootstrap;
import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Attribute;
import org.opensaml.saml2.core.AttributeValue;
import org.opensaml.saml2.core.NameID;
import org.opensaml.xml.Configuration;
import org.opensaml.xml.schema.XSString;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.saml.SAMLCredential;

public class UserPageTest {

	/**
	 * Looks up the builder registered for the element name and builds that element. The caller's
	 * variable type chooses T, so a wrong name fails with a ClassCastException only at assignment.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T build(QName name) {
		return (T) Configuration.getBuilderFactory().getBuilder(name).buildObject(name);
	}

	private static XSString value(String text) {
		// Attribute values need the xs:string type as well as the AttributeValue element name,
		// which the generic build above cannot supply.
		XSString value = (XSString) Configuration.getBuilderFactory().getBuilder(XSString.TYPE_NAME)
				.buildObject(AttributeValue.DEFAULT_ELEMENT_NAME, XSString.TYPE_NAME);
		value.setValue(text);
		return value;
	}

	@Test
	public void showsTheSamlLogin() throws Exception {
		// Registers OpenSAML's builders; until this runs, the builder factory has none for these
		// names.
		DefaultBootstrap.bootstrap();
		NameID nameID = build(NameID.DEFAULT_ELEMENT_NAME);
		nameID.setValue("saml.jackson@example.com");
		Attribute groups = build(Attribute.DEFAULT_ELEMENT_NAME);
		groups.setName("groups");
		groups.getAttributeValues().add(value("Simple IdP Users"));
		groups.getAttributeValues().add(value("Cloud Users"));
		// The arguments are the name id, the assertion, the remote entity id, the attributes and
		// the local entity id.
		SAMLCredential credential = new SAMLCredential(nameID, build(Assertion.DEFAULT_ELEMENT_NAME),
				"urn:example:idp", Collections.singletonList(groups), "http://localhost:8080/saml/metadata");
		SecurityContextHolder.getContext().setAuthentication(
				new TestingAuthenticationToken("saml.jackson@example.com", credential));

		WicketTester tester = new WicketTester();
		tester.startPage(UserPage.class);
		tester.assertLabel("nameID", "saml.jackson@example.com");
		tester.assertLabel("remoteEntityID", "urn:example:idp");
		tester.assertLabel("attributes:0:attributeName", "groups");
		// Index 1 is the second value added to the groups attribute, so the expected labels follow
		// insertion order.
		tester.assertLabel("attributes:0:attributeValues:1:attributeValue", "Cloud Users");
	}

}
