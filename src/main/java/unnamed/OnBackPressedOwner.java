package unnamed;

public interface OnBackPressedOwner extends LocalContext {
    wc9 getOnBackPressedDispatcher();
}
