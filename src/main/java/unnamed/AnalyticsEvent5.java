/*
 * Builds analytics event properties for one of five payload shapes, chosen by which constructor
 * ran. Each constructor stores a kind tag from 0 to 4, an id and a payload object.
 * buildEventProperties switches on the tag, casts the payload back to its type and adds keys on
 * top of a copy of the parent's properties. getTitle returns the stored id for every kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public abstract class AnalyticsEvent5 extends Action {
   /**
    * Fixed by the constructor: 0 plan name, 1 review config, 2 list item, 3 infographic state, 4
    * gesture state; it decides how obj is cast.
    */
   public final byte kind;
   public final String id;
   /**
    * Its runtime type must match kind; a mismatch only shows up as a ClassCastException inside
    * buildEventProperties.
    */
   public final Object obj;

   public AnalyticsEvent5(AnalyticsContext context, String plainId, String planName) {
      super(context);
      this.kind = (byte)0;
      this.id = plainId;
      this.obj = planName;
   }

   @Override
   public Map buildEventProperties() {
      byte kind = this.kind;
      Object obj = this.obj;
      // Every branch copies the parent map into a LinkedHashMap, so the parent's map is not
      // changed, parent keys keep their order, and the added keys follow them.
      switch (kind) {
         case 0: {
            Map map = super.buildEventProperties();
            Map properties = new LinkedHashMap(map);
            properties.put("plainId", this.id);
            properties.put("planName", (String)obj);
            return properties;
         }
         case 1: {
            Map map = super.buildEventProperties();
            Map properties = new LinkedHashMap(map);
            // A null config, or a config of none of the four listed types, falls through to
            // NoWhenBranch.fail.
            ReviewConfig config = (ReviewConfig)obj;
            if (config != null) {
               String platform;
               // Each matched type writes a single platform value and returns at once, so the
               // order of the checks only matters for a config that is an instance of more than
               // one of them.
               if (config instanceof InternalReviewCta) {
                  platform = "internal";
                  properties.put("platform", platform);
                  return properties;
               }

               if (config instanceof ContinueCta) {
                  platform = "main_store";
                  properties.put("platform", platform);
                  return properties;
               }

               if (config instanceof NamedValue3) {
                  platform = "trustpilot";
                  properties.put("platform", platform);
                  return properties;
               }

               if (config instanceof UrlReviewCta) {
                  platform = "url";
                  properties.put("platform", platform);
                  return properties;
               }
            }

            NoWhenBranch.fail();
            return null;
         }
         case 2: {
            Map map = super.buildEventProperties();
            Map properties = new LinkedHashMap(map);
            ListItem item = (ListItem)obj;
            properties.put("card_id", item.getId());
            properties.put("shorts_type", item.getType());
            properties.put("shorts_subtab", HelperUtils.feedTabName(item));
            // book_id and book_name are added only when there are books; with none, both keys are
            // absent rather than empty arrays. Both passes walk the same list, so the arrays line
            // up index for index: books A and B give book_id [A.id, B.id] and book_name [A.name,
            // B.name].
            if (!item.getBooks().isEmpty()) {
               Iterable books = item.getBooks();
               // collectionSizeOrDefault gives the list size as the initial capacity, or 10 if the
               // iterable is not a Collection.
               ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(books, 10));

               for (Dispatcher book : (Iterable<Dispatcher>)books) {
                  ids.add(book.id);
               }

               properties.put("book_id", ids.toArray(new String[0]));
               Iterable books1 = item.getBooks();
               ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(books1, 10));

               for (Dispatcher book : (Iterable<Dispatcher>)books1) {
                  names.add(book.name);
               }

               properties.put("book_name", names.toArray(new String[0]));
            }

            return properties;
         }
         case 3: {
            Map map = super.buildEventProperties();
            Map properties = new LinkedHashMap(map);
            InfographicState state = (InfographicState)obj;
            ShortsInfographic infographic = state.infographic;
            properties.put("card_id", infographic.id);
            // Unlike kind 2, which takes shorts_type from the item, this kind always reports
            // visuals.
            properties.put("shorts_type", "visuals");
            properties.put("shorts_subtab", HelperUtils.feedTabName(state));
            if (!infographic.books.isEmpty()) {
               ArrayList books = infographic.books;
               ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(books, 10));

               for (Dispatcher book : (ArrayList<Dispatcher>)books) {
                  ids.add(book.id);
               }

               properties.put("book_id", ids.toArray(new String[0]));
               ArrayList books1 = infographic.books;
               ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(books1, 10));

               for (Dispatcher book : (ArrayList<Dispatcher>)books1) {
                  names.add(book.name);
               }

               properties.put("book_name", names.toArray(new String[0]));
            }

            return properties;
         }
         // Reached only by kind 4, which only the GestureState constructor sets.
         default: {
            Map map = super.buildEventProperties();
            Map properties = new LinkedHashMap(map);
            GestureState state = (GestureState)obj;
            ShortsKeyIdea keyIdea = state.keyIdea;
            properties.put("card_id", keyIdea.id);
            properties.put("shorts_type", "key_ideas");
            properties.put("shorts_subtab", HelperUtils.feedTabName(state));
            if (!keyIdea.books.isEmpty()) {
               ArrayList books = keyIdea.books;
               ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(books, 10));

               for (Dispatcher book : (ArrayList<Dispatcher>)books) {
                  ids.add(book.id);
               }

               properties.put("book_id", ids.toArray(new String[0]));
               ArrayList books1 = keyIdea.books;
               ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(books1, 10));

               for (Dispatcher book : (ArrayList<Dispatcher>)books1) {
                  names.add(book.name);
               }

               properties.put("book_name", names.toArray(new String[0]));
            }

            return properties;
         }
      }
   }

   @Override
   public String getTitle() {
      return this.id;
   }

   public AnalyticsEvent5(AnalyticsContext context, String plainId, ReviewConfig config) {
      super(context);
      this.kind = (byte)1;
      this.id = plainId;
      this.obj = config;
   }

   public AnalyticsEvent5(AnalyticsContext context, String id, InfographicState state) {
      super(context);
      this.kind = (byte)3;
      this.id = id;
      this.obj = state;
   }

   public AnalyticsEvent5(AnalyticsContext context, String id, GestureState state) {
      super(context);
      this.kind = (byte)4;
      this.id = id;
      this.obj = state;
   }

   public AnalyticsEvent5(AnalyticsContext context, String listId, ListItem listItem) {
      super(context);
      this.kind = (byte)2;
      this.id = listId;
      this.obj = listItem;
   }
}
