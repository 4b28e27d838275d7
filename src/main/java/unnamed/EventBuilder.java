/*
 * Typed setters on a builder around a qch object. Each setter first calls the inherited f() and
 * then writes one value into the qch held in b.
 */
package unnamed;

public final class EventBuilder extends BuilderBase2 {

    public EventBuilder() {
        super(qch.y());
    }

    public void setFirstValue(int value) {
        f();
        qch.w((qch) b, value);
    }

    public void setSecondValue(int value) {
        f();
        qch.u((qch) b, value);
    }

    public void setThirdValue(int value) {
        f();
        qch.x((qch) b, value);
    }

    public void setName(String name) {
        f();
        qch.v((qch) b, name);
    }
}
