/*
 * Maps a WebSocket-capable Wicket filter to every path; the Spring factory takes the Wicket
 * application from the Spring context.
 */
package cz.zalbenix.wicketspring;

import javax.servlet.annotation.WebFilter;
import javax.servlet.annotation.WebInitParam;

import org.apache.wicket.protocol.ws.javax.JavaxWebSocketFilter;

@WebFilter(value = "/*", initParams = @WebInitParam(name = "applicationFactoryClassName", value = "org.apache.wicket.spring.SpringWebApplicationFactory"))
public class WicketAppFilter extends JavaxWebSocketFilter {

}
