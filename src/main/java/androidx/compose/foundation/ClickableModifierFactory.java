/*
 * Builds, during composition, a clickable modifier whose indication needs an interaction source
 * that the caller did not supply. invoke opens a replaceable group and takes the remembered
 * interaction source, creating one when the slot is empty. It applies the indication to that
 * source, appends a clickable element that uses the same source, and then closes the group.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

import unnamed.InteractionSource;
import unnamed.IndicationModifiers;
import unnamed.ComposeFunction3;
import unnamed.Role;
import unnamed.Indication;
import unnamed.Composer;
import unnamed.ModifierCompanion;
import unnamed.Modifier;
import unnamed.ComposerCompanion;
import unnamed.ComposerApi;
import unnamed.InteractionSourceFactory;

public final class ClickableModifierFactory
implements ComposeFunction3 {
    public final Indication indication;
    public final boolean enabled;
    public final Role role;
    public final Function0 onClick;

    public ClickableModifierFactory(Indication indication, boolean enabled, Role role, Function0 onClick) {
        this.indication = indication;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        Modifier modifier = (Modifier)receiver;
        ComposerApi composerApi = (ComposerApi)composerArg;
        ((Number)changed).intValue();
        Composer composer = (Composer)composerApi;
        // This group must be closed by the endGroup call before returning, or the composer's group
        // nesting is left unbalanced.
        composer.startReplaceGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        // Reuse the remembered interaction source, creating one on first composition.
        InteractionSource interactionSource = (InteractionSource)(remembered == ComposerCompanion.EMPTY ? InteractionSourceFactory.remember(composer) : remembered);
        Modifier indicated = IndicationModifiers.indication(ModifierCompanion.INSTANCE, interactionSource, this.indication);
        Role role = this.role;
        Function0 onClick = this.onClick;
        boolean enabled = this.enabled;
        // The element gets a null indication because the indication is already applied above. Both
        // use one interaction source, so the indication reacts to the element's interactions.
        Modifier result = indicated.then(new ClickableElement(interactionSource, null, false, enabled, null, role, onClick));
        composer.endGroup(false);
        return result;
    }
}
