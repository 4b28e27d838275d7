/*
 * Value object for one back-navigation sample, holding touch position, progress, swipe edge and
 * frame time, with equality, hashing and text over all five fields.
 */
package unnamed;

public final class NavigationEvent2 {
	public final float touchX;
	public final float touchY;
	public final float progress;
	public final int swipeEdge;
	public final long frameTimeMillis;

	public NavigationEvent2(float progress, float touchX, float touchY, int swipeEdge, long frameTimeMillis) {
		this.swipeEdge = swipeEdge;
		this.progress = progress;
		this.touchX = touchX;
		this.touchY = touchY;
		this.frameTimeMillis = frameTimeMillis;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires an exact class match, so subclasses never compare equal. Floats are compared
		// with ==, so an event with a NaN field is equal only to the same instance, not to a copy.
		if (obj != null && NavigationEvent2.class == obj.getClass()) {
			NavigationEvent2 navigationEvent = (NavigationEvent2) obj;
			return this.touchX == navigationEvent.touchX && this.touchY == navigationEvent.touchY && this.progress == navigationEvent.progress && this.swipeEdge == navigationEvent.swipeEdge && this.frameTimeMillis == navigationEvent.frameTimeMillis;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Folds touchX, touchY, progress and swipeEdge in that order through helper calls, with 31
		// as the multiplier argument, then adds Long.hashCode of frameTimeMillis.
		return Long.hashCode(this.frameTimeMillis) + StringFormatter.e(this.swipeEdge, LayoutInflaterHelper.g(this.progress, LayoutInflaterHelper.g(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
	}

	@Override
	public final String toString() {
		// The text uses the label NavigationEvent, not the class name.
		StringBuilder sb = new StringBuilder("NavigationEvent(touchX=");
		sb.append(this.touchX);
		sb.append(", touchY=");
		sb.append(this.touchY);
		sb.append(", progress=");
		sb.append(this.progress);
		sb.append(", swipeEdge=");
		sb.append(this.swipeEdge);
		sb.append(", frameTimeMillis=");
		return StringBuilders.q(sb, this.frameTimeMillis, ')');
	}
}
