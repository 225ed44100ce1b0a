/*
 * Loads only SecurityConfiguration and checks that an unauthenticated GET is redirected to the
 * identity provider's SSO endpoint with a SAML request in the query string.
 */
package cz.zalbenix.wicketspring.security;

import static org.hamcrest.CoreMatchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import javax.servlet.Filter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Needs the identity provider of stubs/saml-idp running.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration(classes = SecurityConfiguration.class)
public class SecurityConfigurationTest {

	@Autowired
	private WebApplicationContext context;

	@Autowired
	private Filter springSecurityFilterChain;

	@Test
	public void requestWithoutLoginGoesToTheIdentityProvider() throws Exception {
		// With no login, the chain hands the request to the SAML entry point, which answers 302.
		// The Location is the provider's SSO address from its metadata, carrying the
		// redirect-encoded request.
		MockMvcBuilders.webAppContextSetup(context).addFilters(springSecurityFilterChain).build()
				.perform(get("/"))
				.andExpect(status().isFound())
				.andExpect(header().string("Location", startsWith("http://localhost:7000/saml/sso?SAMLRequest=")));
	}

}
