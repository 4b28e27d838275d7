/*
 * Builder for a list message. Every setter first calls ensureMutable and then writes into the
 * wrapped instance through ListMessage's static helpers.
 */
package unnamed;

public final class ListBuilder extends MessageBuilder2 {
   public ListBuilder() {
      super(ListMessage.create());
   }

   public final void addEntry(Entry entry) {
      ensureMutable();
      ListMessage.addEntry((ListMessage) instance, entry);
   }

   public final void setRequest(RequestBuilder request) {
      ensureMutable();
      // The request builder is turned into a Request with build() before it is stored.
      ListMessage.setRequest((ListMessage) instance, (Request) request.build());
   }

   public final void clearItems() {
      ensureMutable();
      ListMessage.clearItems((ListMessage) instance);
   }

   public final void setValue(ValueMessage value) {
      ensureMutable();
      ListMessage.setValue((ListMessage) instance, value);
   }

   public final void setLimit(int limit) {
      ensureMutable();
      ListMessage.setLimit((ListMessage) instance, limit);
   }
}
