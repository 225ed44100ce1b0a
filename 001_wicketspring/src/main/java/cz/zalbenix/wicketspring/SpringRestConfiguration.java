/*
 * Spring configuration that scans the cz.zalbenix.wicketspring package for components and defines
 * two beans: an annotation handler adapter that converts request and response bodies as JSON
 * through Jackson, and a shared ObservableCache.
 */
package cz.zalbenix.wicketspring;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.servlet.mvc.annotation.AnnotationMethodHandlerAdapter;

@Configuration
@ComponentScan(value = "cz.zalbenix.wicketspring")
public class SpringRestConfiguration
{
	@Bean
	public AnnotationMethodHandlerAdapter annotationMethodHandlerAdapter()
	{
		AnnotationMethodHandlerAdapter adapter = new AnnotationMethodHandlerAdapter();

		HttpMessageConverter<?>[] converters = { new MappingJackson2HttpMessageConverter() };
		// Setting this array replaces the adapter's default converters, so Jackson JSON is the
		// only body format it handles.
		adapter.setMessageConverters(converters);

		return adapter;
	}
	
  @Bean
  public ObservableCache observableCache() {
    return new ObservableCache();
  }

}
