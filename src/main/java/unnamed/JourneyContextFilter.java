/*
 * Adds context-specific attributes to an attribute map. process reads the "context" string, merges
 * every stored map whose key matches it, then merges that result with the incoming attributes;
 * putJourney and removeJourney change the "journey" entry by assigning a whole new map to the
 * volatile contextMap rather than editing the current one.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class JourneyContextFilter implements ContextMapProcessor {
   public volatile Map contextMap = EmptyMap.instance;
   
   @Override
   public final Map process(Map attributes) {
      Object context = attributes.get("context");
      String contextName;
      if (context instanceof String) {
         contextName = (String) context;
      } else {
         contextName = null;
      }
      // A missing or non-string context, or no matching entries, returns the same attributes
      // object unchanged.
      if (contextName != null) {
         Map contextMap = this.contextMap;
         
         LinkedHashMap matching = new LinkedHashMap<>();
         for (Map.Entry entry : (Set<Map.Entry>) contextMap.entrySet()) {
            if (kotlin.text.c.s(contextName, (String) entry.getKey(), false)) {
               matching.put(entry.getKey(), entry.getValue());
            }
         }
         Iterable values = (Iterable) matching.values();
         Map merged = EmptyMap.instance;
         // Matching maps are merged in the order their keys were inserted into contextMap.
         for (Map map : (Iterable<Map>) values) {
            merged = MapUtils.merge(merged, map);
         }
         if (!merged.isEmpty()) {
            return MapUtils.merge(merged, attributes);
         }
      }
      return attributes;
   }
   
   public final void putJourney(LinkedHashMap journey) {
      this.contextMap = MapUtils.plus(this.contextMap, new Pair<>("journey", journey));
   }
   
   public final void removeJourney() {
      Map contextMap = this.contextMap;
      LinkedHashMap copy = new LinkedHashMap<>(contextMap);
      Map result = copy;
      result.remove("journey");
      // After removal an empty map becomes EmptyMap.instance and a single entry becomes a
      // singleton map; larger maps keep the copy.
      int size = result.size();
      if (size != 0) {
         if (size == 1) {
            Map.Entry entry = (Map.Entry) copy.entrySet().iterator().next();
            result = Collections.singletonMap(entry.getKey(), entry.getValue());
         }
      } else {
         result = EmptyMap.instance;
      }
      this.contextMap = result;
   }
}
