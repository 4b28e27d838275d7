/*
 * Sets an int on the wrapped CounterBuilder after calling ensureMutable.
 */
package unnamed;

public final class CounterField extends BuilderBase2 {
	public final void setValue(int value) {
		this.ensureMutable();
		CounterBuilder.applyValue((CounterBuilder)this.instance, value);
	}

	public CounterField(BuilderOwner2 parent) {
		super(parent);
	}
}
