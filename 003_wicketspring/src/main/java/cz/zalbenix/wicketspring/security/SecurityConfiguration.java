/*
 * Configures SAML single sign-on with Spring Security. The imported classes supply bootstrap, the
 * authentication provider, a key manager without keys, logging and context resolution. The bean
 * methods add the profiles, the message bindings, the identity provider's metadata and the
 * filters. configure places the metadata-generating and response-processing filters in the chain,
 * sends unauthenticated requests to the SAML entry point and requires authentication for every
 * request. @EnableWebSecurity makes this a configuration class, so the bean methods called from
 * configure return the same singletons the container holds.
 */
package cz.zalbenix.wicketspring.security;

import java.util.Arrays;
import java.util.Collections;

import org.opensaml.saml2.metadata.provider.HTTPMetadataProvider;
import org.opensaml.xml.parse.BasicParserPool;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.saml.SAMLAuthenticationProvider;
import org.springframework.security.saml.SAMLBootstrap;
import org.springframework.security.saml.SAMLEntryPoint;
import org.springframework.security.saml.SAMLProcessingFilter;
import org.springframework.security.saml.context.SAMLContextProviderImpl;
import org.springframework.security.saml.key.EmptyKeyManager;
import org.springframework.security.saml.log.SAMLDefaultLogger;
import org.springframework.security.saml.metadata.MetadataGenerator;
import org.springframework.security.saml.metadata.MetadataGeneratorFilter;
import org.springframework.security.saml.metadata.MetadataManager;
import org.springframework.security.saml.processor.HTTPPostBinding;
import org.springframework.security.saml.processor.HTTPRedirectDeflateBinding;
import org.springframework.security.saml.processor.SAMLProcessorImpl;
import org.springframework.security.saml.websso.WebSSOProfileConsumerImpl;
import org.springframework.security.saml.websso.WebSSOProfileImpl;
import org.springframework.security.web.csrf.CsrfFilter;

/**
 * SAML single sign-on: every request needs a login at the identity provider whose metadata is
 * read from http://localhost:7000/metadata.
 */
@EnableWebSecurity
@Import({ SAMLBootstrap.class, SAMLAuthenticationProvider.class, EmptyKeyManager.class,
    SAMLDefaultLogger.class, SAMLContextProviderImpl.class })
public class SecurityConfiguration extends WebSecurityConfigurerAdapter {

  // One parser pool for SAML XML, shared by both bindings and the metadata provider.
  private final BasicParserPool parserPool = new BasicParserPool();

  @Bean
  public WebSSOProfileImpl webSSOprofile() {
    // Builds the outgoing authentication request that the entry point sends to the identity
    // provider.
    return new WebSSOProfileImpl();
  }

  // The SAML components look up a response consumer under each of these names; one instance serves
  // both.
  @Bean(name = { "webSSOprofileConsumer", "hokWebSSOprofileConsumer" })
  public WebSSOProfileConsumerImpl webSSOprofileConsumer() {
    return new WebSSOProfileConsumerImpl();
  }

  @Bean
  public SAMLProcessorImpl processor() {
    // Redirect-deflate carries requests in the query string, which produces the SAMLRequest
    // parameter seen in the entry point's redirect. HTTP POST carries the provider's response
    // back.
    return new SAMLProcessorImpl(Arrays.asList(new HTTPRedirectDeflateBinding(parserPool),
        new HTTPPostBinding(parserPool, null)));
  }

  @Bean
  public MetadataManager metadata() throws Exception {
    // Metadata is fetched over HTTP with a 5000 ms request timeout, so the identity provider must
    // be reachable for its entity to be known.
    HTTPMetadataProvider provider = new HTTPMetadataProvider("http://localhost:7000/metadata", 5000);
    provider.setParserPool(parserPool);
    return new MetadataManager(Collections.singletonList(provider));
  }

  @Bean
  public MetadataGenerator metadataGenerator() {
    MetadataGenerator generator = new MetadataGenerator();
    // The EmptyKeyManager holds no key to sign requests with.
    generator.setRequestSigned(false);
    return generator;
  }

  @Bean
  public SAMLEntryPoint samlEntryPoint() {
    return new SAMLEntryPoint();
  }

  @Bean
  public SAMLProcessingFilter samlProcessingFilter() throws Exception {
    SAMLProcessingFilter filter = new SAMLProcessingFilter();
    // The filter turns the posted SAML response into a token and hands it to the adapter's
    // authentication manager.
    filter.setAuthenticationManager(authenticationManager());
    return filter;
  }

  // Both SAML filters sit before CsrfFilter. Any request without an authentication goes to the
  // SAML entry point, which redirects the browser to the identity provider.
  @Override
  protected void configure(HttpSecurity http) throws Exception {
    // Generates this service provider's own metadata from the first request it sees and adds it to
    // the manager set below, so both entities are known when a login starts.
    MetadataGeneratorFilter metadataGeneratorFilter = new MetadataGeneratorFilter(metadataGenerator());
    metadataGeneratorFilter.setManager(metadata());
    // Wicket's Ajax requests carry no CSRF token.
    http.csrf().disable()
        .addFilterBefore(metadataGeneratorFilter, CsrfFilter.class)
        .addFilterBefore(samlProcessingFilter(), CsrfFilter.class)
        .exceptionHandling().authenticationEntryPoint(samlEntryPoint())
        .and().authorizeRequests().anyRequest().authenticated();
  }

}
