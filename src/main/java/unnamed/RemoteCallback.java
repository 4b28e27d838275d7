/*
 * Callback hooks for a remote client, where every method has an empty default, so an implementer
 * overrides only the events it handles. Every method except onReset declares RemoteException,
 * letting an implementation pass a failed remote call on to its caller.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;
import androidx.media3.session.MediaLibraryService.LibraryParams;

/**
 * Callbacks delivered to a remote client. Every method does nothing by default.
 */
public interface RemoteCallback {

	default void onCancel(
			  int windowId
	) throws RemoteException {

	}

	default void onResult(
			  int requestId,
			  Result2 result
	) throws RemoteException {

	}

	/**
	 * Reports progress for a request as current out of total; the default ignores it.
	 */
	default void onProgress(
			  int requestId,
			  int current,
			  int total
	) throws RemoteException {

	}

	default void onStart(
			  int requestId,
			  String op,
			  int total,
			  LibraryParams cacheKey
	) throws RemoteException {

	}

	default void onChange(
			  int targetId,
			  ChangeInfo change
	) throws RemoteException {

	}

	default void onDetails(
			  int windowId,
			  Details detail
	) throws RemoteException {

	}

	default void onIntent(
			  int clientId,
			  PendingIntent intent
	) throws RemoteException {

	}

	default void onUpdate(
			  int requestCode,
			  String packageName,
			  int count,
			  LibraryParams cacheKey
	) throws RemoteException {

	}

	default void onState(
			  int state,
			  State channelState
	) throws RemoteException {

	}

	/**
	 * An override cannot throw the checked RemoteException here, so any such failure must be
	 * handled inside it.
	 */
	default void onReset() {

	}

	default void onOpen(
			  int windowId,
			  OpenInfo open,
			  Details detail,
			  boolean isVisible,
			  boolean isModal
	) throws RemoteException {

	}

	default void onClose(
			  int id,
			  CloseInfo close,
			  boolean isClosing,
			  boolean keepClient,
			  int flags
	) throws RemoteException {

	}
}
