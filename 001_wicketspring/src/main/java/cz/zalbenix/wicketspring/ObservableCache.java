package cz.zalbenix.wicketspring;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * Names by person id; observers are told the id whose name changed.
 */
public class ObservableCache extends Observable {
  private final Map<String, String> names = Collections.synchronizedMap(new HashMap<>());

  public String get(String key) {
    return names.get(key);
  }

  public void put(String key, String value) {
    names.put(key, value);
    setChanged();
    notifyObservers(key);
  }

}
