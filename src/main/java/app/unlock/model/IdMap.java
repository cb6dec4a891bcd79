/*
 * A Serializable holder of a string-to-string map; serializing succeeds only if the map object
 * itself is serializable, as a HashMap is.
 */
package app.unlock.model;

import java.io.Serializable;
import java.util.Map;

/**
 * The ad-id map, kept across a recreation of the screen.
 */
public class IdMap implements Serializable {
    public Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
