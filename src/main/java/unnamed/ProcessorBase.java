/*
 * Abstract step applied to a PgsDecoder, with a callback, done flag and title; getTitle returns
 * null unless a subclass overrides it.
 */
package unnamed;

public abstract class ProcessorBase {
    public ProcessorCallback callback;
    public boolean isDone = false;
    public CharSequence title;

    public abstract void apply(PgsDecoder pgsDecoder);

    public String getTitle() {
        return null;
    }
}
