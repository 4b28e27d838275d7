/*
 * Carries a media session's connection state as a Bundle so it can be passed to a controller.
 * fromBundle returns the state held by an in-process StateBinder when there is one, and otherwise
 * reads each key, substituting empty or default values for missing ones. toBundle writes the
 * fields for a receiver's interface version, moving history items under the queue key for versions
 * below 7 and filtering player info by allowed commands. Both methods rely on the same key
 * constants, and item and player decoding depend on the interface version read from the bundle.
 */
package unnamed;

import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.Iterator;

public final class RemoteSessionState {

    public final int libraryVersion;
    /**
     * The version read back in fromBundle and passed to every item and player snapshot decoder.
     */
    public final int sessionInterfaceVersion;
    public final SessionInterface sessionBinder;
    public final PendingIntent sessionActivity;
    public final ItemList queueItems;
    public final ItemList historyItems;
    public final ItemList customLayoutItems;
    public final SessionCommandSet sessionCommands;
    public final PlayerCommands playerCommandsFromSession;
    public final PlayerCommands playerCommandsFromPlayer;
    public final Bundle tokenExtras;
    public final Bundle sessionExtras;
    public final PlayerSnapshot playerSnapshot;
    public final MediaSession.Token platformToken;
    public final String sessionPackageName;

    /**
     * Bundle keys, each the base-36 text of a distinct integer from 0 to 15, so 9 becomes "9", 10
     * becomes "a" and 15 becomes "f"; giving two keys the same number would make one field
     * overwrite the other.
     */
    public static final String KEY_LIBRARY_VERSION;
    public static final String KEY_SESSION_BINDER;
    public static final String KEY_SESSION_ACTIVITY;
    public static final String KEY_QUEUE_ITEMS;
    public static final String KEY_HISTORY_ITEMS;
    public static final String KEY_CUSTOM_LAYOUT_ITEMS;
    public static final String KEY_SESSION_COMMANDS;
    public static final String KEY_PLAYER_COMMANDS_FROM_SESSION;
    public static final String KEY_PLAYER_COMMANDS_FROM_PLAYER;
    public static final String KEY_TOKEN_EXTRAS;
    public static final String KEY_SESSION_EXTRAS;
    public static final String KEY_PLAYER_INFO;
    public static final String KEY_SESSION_INTERFACE_VERSION;
    public static final String KEY_IN_PROCESS_BINDER;
    public static final String KEY_PLATFORM_TOKEN;
    public static final String KEY_SESSION_PACKAGE_NAME;


    static {
        String defaultValue = ExecutorUtils.DEFAULT;

        KEY_LIBRARY_VERSION = Integer.toString(0, 36);
        KEY_SESSION_BINDER = Integer.toString(1, 36);
        KEY_SESSION_ACTIVITY = Integer.toString(2, 36);
        KEY_QUEUE_ITEMS = Integer.toString(9, 36);
        KEY_HISTORY_ITEMS = Integer.toString(14, 36);
        KEY_CUSTOM_LAYOUT_ITEMS = Integer.toString(13, 36);
        KEY_SESSION_COMMANDS = Integer.toString(3, 36);
        KEY_PLAYER_COMMANDS_FROM_SESSION = Integer.toString(4, 36);
        KEY_PLAYER_COMMANDS_FROM_PLAYER = Integer.toString(5, 36);
        KEY_TOKEN_EXTRAS = Integer.toString(6, 36);
        KEY_SESSION_EXTRAS = Integer.toString(11, 36);
        KEY_PLAYER_INFO = Integer.toString(7, 36);
        KEY_SESSION_INTERFACE_VERSION = Integer.toString(8, 36);
        KEY_IN_PROCESS_BINDER = Integer.toString(10, 36);
        KEY_PLATFORM_TOKEN = Integer.toString(12, 36);
        KEY_SESSION_PACKAGE_NAME = Integer.toString(15, 36);
    }

    /**
     * Stores each argument as given; fromBundle passes Bundle.EMPTY instead of null for both
     * extras bundles, while the token and package name may be null.
     */
    public RemoteSessionState(
            int libraryVersion,
            int sessionInterfaceVersion,
            SessionInterface sessionBinder,
            PendingIntent sessionActivity,
            ItemList queueItems,
            ItemList historyItems,
            ItemList customLayoutItems,
            SessionCommandSet sessionCommands,
            PlayerCommands playerCommandsFromSession,
            PlayerCommands playerCommandsFromPlayer,
            Bundle tokenExtras,
            Bundle sessionExtras,
            PlayerSnapshot playerSnapshot,
            MediaSession.Token platformToken,
            String sessionPackageName) {
        this.libraryVersion = libraryVersion;
        this.sessionInterfaceVersion = sessionInterfaceVersion;
        this.sessionBinder = sessionBinder;
        this.sessionActivity = sessionActivity;
        this.queueItems = queueItems;
        this.historyItems = historyItems;
        this.customLayoutItems = customLayoutItems;
        this.sessionCommands = sessionCommands;
        this.playerCommandsFromSession = playerCommandsFromSession;
        this.playerCommandsFromPlayer = playerCommandsFromPlayer;
        this.tokenExtras = tokenExtras;
        this.sessionExtras = sessionExtras;
        this.playerSnapshot = playerSnapshot;
        this.platformToken = platformToken;
        this.sessionPackageName = sessionPackageName;
    }

    public static RemoteSessionState fromBundle(Bundle bundle) {

        // Checked before anything else, so in that case the state held by the binder is returned
        // as is and no other key is read.
        IBinder inProcessBinder = bundle.getBinder(KEY_IN_PROCESS_BINDER);

        // A binder from the same process carries the state object directly.
        if (inProcessBinder instanceof StateBinder) return ((StateBinder) inProcessBinder).state;

        // Both versions default to 0 when absent.
        int libraryVersion = bundle.getInt(KEY_LIBRARY_VERSION, 0);

        int interfaceVersion = bundle.getInt(KEY_SESSION_INTERFACE_VERSION, 0);

        IBinder sessionBinder = bundle.getBinder(KEY_SESSION_BINDER);
        // The session binder is required: when the key is absent, getBinder returns null and this
        // throws NullPointerException.
        sessionBinder.getClass();

        PendingIntent pendingIntent = bundle.getParcelable(KEY_SESSION_ACTIVITY);

        ArrayList parcelableArrayList = bundle.getParcelableArrayList(KEY_QUEUE_ITEMS);

        ArrayItemList queueItems;

        // Each element must be a Bundle: a null element throws at getClass and any other type at
        // the cast. Example: a list of two item bundles decodes, in order, to a two-element list,
        // each item decoded with interfaceVersion.
        if (parcelableArrayList != null) {
            ItemListBuilder builder = ItemList.builder();

            for (int index = 0; index < parcelableArrayList.size(); index++) {

                Bundle itemBundle = (Bundle) parcelableArrayList.get(index);
                itemBundle.getClass();

                builder.add(QueueItemHelper.fromBundle(interfaceVersion, itemBundle));

            }
            queueItems = builder.build();
        } else {
            ItemListIterator emptyIterator = ItemList.EMPTY_ITERATOR;
            queueItems = ArrayItemList.EMPTY;
        }

        // For receivers below version 7, toBundle writes history under the queue key instead, so
        // this key is absent and history decodes as empty.
        ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(KEY_HISTORY_ITEMS);

        ArrayItemList historyItems;

        if (parcelableArrayList2 != null) {
            ItemListBuilder builder2 = ItemList.builder();

            for (int index = 0; index < parcelableArrayList2.size(); ++index) {

                Bundle itemBundle = (Bundle) parcelableArrayList2.get(index);
                itemBundle.getClass();

                builder2.add(QueueItemHelper.fromBundle(interfaceVersion, itemBundle));

            }
            historyItems = builder2.build();
        } else {
            ItemListIterator emptyIterator = ItemList.EMPTY_ITERATOR;
            historyItems = ArrayItemList.EMPTY;
        }

        // Custom layout items follow the same decoding as the queue.
        ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(KEY_CUSTOM_LAYOUT_ITEMS);

        ArrayItemList customLayoutItems;

        if (parcelableArrayList3 != null) {
            ItemListBuilder builder3 = ItemList.builder();

            for (int index = 0; index < parcelableArrayList3.size(); index++) {

                Bundle itemBundle = (Bundle) parcelableArrayList3.get(index);
                itemBundle.getClass();

                builder3.add(QueueItemHelper.fromBundle(interfaceVersion, itemBundle));

            }
            customLayoutItems = builder3.build();
        } else {
            ItemListIterator emptyIterator = ItemList.EMPTY_ITERATOR;
            customLayoutItems = ArrayItemList.EMPTY;
        }

        Bundle commandsBundle = bundle.getBundle(KEY_SESSION_COMMANDS);

        // A missing bundle means an empty command set, never null.
        SessionCommandSet sessionCommands =
                commandsBundle == null ? SessionCommandSet.EMPTY : SessionCommandSet.fromBundle(commandsBundle);

        Bundle fromPlayerBundle = bundle.getBundle(KEY_PLAYER_COMMANDS_FROM_PLAYER);

        // The player and session command sets are read in the opposite order to the constructor
        // parameters; the names keep them apart when the object is built.
        PlayerCommands commandsFromPlayer =
                fromPlayerBundle == null ? PlayerCommands.EMPTY : PlayerCommands.fromBundle(fromPlayerBundle);

        Bundle fromSessionBundle = bundle.getBundle(KEY_PLAYER_COMMANDS_FROM_SESSION);

        PlayerCommands commandsFromSession =
                fromSessionBundle == null ? PlayerCommands.EMPTY : PlayerCommands.fromBundle(fromSessionBundle);

        Bundle tokenBundle = bundle.getBundle(KEY_TOKEN_EXTRAS);

        // copyOrNull may give null, which is replaced by Bundle.EMPTY when the object is built.
        Bundle tokenExtrasCopy = ExecutorUtils.copyOrNull(tokenBundle);

        Bundle extrasBundle = bundle.getBundle(KEY_SESSION_EXTRAS);

        Bundle sessionExtrasCopy = ExecutorUtils.copyOrNull(extrasBundle);

        Bundle playerBundle = bundle.getBundle(KEY_PLAYER_INFO);

        // Decoded with the same interfaceVersion as the items, or PlayerSnapshot.DEFAULT when the
        // key is absent.
        PlayerSnapshot playerSnapshot =
                playerBundle == null ? PlayerSnapshot.DEFAULT : PlayerSnapshot.fromBundle(interfaceVersion, playerBundle);

        // Both may be null; toBundle writes them only when they are set, so a round trip keeps
        // them null.
        MediaSession.Token token = bundle.getParcelable(KEY_PLATFORM_TOKEN);

        String packageName = bundle.getString(KEY_SESSION_PACKAGE_NAME);

        int stubVersion = SessionStub.VERSION;

        // queryLocalInterface returns the local object when the binder belongs to this process and
        // implements that descriptor; otherwise the raw binder is wrapped in a
        // SessionInterfaceProxy.
        IInterface localInterface = sessionBinder.queryLocalInterface("androidx.media3.session.IMediaSession");
        SessionInterface sessionInterface;
        if (localInterface != null && localInterface instanceof SessionInterface) {
            sessionInterface = (SessionInterface) localInterface;
        } else {
            SessionInterfaceProxy proxy = new SessionInterfaceProxy();
            sessionInterface = proxy;
            proxy.remote = sessionBinder;
        }

        return new RemoteSessionState(libraryVersion, interfaceVersion, sessionInterface, pendingIntent, queueItems, historyItems, customLayoutItems, sessionCommands, commandsFromSession, commandsFromPlayer,
                tokenExtrasCopy == null ? Bundle.EMPTY : tokenExtrasCopy, sessionExtrasCopy == null ? Bundle.EMPTY : sessionExtrasCopy, playerSnapshot, token, packageName);
    }

    /**
     * Encodes every field for a receiver at interface version i. The three item lists are written
     * only when non-empty, so fromBundle reads an empty list back as ArrayItemList.EMPTY; the
     * in-process binder key is never written here, so the receiver always decodes field by field.
     */
    public final Bundle toBundle(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LIBRARY_VERSION, this.libraryVersion);
        // Only the binder goes into the bundle; fromBundle wraps it again in a local object or a
        // proxy.
        bundle.putBinder(KEY_SESSION_BINDER, this.sessionBinder.asBinder());
        bundle.putParcelable(KEY_SESSION_ACTIVITY, this.sessionActivity);

        if (!this.queueItems.isEmpty()) {
            ArrayList arrayList = new ArrayList(this.queueItems.size());

            Iterator it = this.queueItems.iterator();

            while (it.hasNext()) {
                QueueItemHelper queueItem = (QueueItemHelper) it.next();

                arrayList.add(queueItem.toBundle(i));

            }

            bundle.putParcelableArrayList(KEY_QUEUE_ITEMS, arrayList);
        }

        if (!this.historyItems.isEmpty()) {

            // Receivers at version 7 or above read history under its own key, with each item
            // encoded for i.
            if (i >= 7) {
                ArrayList arrayList2 = new ArrayList(this.historyItems.size());

                Iterator it2 = this.historyItems.iterator();

                while (it2.hasNext()) {
                    QueueItemHelper queueItem = (QueueItemHelper) it2.next();

                    arrayList2.add(queueItem.toBundle(i));

                }

                bundle.putParcelableArrayList(KEY_HISTORY_ITEMS, arrayList2);
            } else {
                // Controllers below interface version 7 get a converted list under the queue key.
                ArrayItemList legacy = QueueItemHelper.toLegacyList(10, this.historyItems, true, true);

                ArrayList arrayList6 = new ArrayList(legacy.count);

                ItemListCursor listIterator = legacy.listIterator(0);

                while (listIterator.hasNext()) {
                    QueueItemHelper queueItem = (QueueItemHelper) listIterator.next();

                    arrayList6.add(queueItem.toBundle(i));

                }

                bundle.putParcelableArrayList(KEY_QUEUE_ITEMS, arrayList6);
            }
        }

        if (!this.customLayoutItems.isEmpty()) {
            ArrayList arrayList3 = new ArrayList(this.customLayoutItems.size());
            Iterator it3 = this.customLayoutItems.iterator();
            while (it3.hasNext()) {
                QueueItemHelper queueItem = (QueueItemHelper) it3.next();
                arrayList3.add(queueItem.toBundle(i));
            }
            bundle.putParcelableArrayList(KEY_CUSTOM_LAYOUT_ITEMS, arrayList3);
        }

        // Commands are always written, even when empty, as a bundle holding one list of command
        // bundles under SessionCommandSet.KEY_COMMANDS; a null command set throws here.
        SessionCommandSet commands = this.sessionCommands;
        commands.getClass();
        Bundle commandsBundle = new Bundle();
        ArrayList commandList = new ArrayList();
        Iterator commandIterator = commands.commands.elementIterator();
        while (commandIterator.hasNext()) {
            commandList.add(((SessionCommand) commandIterator.next()).toBundle());
        }
        commandsBundle.putParcelableArrayList(SessionCommandSet.KEY_COMMANDS, commandList);
        bundle.putBundle(KEY_SESSION_COMMANDS, commandsBundle);

        // Both player command sets are always written, unlike the item lists.
        bundle.putBundle(KEY_PLAYER_COMMANDS_FROM_SESSION, this.playerCommandsFromSession.toBundle());

        bundle.putBundle(KEY_PLAYER_COMMANDS_FROM_PLAYER, this.playerCommandsFromPlayer.toBundle());

        // Put as stored, without copying; fromBundle substitutes Bundle.EMPTY when it reads none
        // back.
        bundle.putBundle(KEY_TOKEN_EXTRAS, this.tokenExtras);

        bundle.putBundle(KEY_SESSION_EXTRAS, this.sessionExtras);
        // The player info is filtered by the commands both sets allow, so details that either the
        // session or the player withholds are not sent.
        PlayerCommands intersect = MediaUtils.intersect(this.playerCommandsFromSession, this.playerCommandsFromPlayer);

        // Player info is always written, encoded for version i after filtering.
        Bundle bundle2 = this.playerSnapshot.withDetails(intersect, false, false).toBundle(i);

        bundle.putBundle(KEY_PLAYER_INFO, bundle2);
        // The receiver's fromBundle reads this value back as interfaceVersion for decoding items
        // and player info, while the items themselves were encoded for i.
        bundle.putInt(KEY_SESSION_INTERFACE_VERSION, this.sessionInterfaceVersion);

        // Optional fields are put only when set, so the keys are absent rather than mapped to
        // null.
        if (this.platformToken != null) {
            bundle.putParcelable(KEY_PLATFORM_TOKEN, this.platformToken);
        }

        if (this.sessionPackageName != null) {
            bundle.putString(KEY_SESSION_PACKAGE_NAME, this.sessionPackageName);
        }

        return bundle;
    }
}
