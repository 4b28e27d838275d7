/*
 * Continuation for CollectionRemoteDataSource.getUserCollections: invokeSuspend stores the resumed
 * result, sets the top bit of label and calls getUserCollections again with itself and two null
 * arguments.
 */
package unnamed;

import java.util.Locale;

public final class LocaleContinuation3 extends Continuation2 {

    public int label;
    public Object result;
    public final CollectionRemoteDataSource owner;
    public g16 source;
    public Locale locale;
    public String languageTag;
    public RequestBuilder first;
    public RequestBuilder second;
    public RequestBuilder third;

    public LocaleContinuation3(CollectionRemoteDataSource owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.getUserCollections(this, null, null);
    }
}
