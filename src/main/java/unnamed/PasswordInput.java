/*
 * Abstract input kind that always reports "password" as its input type and leaves copying to
 * subclasses.
 */
package unnamed;

public abstract class PasswordInput extends ParcelableBase {
    public String getInputType() {
        return "password";
    }

    public abstract PasswordInput copy();

    public PasswordInput() {
        super(0);
    }
}
