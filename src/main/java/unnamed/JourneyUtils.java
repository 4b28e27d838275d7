/*
 * Helpers for journey screens: parseTypeNames maps strings onto NamedItem entries, flattenNodes
 * walks a tree of card models depth first and collects their leaf items, and filterExcluded drops
 * journey items whose id or topic aliases appear in an exclusion list. The static journeyTopicMap
 * supplies one extra alias per short topic key for that filter. All methods keep no state and
 * return fresh lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;

public abstract class JourneyUtils {
   
   /**
    * Short topic keys paired with their journey-prefixed names; filterExcluded looks up each
    * distinct key here, so a key missing from the map yields a null alias.
    */
   public static final Map journeyTopicMap = MapUtils.pairsToMap(
         new Pair<>("when_to_learn", "journey_time_period"),
         new Pair<>("attribution_source", "journey_attraction_channel"),
         new Pair<>("learning_format", "journey_learning_types"),
         new Pair<>("commit_streak", "journey_commitment_to_streak"),
         new Pair<>("push_optin", "journey_notification"));
   
   /**
    * Output keeps the input order; a name that matches no entry is skipped, and a name given twice
    * appears twice.
    */
   public static final ArrayList parseTypeNames(ArrayList typeNames) {
      ArrayList types = new ArrayList<>();

      for (String typeName : (ArrayList<String>) typeNames) {
         Iterator iterator = NamedItem.entries.iterator();
         Object candidate;
         do {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }
            candidate = iterator.next();
         } while (!kotlin.text.c.n(((NamedItem) candidate).name(), typeName, true));

         NamedItem match = (NamedItem) candidate;
         if (match != null) {
            types.add(match);
         }
      }

      return types;
   }
   
   public static final OptionalResult toOptionalResult(ButtonAction action) {
      // A null action maps to the shared EmptyResult instance rather than null, so callers always
      // get a result object.
      return action != null ? new OptionalValue(action.label, action.target) : EmptyResult.instance;
   }
   
   public static final ArrayList flatten(List cards) {
      return flattenNodes(cards);
   }
   
   /**
    * Depth-first walk: BookCoversCard contributes its own items, CardSection recurses into its
    * cards, and ConditionalCard and FlaggedCard pass their single inner card back through this
    * method. Null cards and any other type add nothing, so a list without book-cover cards yields
    * an empty result.
    */
   public static final ArrayList flattenNodes(List cards) {
      ArrayList result = new ArrayList<>();
      for (CardModel card : (List<CardModel>) cards) {
         Objects.checkIndex(0, 5);
         List items = card != null ? (
               card instanceof BookCoversCard
               ? ((BookCoversCard) card).items
               : (
               card instanceof CardSection
               ? flattenNodes(((CardSection) card).cards)
               : (
               card instanceof ConditionalCard
               ? flattenNodes(kotlin.collections.a.c(((ConditionalCard) card).card))
               : (
               card instanceof FlaggedCard
               ? flattenNodes(kotlin.collections.a.c(((FlaggedCard) card).card))
               : EmptyList.instance))))
               : EmptyList.instance;
         CollectionUtils2.addAll(result, items);
      }
      return result;
   }

   /**
    * Keeps items in their original order; an item is dropped when its id, or any alias derived
    * from its topic, is in excluded.
    */
   public static final ArrayList filterExcluded(ArrayList items, List excluded) {
      ArrayList kept = new ArrayList<>();
      Iterator iterator = items.iterator();
      nextItem:
      while (iterator.hasNext()) {
         Object item = iterator.next();
         JourneyItem journeyItem = (JourneyItem) item;
         if (!excluded.contains(journeyItem.getId())) {
            JourneyTopic topic = journeyItem.getTopic();
            String trimmedKey = null;
            Collection keys = null;
            if (topic != null) {
               String value = topic.value;
               Set interactiveTypes = QuestionUtils.interactiveTypes;
               // Three candidate spellings are built: the raw value, a form derived with the
               // "journey_" string, and baseKey, which may be narrowed further below.
               String withoutPrefix = StringsKt.T(value, "journey_");
               String baseKey = StringsKt.T(value, "journey_");
               String withoutSuffix = StringsKt.d0(baseKey, '_');
               // When the '_' checks hold and the extracted part parses as an integer, baseKey is
               // replaced by withoutSuffix; otherwise it stays as derived above.
               if (StringsKt.G(baseKey, '_') && StringsKt.toIntOrNull(StringsKt.a0('_', baseKey, baseKey)) != null) {
                  trimmedKey = withoutSuffix;
               }
               if (trimmedKey != null) {
                  baseKey = trimmedKey;
               }
               List candidates = kotlin.collections.b.h(new String[]{value, withoutPrefix, baseKey});
               // The candidates are reduced to distinct keys so the same spelling is not expanded
               // twice.
               Iterable distinctKeys = CollectionsKt.n0(CollectionsKt.q0(candidates));
               keys = new ArrayList<>();
               for (String key : (Iterable<String>) distinctKeys) {
                  // Each key adds three aliases; for example "push_optin" adds "push_optin",
                  // "journey_push_optin" and "journey_notification" from journeyTopicMap, while a
                  // key absent from the map adds a null.
                  CollectionUtils2.addAll(keys, ArrayUtils.asList(new String[]{key, InlineHelpers.concat("journey_", key), (String) journeyTopicMap.get(key)}));
               }
            }
            // Items without a topic get an empty alias list and are judged by id alone.
            if (keys == null) {
               keys = EmptyList.instance;
            }
            if (keys == null || !keys.isEmpty()) {
               Iterator keyIterator = keys.iterator();
               while (keyIterator.hasNext()) {
                  if (excluded.contains((String) keyIterator.next())) {
                     // One alias hit is enough to skip the item and move to the next one.
                     continue nextItem;
                  }
               }
            }
            kept.add(item);
         }
      }
      return kept;
   }
}
