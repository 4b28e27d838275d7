/*
 * Forwards an ImageRequest to a wrapped RequestListener only when the owner's invoker accepts it.
 * The check uses the filter if one is set and the tag otherwise. A RemoteException raised while
 * forwarding is logged instead of propagated.
 */
package unnamed;

import android.os.RemoteException;

public final class DelegatingListener implements RequestListener {
    public final RequestListener delegate;
    public final DispatchOwner owner;
    public final Result2 filter;
    public final char tag;

    public DelegatingListener(DispatchOwner dispatchOwner, Result2 result2, int tag, RequestListener requestListener) {
        this.owner = dispatchOwner;
        this.filter = result2;
        // Narrowing to char keeps only the low 16 bits of the int; for example, 65601 becomes 65.
        this.tag = (char) tag;
        this.delegate = requestListener;
    }

    @Override
    public final void dispatch(ImageRequest imageRequest) {
        boolean matchesTag;
        RequestListener requestListener = this.delegate;
        InvokerHolder invokerHolder = this.owner.invoker;
        Result2 result2 = this.filter;
        // A non-null filter takes precedence, and the tag is consulted only when the filter is
        // null.
        if (result2 != null) {
            matchesTag = invokerHolder.matchesFilter(imageRequest, result2);
        } else {
            matchesTag = invokerHolder.matchesTag(imageRequest, this.tag);
        }
        if (matchesTag) {
            try {
                // The delegate does not declare RemoteException; this keeps the handler below legal.
                if (false) {
                    throw (RemoteException) null;
                }
                requestListener.dispatch(imageRequest);
            } catch (RemoteException e) {
                MediaLog.log("Exception in " + imageRequest, e);
            }
        }
    }
}
