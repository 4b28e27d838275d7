/*
 * Contract with four calls on an EventSource: two return Unit, two return an Object.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

public interface EventHandler {
    Unit consume(EventSource source, EventFrame frame);

    Unit applyAttributes(EventSource source, Map map);

    Object fetch(EventSource source);

    Object fetchWithAttributes(EventSource source, Map map);

}
