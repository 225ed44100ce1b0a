package cz.zalbenix.wicketspring;

import javax.servlet.annotation.WebFilter;
import javax.servlet.annotation.WebInitParam;

import org.apache.wicket.protocol.ws.javax.JavaxWebSocketFilter;

/**
 * Filter for handling the WebSocket requests, drop-in replacement for default WicketFilter.
 *
 */
@WebFilter(
		value = {"/*"},
		initParams = @WebInitParam(name = "applicationClassName", value = "cz.zalbenix.wicketspring.WicketApplication")
)
public class WicketAppFilter extends JavaxWebSocketFilter {
}
