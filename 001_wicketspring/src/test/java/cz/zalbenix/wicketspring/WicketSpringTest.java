/*
 * Tests both sides of the shared Spring context. One test stores a name through a Wicket page and
 * checks that it is pushed over a simulated WebSocket; the other calls the REST controller through
 * MockMvc. The context comes from SpringRestConfiguration, and the Wicket application and cache
 * are taken from it, so the test reads the same cache the panels write to.
 */
package cz.zalbenix.wicketspring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.apache.logging.log4j.LogManager;
import org.apache.wicket.protocol.http.mock.MockServletContext;
import org.apache.wicket.protocol.ws.util.tester.WebSocketTester;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration(classes = SpringRestConfiguration.class)
public class WicketSpringTest {

  @Autowired
  private WebApplicationContext context;

  @Autowired
  private WicketApplication application;

  @Autowired
  private ObservableCache cache;

  private String pushed;

  @Test
  public void changedNameIsStoredAndPushed() {
    MockServletContext servletContext = new MockServletContext(application, null);
    // SpringComponentInjector looks up the Spring context under this attribute; without it the
    // injector cannot be created and the tester fails to start.
    servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context);
    WicketTester tester = new WicketTester(application, servletContext);
    tester.startPage(HomePage.class);
    tester.assertLabel("helloLabel", "Hello, Wicket &amp; Spring!");
    tester.assertLabel("personPanel12:personId", "12");
    // Creating the tester opens a connection for the last rendered page, which runs onConnect in
    // each panel's WebSocket behavior. Each outgoing push is kept in pushed.
    new WebSocketTester(tester, tester.getLastRenderedPage()) {
      @Override
      protected void onOutMessage(String message) {
        pushed = message;
      }
    };
    tester.getRequest().getPostParameters().setParameterValue("personPanel42:name", "Arthur");
    // The change event stores the posted value through the field's model, the cache notifies its
    // observers, and the panel for person 42 pushes its re-rendered field.
    tester.executeAjaxEvent("personPanel42:name", "change");
    assertEquals("Arthur", cache.get("42"));
    // The pushed markup is the re-rendered input, so it carries the new value attribute; on
    // failure the message itself is printed.
    assertTrue(pushed, pushed.contains("value=\"Arthur\""));
    // Holds only where the logging configuration enables debug for the HomePage logger.
    assertTrue(LogManager.getLogger(HomePage.class).isDebugEnabled());
  }

  @Test
  public void answersTheQuestion() throws Exception {
    // MockMvc dispatches straight into the context without the /api servlet mapping, so the path
    // carries no prefix.
    MockMvcBuilders.webAppContextSetup(context).build().perform(get("/question"))
        .andExpect(status().isOk())
        .andExpect(content().string("{\"answer\":42}"));
  }

}
