package cz.zalbenix.wicketspring;

import javax.servlet.annotation.WebFilter;
import javax.servlet.annotation.WebInitParam;

import org.apache.wicket.protocol.ws.javax.JavaxWebSocketFilter;

// Apply a filter to an URL pattern
@WebFilter(
        value = "/*",
        initParams = @WebInitParam(
                name = "applicationClassName",
                value = "cz.zalbenix.wicketspring.WicketApplication"))
public class WicketAppFilter extends JavaxWebSocketFilter { 
}
