package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier (Modifier's companion), as lowered code reads it. */
public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier instance = INSTANCE;
    public static final Modifier Instance = INSTANCE;

    private EmptyModifier() {
    }
}
