/*
 * Renders one person's id and an editable name backed by the shared ObservableCache. An Ajax
 * change event writes the field through its lambda model into the cache, and the cache's put
 * notifies observers with the person id. Each WebSocket connection of the page registers an
 * observer on connect. When the changed id matches this panel's person, that observer pushes a
 * message back to its connection, and onPush re-renders the name field so the page shows the
 * stored value.
 */
package cz.zalbenix.wicketspring;

import org.apache.wicket.Application;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.form.AjaxFormComponentUpdatingBehavior;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.LambdaModel;
import org.apache.wicket.protocol.ws.WebSocketSettings;
import org.apache.wicket.protocol.ws.api.WebSocketBehavior;
import org.apache.wicket.protocol.ws.api.WebSocketPushBroadcaster;
import org.apache.wicket.protocol.ws.api.WebSocketRequestHandler;
import org.apache.wicket.protocol.ws.api.message.ConnectedMessage;
import org.apache.wicket.protocol.ws.api.message.IWebSocketPushMessage;
import org.apache.wicket.spring.injection.annot.SpringBean;

/**
 * Shows a person's id and name; a changed name is stored in the cache and pushed to every page
 * that shows this person.
 */
public class PersonPanel extends Panel {

  @SpringBean
  private ObservableCache cache;

  public PersonPanel(String id, String personId) {
    super(id);
    add(new Label("personId", personId));
    TextField<String> name = new TextField<>("name",
        LambdaModel.of(() -> cache.get(personId), (String value) -> cache.put(personId, value)));
    // Needed so that handler.add(name) in onPush can find and replace the field's markup by its
    // id.
    name.setOutputMarkupId(true);
    // The behavior copies the submitted value into the model before onUpdate runs, so nothing more
    // is needed here to store the name.
    name.add(new AjaxFormComponentUpdatingBehavior("change") {
      @Override
      protected void onUpdate(AjaxRequestTarget target) {
      }
    });
    add(name);
    add(new WebSocketBehavior() {
      @Override
      protected void onConnect(ConnectedMessage connectedMessage) {
        // Captured here, where the request has the application bound to the thread, because the
        // observer later runs on whichever thread calls put.
        Application app = Application.get();
        cache.addObserver((observable, key) -> {
          if (personId.equals(key)) {
            // Broadcasting with the connected message targets only this page's connection. The
            // push carries no data, because onPush re-renders the field from the cache.
            new WebSocketPushBroadcaster(WebSocketSettings.Holder.get(app).getConnectionRegistry())
                .broadcast(connectedMessage, new IWebSocketPushMessage() {});
          }
        });
      }

      @Override
      protected void onPush(WebSocketRequestHandler handler, IWebSocketPushMessage message) {
        handler.add(name);
      }
    });
  }

}
