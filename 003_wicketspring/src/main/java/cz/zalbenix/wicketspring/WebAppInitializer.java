package cz.zalbenix.wicketspring;

import cz.zalbenix.wicketspring.security.SecurityConfiguration;
import cz.zalbenix.wicketspring.ws.RestConfiguration;

import org.springframework.security.web.context.AbstractSecurityWebApplicationInitializer;

/**
 * Registers the springSecurityFilterChain; the superclass does the heavy lifting.
 *
 */
public class WebAppInitializer extends AbstractSecurityWebApplicationInitializer {

	/**
	 * Registers the security and REST configuration classes with the root application context.
	 *
	 */
	public WebAppInitializer() {
		// Given these classes, the superclass also builds the root Spring context from them,
		// besides registering the security filter chain.
		super(SecurityConfiguration.class, RestConfiguration.class);
	}

}
