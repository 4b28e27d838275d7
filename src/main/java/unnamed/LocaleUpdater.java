/*
 * Applies a locale in three steps: it looks up cached locale data by key and language tag, then
 * runs a LocaleBlock on the store's coroutine context. applyLocale returns COROUTINE_SUSPENDED
 * while that work is suspended and Unit otherwise, so a suspended caller resumes through its
 * continuation.
 */
package unnamed;

import java.util.Locale;

import kotlin.Unit;

public final class LocaleUpdater implements LocaleChangeListener {
    public final LocaleStore localeStore;

    public LocaleUpdater(LocaleStore store) {
        store.getClass();
        this.localeStore = store;
    }

    public final Object applyLocale(LocaleKey localeKey, Locale locale, ContinuationImpl continuationImpl) {
        String languageTag = locale.toLanguageTag();
        LocaleData dataProvider = (LocaleData) LocaleCache.INSTANCE.get(localeKey, languageTag);
        LocaleStore localeStore = this.localeStore;
        Object withContext = Coroutines.withContext(continuationImpl, localeStore.context, new LocaleBlock((byte) 12, null, localeStore, dataProvider), false, true);

        CoroutineSuspendMarker suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        if (withContext != suspended) {
            withContext = Unit.INSTANCE;
        }
        if (withContext == suspended) {
            return withContext;
        }

        return Unit.INSTANCE;
    }
}
