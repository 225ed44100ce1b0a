/*
 * Wicket application that is also a Spring bean; it starts at HomePage and injects Spring beans
 * into the @SpringBean fields of each component it creates.
 */
package cz.zalbenix.wicketspring;

import org.apache.wicket.Page;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.spring.injection.annot.SpringComponentInjector;
import org.springframework.stereotype.Component;

@Component
public class WicketApplication extends WebApplication {

  @Override
  public Class<? extends Page> getHomePage() {
    return HomePage.class;
  }

  @Override
  protected void init() {
    super.init();
    // The injector finds the Spring context through the servlet context, so the root context must
    // be stored there before init runs.
    getComponentInstantiationListeners().add(new SpringComponentInjector(this));
  }

}
