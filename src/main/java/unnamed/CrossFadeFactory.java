/*
 * Picks the visual transition for a finished image request. Cacheable requests served from the
 * memory cache show with no fade, and all others cross-fade for the configured duration.
 */
package unnamed;

public final class CrossFadeFactory implements TransitionFactory {

   public final int durationMillis;

   public CrossFadeFactory(int durationMillis) {
      this.durationMillis = durationMillis;
      // Durations of zero or below are rejected when the factory is built, so every cross-fade has
      // a positive length.
      if(!(durationMillis > 0)) {
         Errors.illegalArgument("durationMillis must be > 0.");
         throw null;
      }
   }

   @Override
   public final Transition build(RequestContext requestContext, ResourceRequest request) {
      Transition transition;
      if(request instanceof CacheableRequest) {
         CacheableRequest cacheable = (CacheableRequest)request;
         // Only a memory-cache hit skips the fade; any other cache strategy still cross-fades.
         if(cacheable.cacheStrategy == CacheStrategy.MEMORY_CACHE) {
            transition = new DefaultTransition(requestContext, request);
         } else {
            transition = new CrossFadeTransition(requestContext, request, this.durationMillis);
         }
      } else {
         transition = new DefaultTransition(requestContext, request);
      }

      return transition;
   }

}
