package unnamed;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

/**
 * The routers' screen: Cicerone's FragmentScreen as the Java routers implement it, under the names
 * they use for its key (getKey) and its clear-container flag (isEnabled). Both default as
 * Cicerone's do: the class name, and a cleared container.
 */
public interface ScreenArgs extends FragmentScreen {
    @Override
    default String getScreenKey() {
        return getKey();
    }

    default String getKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    default boolean getClearContainer() {
        return isEnabled();
    }

    default boolean isEnabled() {
        return true;
    }
}
