/*
 * Base for every command: a generated id, a name from getCommand, and a payload map built by the
 * subclass's prepareCommandCustomData. setAttributes fills or replaces the payload, toJSON wraps
 * id, name and payload into one JSON object, and the typed getters read payload values by
 * dot-separated path. They convert strings and numbers leniently and return null when a value is
 * missing or cannot be converted.
 */
package com.beldebex.api.MAG.commands.base;

import com.google.gson.GsonBuilder;
import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.helpers.CommandIdHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCommand implements CommandInterface {

    /**
     * The id assigned in the constructor replaces this initial value.
     */
    public String id = CommandIdHelper.generate();
    private Map<String, Object> data;

    public AbstractCommand() {
        // This runs during superclass construction, before any subclass field initializers or
        // constructor body, so subclass implementations must not depend on subclass instance
        // fields.
        data = prepareCommandCustomData();
        id = CommandIdHelper.generate();
    }

    protected abstract Map<String, Object> prepareCommandCustomData();

    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public abstract String getCommand();

    /**
     * Stores the given map itself as the payload, discarding all prepared default keys.
     */
    public AbstractCommand setAttributes(Map<String, Object> data) {
        this.data = data;

        return this;
    }

    /**
     * Takes alternating keys and values and puts them into the existing payload; for example
     * ("node", "a", "port", 80) sets two entries.
     */
    public AbstractCommand setAttributes(Object... values) {
        // An odd count is rejected before any entry is written, but a bad key later in the list
        // throws after earlier pairs were already stored.
        if (values.length % 2 != 0) throw new IllegalArgumentException("Odd number of arguments");

        String key = null;
        int i = -1;
        for(Object value : values) {

            ++i;

            switch (i % 2) {
                case 0:
                    if (value == null) {
                        throw new IllegalArgumentException("Null key value");
                    }
                    if (!(value instanceof String)) {
                        throw new IllegalArgumentException("Key should be a string");
                    }
                    key = (String) value;
                    break;
                case 1:
                    data.put(key, value);
                    break;
            }
        }

        return this;
    }

    /**
     * Produces an object with "id", "command" and "data" keys; with disableHtmlEscaping,
     * characters such as < and & stay literal instead of becoming unicode escapes.
     */
    public final String toJSON() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("command", getCommand());
        map.put("data", data);

        return new GsonBuilder().disableHtmlEscaping().create().toJson(map);
    }

    @Override
    public abstract void run();

    /**
     * Both checks accept every command unless a subclass overrides them.
     */
    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public boolean auth() {
        return true;
    }

    /**
     * Only a Boolean or the strings "true" and "false" in any case convert; "yes" or 1 give null.
     */
    public Boolean getDataPropertyAsBoolean(String path) {

        Object value = getDataScalarValue(path);
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String v = (String) value;
            if ("true".equalsIgnoreCase(v)) {
                return true;
            } else if ("false".equalsIgnoreCase(v)) {
                return false;
            } else {
                return null;
            }
        }
        return null;
    }

    protected Double getDataPropertyAsDouble(String path) {

        Object value = getDataScalarValue(path);

        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {

            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Numeric strings are parsed as double and truncated toward zero, so "7.9" gives 7 and "-7.9"
     * gives -7; unparsable text gives null.
     */
    public Integer getDataPropertyAsInteger(String path) {

        Object value = getDataScalarValue(path);
        if (value == null) {
            return null;
        }

        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Same rules as the Integer getter but keeps the long range, so "7.9" gives 7.
     */
    public Long getDataPropertyAsLong(String path) {

        Object value = getDataScalarValue(path);
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Non-string values are converted with String.valueOf, so a Double 5.0 reads as "5.0".
     */
    public String getDataPropertyAsString(String path) {

        Object value = getDataScalarValue(path);
        String answer = null;
        if (value instanceof String) {
            answer = (String) value;
        } else if (value != null) {
            answer = String.valueOf(value);
        }

        return answer;
    }

    // Resolves a dot-separated path through nested maps; a path ending on a map yields null
    private Object getDataScalarValue(String path) {

        String[] dataPath = path.split("\\.");
        Object value = null;
        Map<String, Object> currentMapLevel = null;

        // Example: for path "a.b" with data {a: {b: 3}}, "a" resolves to a map and becomes the
        // current level, then "b" yields 3. If "a" held 5 instead, the path stops early and
        // returns null.
        for (int i = 0; i < dataPath.length; i++) {
            String part = dataPath[i];

            if (currentMapLevel != null) {
                value = currentMapLevel.get(part);
            } else if (this.data != null) {
                value = this.data.get(part);
            }
            else {
                value = null;
            }

            if (value instanceof Map) {
                currentMapLevel = (Map<String, Object>) value;
                value = null;
            } else if (i < dataPath.length - 1) {
                return null;
            }
        }

        return value;
    }
}
