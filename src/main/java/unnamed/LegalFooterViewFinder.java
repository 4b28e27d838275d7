/*
 * Supplier that looks up one of two buttons inside a LegalFooter when invoked, chosen by kind.
 */
package unnamed;

import feature.payment.subs.widget.LegalFooter;

import kotlin.jvm.functions.Function0;

public final class LegalFooterViewFinder implements Function0 {
   public final byte kind;
   public final LegalFooter footer;

   public LegalFooterViewFinder(LegalFooter footer_, byte kind) {
      this.kind = kind;
      this.footer = footer_;
   }

   @Override 
   public final Object invoke() {
     // Kind 0 returns the terms button and any other value returns the policy button; the lookup
     // runs again on each invoke and is not cached.
     switch(this.kind){
        case 0: {
           return this.footer.findViewById(com.miretra.books.R.id.btn_legal_footer_terms);
        }
        default: {
           return this.footer.findViewById(com.miretra.books.R.id.btn_legal_footer_policy);
        }
     }
   }
}
