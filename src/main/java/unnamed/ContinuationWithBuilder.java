/*
 * Resumes the suspended buildTokenUrl call on source. invokeSuspend stores the incoming result,
 * sets the top bit of label and re-enters buildTokenUrl with this same object.
 */
package unnamed;

import android.net.Uri;

public final class ContinuationWithBuilder extends Continuation2 {

   public Uri.Builder uriBuilder;

   public String path;

   public Object result;

   public int label;

   public final TokenUrlBuilder source;


   @Override
   public final Object invokeSuspend(Object param) {

      this.result = param;

      // Setting the sign bit marks this object as being resumed; the lower bits of label are kept.
      this.label |= Integer.MIN_VALUE;

      return this.source.buildTokenUrl(this);

   }


   public ContinuationWithBuilder(TokenUrlBuilder source, Continuation2 completion) {

      super(completion);

      this.source = source;

   }

}
