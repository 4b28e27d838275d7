/*
 * Continuation for BookRepository.getBookDetail. invokeSuspend stores the resumed value and calls
 * getBookDetail again with a null first argument and this continuation, so the call resumes from
 * the state held in label.
 */
package unnamed;

import java.util.Locale;

public final class LocaleContinuation2 extends Continuation2 {

   public String languageTag;
   public Locale locale;
   public Object result;
   public int label;
   public final BookRepository owner;

   public LocaleContinuation2(final BookRepository owner, final Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // flags the continuation as resumed before re-entering the suspend call
      this.label |= Integer.MIN_VALUE;
      return owner.getBookDetail(null, this);
   }
}
