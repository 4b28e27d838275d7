/*
 * Implementations hand out a ScreenHolder through getScreen.
 */
package unnamed;

public interface ScreenProvider {

    ScreenHolder getScreen();
}
