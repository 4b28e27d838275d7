/*
 * Serializable journey card config that turns JSON into either a CardSuccess or a
 * ValidationResult. A CardSuccess holds the journey states, a header and a flat list of
 * JourneyBlock entries. build reads the two lazies and decodes sourceLink into an optional payload
 * for the header. It then walks each journey pair: a topic seen for the first time yields its
 * parsed blocks, while a missing or repeated topic yields one "screen" block keyed by the source
 * object's id. isValid and fallback let callers check a config and report failure without building
 * it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

@Serializable2
public final class JourneyDestination implements Configurable {
    public final JsonElement fallbackSource;
    public final JsonElement sourceLink;
    public final List blocks;

    public final LazyHolder lazyJourneys;
    public final LazyHolder lazyJourneyStates;

    public static final JourneyDestinationCompanion Companion = new JourneyDestinationCompanion();

    /**
     * Per-field serializers in declaration order. Only the third slot, for blocks, is set, and it
     * is built lazily in PUBLICATION mode.
     */
    public static final KSerializer2[] serializers = {null, null, LazyFactory.withMode(LazyMode.PUBLICATION, new BlocksInit((byte) 15))};

    @Override
    public CardResult build() throws IOException {
        // With no journey states there is nothing to show, so the card reports CONTROL before any
        // parsing.
        if (((List) this.lazyJourneyStates.getValue()).isEmpty()) {
            return new ValidationResult(ValidationFailure.CONTROL);
        }

        List journeyStates = (List) this.lazyJourneyStates.getValue();
        JsonElement actualSourceLink = this.sourceLink;

        JourneyPayload payload = null;
        if (actualSourceLink != null) {
            Object result;
            try {
                ResultFactory factory = Result3.FACTORY;
                JsonCodec decoder = CardJsonUtils.decoder;
                result = decoder.decode((KSerializer) JourneyPayload.Companion.serializer(), actualSourceLink);
            } catch (Throwable th) {
                ResultFactory failureFactory = Result3.FACTORY;
                result = new Failure(th);
            }
            payload = (JourneyPayload) (result instanceof Failure ? null : result);
        }
        // The title falls back from the payload title to fallbackSource, then to "unknown"; a
        // payload without a title plus a null fallbackSource gives "unknown". The subtitle has no
        // second source and defaults to "none".
        String title = CardJsonUtils.stringOrNull(payload != null ? payload.title : null);
        if (title == null) {
            title = CardJsonUtils.stringOrNull(this.fallbackSource);
            if (title == null) {
                title = "unknown";
            }
        }

        String subtitle = CardJsonUtils.stringOrNull(payload != null ? payload.subtitle : null);
        if (subtitle == null) {
            subtitle = "none";
        }

        JourneyHeader header = new JourneyHeader(title, subtitle);

        // Insertion-ordered set of topic ids already expanded. The result of add decides whether a
        // pair is handled here or drops to the single-screen path.
        Set seen = new LinkedHashSet();
        List journeys = new ArrayList();

        for (Pair pair : (List<Pair>) this.lazyJourneys.getValue()) {
            JsonElement listener = (JsonElement) pair.getFirst();
            JourneyTopic topic = (JourneyTopic) pair.getSecond();

            JsonObject sourceObj = listener instanceof JsonObject ? (JsonObject) listener : null;

            List blockElements;
            if (topic != null) {
                String actualTopic = topic.id;
                // A duplicate topic id makes add return false, so the pair is handled like one
                // without a topic. For example, two pairs sharing id "x" give x's blocks once,
                // then one "screen" block.
                if (seen.add(actualTopic)) {
                    // A topic with a skip reason still counts as seen but contributes no blocks.
                    if (topic.skipReason != null) {
                        blockElements = EmptyItems.INSTANCE;
                    } else {
                        // A missing or non-object source, or a "blocks" value that is not an
                        // array, gives an empty list instead of an error.
                        JsonElement blocksElement = sourceObj != null ? (JsonElement) sourceObj.get("blocks") : null;
                        JsonArray blocksArray = blocksElement instanceof JsonArray ? (JsonArray) blocksElement : null;
                        List blocksList = blocksArray != null ? blocksArray : EmptyItems.INSTANCE;

                        List parsedBlocks = new ArrayList();
                        for (Object blockElement : (Iterable<?>) blocksList) {
                            CollectionUtils2.addAll(parsedBlocks, CardParser.parseBlocks((JsonElement) blockElement, false));
                        }

                        // Each parsed block string becomes a JourneyBlock whose id comes from
                        // StringsKt.T on the topic id and "journey_", so all blocks of one topic
                        // share one id.
                        List result = new ArrayList(CollectionUtils.sizeOrDefault(parsedBlocks, 10));
                        for (String t : (Iterable<String>) parsedBlocks) {
                            Set interactiveSet = QuestionUtils.interactiveTypes;
                            String sanitizedBlock = StringsKt.T(actualTopic, "journey_");
                            result.add(new JourneyBlock(sanitizedBlock, t));
                        }
                        blockElements = result;
                    }
                    CollectionUtils2.addAll(journeys, blockElements);
                    continue;
                }
            }

            // Path for pairs with no topic or an already-seen one: a single "screen" block whose
            // id is derived from the object's "id" string, or null when that string is absent.
            JsonElement idJson = sourceObj != null ? (JsonElement) sourceObj.get("id") : null;
            String id = CardJsonUtils.stringOrNull(idJson);
            String finalId = null;
            if (id != null) {
                Set interactiveSet = QuestionUtils.interactiveTypes;
                String sanitizedId = StringsKt.T(id, "journey_");
                finalId = sanitizedId;
            }
            JourneyBlock singleBlock = new JourneyBlock(finalId, "screen");
            CollectionUtils2.addAll(journeys, kotlin.collections.a.c(singleBlock));
        }
        return new CardSuccess(journeyStates, header, journeys);
    }

    @Override
    public CardResult fallback(boolean wasMissing) {
        // wasMissing selects MISSING; otherwise the config is reported as INVALID.
        return new ValidationResult(wasMissing ? ValidationFailure.MISSING : ValidationFailure.INVALID);
    }

    @Override
    public boolean isValid() {
        // A config that has blocks but no journey states is invalid; with no blocks it always
        // passes.
        return this.blocks.isEmpty() || !((List) this.lazyJourneyStates.getValue()).isEmpty();
    }

    public JourneyDestination() {
        this.fallbackSource = null;
        this.sourceLink = null;
        this.blocks = EmptyItems.INSTANCE;
        this.lazyJourneys = LazyFactory.create(new JourneyLazyInit(this, (byte) 0));
        this.lazyJourneyStates = LazyFactory.create(new JourneyLazyInit(this, (byte) 1));
    }

    /**
     * Deserialization constructor: bits 1, 2 and 4 of mask mark whether fallbackSource, sourceLink
     * and blocks were present. Absent fields get null or the empty list.
     */
    public JourneyDestination(int mask, JsonElement fallbackSource, JsonElement sourceLink, List blocks) {
        if ((mask & 1) == 0) {
            this.fallbackSource = null;
        } else {
            this.fallbackSource = fallbackSource;
        }
        if ((mask & 2) == 0) {
            this.sourceLink = null;
        } else {
            this.sourceLink = sourceLink;
        }
        if ((mask & 4) == 0) {
            this.blocks = EmptyItems.INSTANCE;
        } else {
            this.blocks = blocks;
        }
        this.lazyJourneys = LazyFactory.create(new JourneyLazyInit(this, (byte) 2));
        this.lazyJourneyStates = LazyFactory.create(new JourneyLazyInit(this, (byte) 3));
    }
}
