/*
 * Serializable plan identity made of product, base plan and optional offer, which converts to a
 * ProductIdentifier.
 */
package unnamed;

@SerializeWith 
public final class PlanInfo {
   public final String productId;
   public final String basePlanId;
   public final String offerId;
   public static final PlanInfoCompanion Companion;

   public PlanInfo(String productId, String basePlanId, String offerId) {
      this.productId = productId;
      this.basePlanId = basePlanId;
      this.offerId = offerId;
   }

   /**
    * Deserialization constructor: bits 0 and 1 of seen mark productId and basePlanId as read, and
    * bit 2 marks offerId.
    */
   public PlanInfo(
      int seen, String productId_, String basePlanId_, String offerId_
   ) {
      // Both required bits must be set: seen = 5 gives 5 & 3 = 1, so it fails; seen = 3 passes,
      // with offerId left null because bit 2 is clear.
      if (3 != (seen & 3)) {
         PluginExceptions.throwMissingFieldException(seen, 3, PlanInfoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.productId = productId_;
         this.basePlanId = basePlanId_;
         if ((seen & 4) == 0) {
            this.offerId = null;
         } else {
            this.offerId = offerId_;
         }
      }
   }

   public final ProductIdentifier toProductIdentifier() {
      String basePlanId = this.basePlanId;
      String offerId = this.offerId;
      String productId = this.productId;
      return new ProductIdentifier(productId, basePlanId, offerId);
   }

   static {
      Companion = new PlanInfoCompanion();
   }
}
