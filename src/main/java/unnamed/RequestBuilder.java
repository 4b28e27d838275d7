/*
 * Collects a request's url, cache policy, parameters, body, dispatcher job and extras in mutable
 * fields. build turns them into a RequestData and requires the body to be an OutgoingBody by that
 * point. copyFrom copies another builder's state into this one, including its progress listener
 * and every extra.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;

public final class RequestBuilder implements HasParameters {
    public final UrlBuilder requestBuilder;
    public CachePolicy cachePolicy;
    public final ParametersBuilder parameters;
    /**
     * The request's body. Defaults to an empty body.
     */
    public Object body;
    public Job dispatcher;
    public final Extras extras;

    /**
     * Defaults are the DEFAULT cache policy, an EmptyBody, a new dispatcher and empty extras.
     */
    public RequestBuilder() {
        this.requestBuilder = new UrlBuilder();
        this.cachePolicy = CachePolicy.DEFAULT;
        this.parameters = new ParametersBuilder((byte) 6);
        this.body = EmptyBody.INSTANCE;
        this.dispatcher = Preconditions.createDispatcher();
        this.extras = new Extras();
    }

    @Override
    public final ParametersBuilder getParameters() {
        return this.parameters;
    }

    public final RequestData build() {
        OutgoingBody content = null;
        Url url = this.requestBuilder.build();
        CachePolicy policy = this.cachePolicy;
        Parameters builtParameters = this.parameters.build();
        Object obj = this.body;
        // A body of any other type fails with "No request transformation found: " followed by the
        // body.
        OutgoingBody candidate = obj instanceof OutgoingBody ? (OutgoingBody) obj : null;
        if (candidate == null) {
            // throwIllegalState always throws, so content is never null when RequestData is built.
            ThrowHelper.throwIllegalState(this.body, "No request transformation found: ");
        } else {
            content = candidate;
        }
        // The url and parameters are built at this point, while the dispatcher and extras objects
        // are passed on directly.
        return new RequestData(url, policy, builtParameters, content, this.dispatcher, this.extras);
    }

    public final void setProgressListener(ProgressListener listener) {
        Extras currentExtras = this.extras;
        // A null listener removes the key instead of storing null.
        if (listener != null) {
            currentExtras.put(RequestKeys.PROGRESS_LISTENER, listener);
        } else {
            ExtraKey key = RequestKeys.PROGRESS_LISTENER;
            currentExtras.getMap().remove(key);
        }
    }

    public final void setCachePolicy(CachePolicy policy) {
        this.cachePolicy = policy;
    }

    public final void copyFrom(RequestBuilder other) {
        this.cachePolicy = other.cachePolicy;
        this.body = other.body;
        Extras otherExtras = other.extras;
        // Going through setProgressListener means a listener missing from the other builder also
        // removes the one held here.
        setProgressListener((ProgressListener) otherExtras.getOrNull(RequestKeys.PROGRESS_LISTENER));
        UrlBuilder url = this.requestBuilder;
        UrlUtils.takeFrom(url, other.requestBuilder);
        url.setPath(url.path);
        // Parameters are merged into the existing ones; nothing is cleared first.
        ComposeUiUtils2.putAllEntries(this.parameters, other.parameters);

        // Each key of the other builder's extras is copied with its value and overwrites the same
        // key here. Keys present only in this builder remain.
        for (ExtraKey key : (List<ExtraKey>) CollectionsKt.n0((Iterable) otherExtras.getMap().keySet())) {
            Object value = otherExtras.get(key);
            this.extras.put(key, value);
        }
    }
}
