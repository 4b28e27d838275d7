/*
 * One Function1 whose kind picks an action on a ContactsSyncManager. With 0 it logs a String under
 * the "Contacts" tag, and with 1 it pushes isReady() to the dispatcher when an AppState arrives.
 * Any other kind posts a ContactsEventTask for an InvokeEvent through the dispatcher. Each branch
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactsActionLambda implements Function1 {
    public final byte kind;
    public final ContactsSyncManager manager;

    public ContactsActionLambda(ContactsSyncManager manager, byte kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                String log = (String) arg;
                // getClass() makes a null argument fail with NullPointerException before it is
                // logged.
                log.getClass();
                this.manager.logger.log("Contacts", log);
                return Unit.INSTANCE;
            case 1:
                AppState appState = (AppState) arg;
                this.manager.dispatcher.update(this.manager.isReady());
                return Unit.INSTANCE;
            default:
                InvokeEvent event = (InvokeEvent) arg;
                event.getClass();
                DispatcherUtils.post(this.manager.dispatcher, new ContactsEventTask(this.manager, event, (byte) 0));
                return Unit.INSTANCE;
        }
    }
}
