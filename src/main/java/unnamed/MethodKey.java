/*
 * Key pairing flags with a reflective method, which is made accessible on construction. Equality
 * and hash use only the flags and the method name, so same-named overloads with equal flags are
 * equal keys.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {

	public final int flags;
	public final Method method;

	public MethodKey(int $flags, Method $method) {
		this.flags = $flags;
		this.method = $method;
		$method.setAccessible(true);
	}

	@Override
	public final boolean equals(Object o) {
		if(this != o) {
			if(o instanceof MethodKey) {
				MethodKey it = (MethodKey)o;
				if(this.flags == it.flags && this.method.getName().equals(it.method.getName())) {
					return true;
				}
			}

			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.flags * 31 + this.method.getName().hashCode();
	}
}
