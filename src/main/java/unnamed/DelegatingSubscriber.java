/*
 * A Subscriber that keeps a reference to the ViewModelState it was given.
 */
package unnamed;

public final class DelegatingSubscriber implements Subscriber {
   public final ViewModelState delegate;

   public DelegatingSubscriber(ViewModelState delegate) {
      this.delegate = delegate;
   }
}
