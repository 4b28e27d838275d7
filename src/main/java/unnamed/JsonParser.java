/*
 * Turns JSON text into Java values by recursive descent over a JsonReader. Arrays become
 * unmodifiable lists, objects become unmodifiable insertion-ordered maps, and scalars become
 * strings, numbers, booleans or null. fromJson owns the reader and closes it even when parsing
 * throws, logging a close failure rather than rethrowing it.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Parses JSON text into unmodifiable maps and lists and plain values. */
public abstract class JsonParser {
  public static final Logger LOG = Logger.getLogger(JsonParser.class.getName());

  public static Object fromJson(String json) throws JsonReadException {
    Object value;
    Logger logger = LOG;
    JsonReader reader = new JsonReader(new StringReader(json));
    try {
      value = readValue(reader);
    } finally {
      try {
        reader.close();
      } catch (IOException e) {
        logger.log(Level.WARNING, "Failed to close", e);
      }
    }
    return value;
  }

  public static Object readValue(JsonReader reader) throws JsonReadException {
    Check.verify("unexpected end of JSON", reader.hasNext());
    // Branches use the index TokenKinds assigns: 0 array, 2 object, 5 string, 6 number, 7 boolean,
    // 8 null; any other index falls through to the failure report at the end.
    int type = TokenKinds.index(reader.peek());
    if (type == 0) {
      reader.beginArray();
      List<Object> list = new ArrayList<>();
      while (reader.hasNext()) {
        // Each element recurses, so nesting depth is limited only by the call stack.
        Object value = readValue(reader);
        list.add(value);
      }
      boolean success = reader.peek() == 2;
      Check.verify("Bad token: " + reader.describeLocation(false), success);
      reader.endArray();
      return Collections.unmodifiableList(list);
    } else if (type == 2) {
      reader.beginObject();
      Map<String, Object> map = new LinkedHashMap<>();
      while (reader.hasNext()) {
        String name = reader.nextName();
        Object next = readValue(reader);
        // A repeated name keeps its last value, because put replaces the entry while the key keeps
        // its first position in the LinkedHashMap.
        map.put(name, next);
      }
      boolean success = reader.peek() == 4;
      Check.verify("Bad token: " + reader.describeLocation(false), success);
      reader.endObject();
      return Collections.unmodifiableMap(map);
    } else if (type == 5) {
      return reader.nextString();
    } else if (type == 6) {
      return reader.nextNumber();
    } else if (type == 7) {
      return reader.nextBoolean();
    } else if (type == 8) {
      reader.nextNull();
      return null;
    }
    ErrorReporter.fail("Bad token: " + reader.describeLocation(false));
    return null;
  }

}
