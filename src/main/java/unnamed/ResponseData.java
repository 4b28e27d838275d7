/*
 * Unpacks an InvokerHolder into status, message and body, taken from its first, second and third
 * slots. Each cast throws ClassCastException if a slot holds another type.
 */
package unnamed;

public final class ResponseData {
    
   public final TokenCredential status;
   public final ResponseMessage response;
   public final String body;

   public ResponseData(InvokerHolder holder) {
      super();
      this.response = (ResponseMessage)holder.second;
      this.body = (String)holder.third;
      this.status = (TokenCredential)holder.first;
   }

   public final TokenCredential getStatus() {
      return this.status;
   }

   public final ResponseMessage getResponse() {
      return this.response;
   }

   public final String getBody() {
      return this.body;
   }
}
