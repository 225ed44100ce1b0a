package cz.zalbenix.wicketspring;

import cz.zalbenix.wicketspring.security.SecurityConfiguration;
import cz.zalbenix.wicketspring.ws.api.QuestionApiController;

import javax.servlet.ServletContext;

import org.springframework.security.web.context.AbstractSecurityWebApplicationInitializer;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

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
		super(SecurityConfiguration.class, SpringRestConfiguration.class);
	}

	/**
	 * Serves the REST API on /api/*, behind the security filter chain; the root context is the
	 * parent of the servlet's own.
	 */
	@Override
	protected void afterSpringSecurityFilterChain(ServletContext servletContext) {
		AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
		context.register(QuestionApiController.class);
		servletContext.addServlet("api", new DispatcherServlet(context)).addMapping("/api/*");
	}

}
