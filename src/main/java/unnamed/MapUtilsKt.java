/*
 * Kotlin-style map builders and converters. Pairs from a vararg or a list go through putAll into a
 * HashMap or an insertion-ordered LinkedHashMap, presized by MapCapacity.mapCapacity. Some paths
 * shorten empty and one-entry results to EmptyMaps.INSTANCE or a singleton map. In every putAll, a
 * later pair with a duplicate key overwrites the earlier one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;

public class MapUtilsKt extends MapCapacity {
   public MapUtilsKt() {
      super(0);
   }

   /**
    * A null from get is ambiguous, so containsKey tells the two cases apart. A key mapped to null
    * returns null; an absent key throws NoSuchElementException.
    */
   public static Object getOrFail(Object key, Map map) {
      Object value = map.get(key);
      if (value == null && !map.containsKey(key)) {
         StringBuilder message = new StringBuilder("Key ");
         message.append(key);
         message.append(" is missing in the map.");
         throw new NoSuchElementException(message.toString());
      } else {
         return value;
      }
   }

   public static HashMap hashMapOf(Pair... pairs) {
      HashMap map = new HashMap(MapCapacity.mapCapacity(pairs.length));
      putAll(map, pairs);
      return map;
   }

   public static Map mapOf(Pair... pairs) {
      if (pairs.length > 0) {
         LinkedHashMap map = new LinkedHashMap(MapCapacity.mapCapacity(pairs.length));
         putAll(map, pairs);
         return map;
      }

      // No pairs gives the shared empty map, not a new LinkedHashMap.
      return EmptyMaps.INSTANCE;
   }

   public static LinkedHashMap mutableMapOf(Pair... pairs) {
      LinkedHashMap map = new LinkedHashMap(MapCapacity.mapCapacity(pairs.length));
      putAll(map, pairs);
      return map;
   }

   /**
    * Copies map first and then other, so for a shared key other's value wins.
    */
   public static LinkedHashMap plus(Map map, Map other) {
      LinkedHashMap result = new LinkedHashMap(map);
      result.putAll(other);
      return result;
   }

   /**
    * An empty receiver yields a singleton map. Otherwise the copy keeps map's order, and the pair
    * replaces any value already under its key.
    */
   public static Map plus(Map map, Pair pair) {
      Map result;
      if (map.isEmpty()) {
         result = MapCapacity.singletonMapOf(pair);
      } else {
         result = new LinkedHashMap(map);
         result.put(pair.first, pair.second);
      }

      return result;
   }

   public static void putAll(HashMap map, ArrayList list) {
      for (Object element : list) {
         Pair pair = (Pair)element;
         map.put(pair.first, pair.second);
      }
   }

   public static final void putAll(HashMap map, Pair[] pairs) {
      for (Pair pair : pairs) {
         map.put(pair.first, pair.second);
      }
   }

   public static Map toMap(ArrayList list) {
      int size = list.size();
      if (size != 0) {
         if (size != 1) {
            LinkedHashMap map = new LinkedHashMap(MapCapacity.mapCapacity(list.size()));
            putAll(map, list);
            return map;
         }

         return MapCapacity.singletonMapOf((Pair)list.get(0));
      }

      return EmptyMaps.INSTANCE;
   }

   /**
    * Copies two or more entries into a new LinkedHashMap. A single entry becomes an immutable
    * singleton, and an empty map becomes EmptyMaps.INSTANCE.
    */
   public static Map toMap(Map map) {
      int size = map.size();
      if (size != 0) {
         if (size != 1) {
            return new LinkedHashMap(map);
         }

         Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
         return Collections.singletonMap(entry.getKey(), entry.getValue());
      }

      return EmptyMaps.INSTANCE;
   }

   public static LinkedHashMap toMutableMap(Map map) {
      return new LinkedHashMap(map);
   }

   public MapUtilsKt(int flags) {
      super(0);
   }
}
