/*
 * Reuses the given object when it is a d1c, otherwise creates a d1c, then sets its c to a new i93
 * built from style and returns it.
 */
package unnamed;

public final class ThemeStateFactory extends wo8
    implements aq9 {

  /** Value stored into the parent data. */
  public s41 style;

  @Override
  public final Object c(final lv3 layout, final Object measurables) {
    d1c measurable;
    if (measurables instanceof d1c) {
      measurable = (d1c) measurables;
    } else {
      measurable = null;
    }
    if (measurable == null) {
      measurable = new d1c();
    }
    final i93 animation =
        new i93(style);
    measurable.c = animation;
    return measurable;
  }
}
