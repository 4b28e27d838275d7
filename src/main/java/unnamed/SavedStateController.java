/*
 * Drives a saved-state registry through attach, restore and save around Android Bundles.
 * restoreState must run before the owner's lifecycle reaches STARTED and at most once; it pulls
 * the registry's nested bundle out of the incoming one. saveState builds a fresh bundle from any
 * unconsumed restored state plus every registered provider's output. It stores that bundle under
 * the same key, but only if it is non-empty.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

import kotlin.Pair;

public final class SavedStateController {
    public final BundlableSavedStateRegistry registry;
    public final SavedStateRegistryController controller;

    public SavedStateController(BundlableSavedStateRegistry registry) {
        this.registry = registry;
        this.controller = new SavedStateRegistryController(registry);
    }

    public final void attachRegistry() {
        registry.performAttach();
    }

    public final void restoreState(Bundle bundle) {
        BundlableSavedStateRegistry registry = this.registry;
        LifecycleOwner owner = registry.owner;
        // Restore attaches the registry itself if attachRegistry has not run, so the caller need
        // not order the two.
        if (!registry.attached) {
            registry.performAttach();
        }
        // Restoring is only allowed while the owner is below STARTED; later states fall through to
        // Host.checkLifecycleState.
        if (owner.getLifecycle().getCurrentState().compareTo(LifecycleState.STARTED) < 0) {
            if (!registry.restored) {
                Bundle state = null;
                // A missing key leaves state null, which still counts as restored. A key that is
                // present but whose getBundle gives null goes to Preconditions.failMissingKey.
                if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                    state = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                    if (state == null) {
                        Preconditions.failMissingKey("androidx.lifecycle.BundlableSavedStateRegistry.key");
                        throw null;
                    }
                }
                registry.restoredState = state;
                registry.restored = true;
                return;
            }
            // A second restore attempt goes to throwIllegalState instead of overwriting the first
            // state.
            ErrorHelper.throwIllegalState("SavedStateRegistry was already restored.");
            return;
        }
        Host.checkLifecycleState(owner.getLifecycle().getCurrentState(), "performRestore cannot be called when owner is ");
    }

    public final void saveState(Bundle bundle) {
        BundlableSavedStateRegistry registry = this.registry;
        DefaultProperties.INSTANCE.getClass();
        Bundle bundle2 = StateFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle storeBundle = registry.restoredState;
        // Restored entries are copied first, so state for providers that never registered is
        // carried into the next save. A provider writing the same key later replaces that entry.
        if (storeBundle != null) {
            bundle2.putAll(storeBundle);
        }
        // Iterating under the registry's lock keeps the provider table from changing during the
        // walk.
        synchronized (registry.lock) {
            ProviderMap providers = registry.providers;
            Object[] keys = providers.keys;
            Object[] values = providers.values;
            long[] metadata = providers.metadata;
            // The provider table keeps one metadata long per group of eight slots, one byte per
            // slot. lastIndex is the last group visited, two below the array length.
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // Only groups that contain at least one occupied slot are visited
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // This is 8 for every group before lastIndex and 7 for lastIndex itself.
                        // For example, a metadata length of 3 visits 8 slots in group 0 and 7 in
                        // group 1, then stops.
                        int slotCount = 8 - (~(group - lastIndex) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A slot byte below 128 (high bit clear) marks an occupied slot.
                            // Shifting by 8 after each slot brings the next slot's byte into the
                            // low position.
                            if ((0xffL & slots) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                BundlableSavedStateRegistryProvider provider = (BundlableSavedStateRegistryProvider) values[index];
                                String iStorage = (String) key;
                                Bundle storeJson = provider.saveState();
                                bundle2.putBundle(iStorage, storeJson);
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastIndex) {
                        break;
                    }
                    group++;
                }
            }
        }
        // An empty result leaves the outgoing bundle untouched instead of storing an empty entry
        // under the key.
        if (!bundle2.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
        }
    }
}
