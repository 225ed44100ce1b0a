package cz.zalbenix.wicketspring;

import javax.servlet.ServletContext;

import org.springframework.web.WebApplicationInitializer;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * Starts the Spring context and serves the REST API on /api/* from the same context.
 */
public class WebAppInitializer implements WebApplicationInitializer {

  @Override
  public void onStartup(ServletContext servletContext) {
    AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
    context.register(SpringRestConfiguration.class);
    // The listener refreshes the context when the servlet context starts, so it is active before
    // the servlet handles its first request.
    servletContext.addListener(new ContextLoaderListener(context));
    servletContext.addServlet("api", new DispatcherServlet(context)).addMapping("/api/*");
  }

}
