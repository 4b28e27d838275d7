/*
 * Turns lists of SuggestionItem objects into SuggestionRecord copies and hands them to a
 * SuggestionBackend as a suspending call. The two public methods are identical except for the
 * label passed along, "discover" or "personal". Each one runs a SuggestionsBlock on the backend's
 * context through Coroutines.runOn, using the locale's language tag and the converted records.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

public final class SuggestionRepository implements SuggestionSource {

    public final SuggestionBackend backend;

    public SuggestionRepository(SuggestionBackend repository) {
        this.backend = repository;
    }

    public final Object discoverSuggestions(Locale locale, ArrayList arrayList, DiscoverContinuation continuation) {
        String languageTag = locale.toLanguageTag();
        ArrayList records = new ArrayList();
        for (Object obj : arrayList) {
            SuggestionRecord record = null;
            // Any element that fails the cast or record construction is skipped silently, so the
            // record list can be shorter than the input or empty.
            try {
                SuggestionItem item = (SuggestionItem) obj;
                record = new SuggestionRecord(item.key, item.title, item.subtitle, item.image, item.target, item.kind, item.tag, item.extra);
            } catch (Exception unused) {
            }
            if (record != null) {
                records.add(record);
            }
        }
        SuggestionBackend backend = this.backend;
        Object h = Coroutines.runOn(continuation, backend.context, new SuggestionsBlock(backend, languageTag, "discover", records, null));
        // The suspend marker is passed up unchanged so the caller suspends too; any other result
        // counts as completion and becomes Unit.
        return h == CoroutineSuspendMarker.COROUTINE_SUSPENDED ? h : Unit.INSTANCE;
    }

    public final Object personalSuggestions(Locale locale, ArrayList arrayList, PersonalContinuation continuation) {
        String languageTag = locale.toLanguageTag();
        ArrayList records = new ArrayList();
        for (Object obj : arrayList) {
            SuggestionRecord record = null;
            try {
                SuggestionItem item = (SuggestionItem) obj;
                record = new SuggestionRecord(item.key, item.title, item.subtitle, item.image, item.target, item.kind, item.tag, item.extra);
            } catch (Exception unused) {
            }
            if (record != null) {
                records.add(record);
            }
        }
        SuggestionBackend backend = this.backend;
        Object h = Coroutines.runOn(continuation, backend.context, new SuggestionsBlock(backend, languageTag, "personal", records, null));
        return h == CoroutineSuspendMarker.COROUTINE_SUSPENDED ? h : Unit.INSTANCE;
    }
}
