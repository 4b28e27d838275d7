/*
 * Builder-style wrapper: each mutator calls copyOnWrite first and then forwards its argument to
 * the method of the same name on instance, cast to ProxyDelegate. The order matters because the
 * delegate is read only after copyOnWrite has run.
 */
package unnamed;

public final class ProxyController extends ProxyBase {
   public ProxyController(ProxyHost host) {
      super(host);
   }

   public final void addItem(ProxyItem item) {
      this.copyOnWrite();
      ((ProxyDelegate)this.instance).addItem(item);
   }

   public final void removeItem(ProxyItem item) {
      this.copyOnWrite();
      ((ProxyDelegate)this.instance).removeItem(item);
   }

   public final void setIndex(int index) {
      this.copyOnWrite();
      ((ProxyDelegate)this.instance).setIndex(index);
   }

   public final void setParams(ProxyParams params) {
      this.copyOnWrite();
      ((ProxyDelegate)this.instance).setParams(params);
   }
}
