/*
 * Sends selection, removal and update requests. Each method first calls prepare from BaseSender,
 * then builds the request from its builder and hands it to the service, cast to ServiceProxy.
 */
package unnamed;

public final class RequestSender extends BaseSender {
    public final void sendSelection(SelectionBuilder selectionBuilder) {
        // prepare runs before build and before the service call, and a service that is not a
        // ServiceProxy fails with ClassCastException.
        prepare();
        ((ServiceProxy) this.service).applySelection((Selection) selectionBuilder.build());
    }

    public final void sendRemoval(RemovalBuilder removalBuilder) {
        prepare();
        ((ServiceProxy) this.service).applyRemoval((Removal) removalBuilder.build());
    }

    public final void sendUpdate(UpdateBuilder updateBuilder) {
        prepare();
        ((ServiceProxy) this.service).applyUpdate((Update) updateBuilder.build());
    }

    public RequestSender(ServiceBase serviceBase) {
        super(serviceBase);
    }
}
