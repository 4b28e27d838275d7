/*
 * Pipeline stage that, when applied, sends a SessionEvent pairing the host with the session of the
 * bus store's current HostState, then flushes the channel.
 */
package unnamed;

public final class EventDispatcher implements PipelineStage {
   public final StateBus bus;
   public final ClientHost host;

   public EventDispatcher(StateBus bus, ClientHost host) {
      super();
      this.bus = bus;
      this.host = host;
   }

   @Override
   public final void apply(Pipeline pipeline) {
      pipeline.channel.send(new SessionEvent(this.host, ((HostState)this.bus.store.value).session));
      pipeline.channel.flush();
   }
}
