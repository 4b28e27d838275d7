/*
 * Serializes content entities by their concrete type, sending each one to that type's own
 * serializer. The shared instance gives the keyed base class the name "entity", a map for summary
 * and activities entities, and FallbackEntity as the default. serialize does not consult that map;
 * it branches with instanceof, so a new entity type needs both a map entry and a branch here.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class EntityPolymorphicSerializer extends KeyedPolymorphicSerializer {
    public static final EntityPolymorphicSerializer ENTITY_SERIALIZER = new EntityPolymorphicSerializer("entity", MapUtilsKt.createMap(new Pair[]{
            new Pair("summary", SummaryEntity.Companion.serializer()),
            new Pair("activities", ActivitiesEntity.Companion.serializer())
    }), FallbackEntity.Companion.serializer(), false);

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ContentEntity value = (ContentEntity) obj;
        // Calling getClass on a null value throws a NullPointerException, so null is rejected
        // before any dispatch.
        value.getClass();
        if (value instanceof SummaryEntity) {
            SummaryEntity.Companion.serializer().serialize(encoder, value);
        } else if (value instanceof ActivitiesEntity) {
            ActivitiesEntity.Companion.serializer().serialize(encoder, value);
        } else {
            // Any other ContentEntity ends in throwUnreachable, and the return after it keeps the
            // fallback serializer from running.
            if (!(value instanceof FallbackEntity)) {
                MultiKindHandler.throwUnreachable();
                return;
            }
            FallbackEntity.Companion.serializer().serialize(encoder, value);
        }
    }

    public EntityPolymorphicSerializer(String name, Map serializers, KSerializer defaultSerializer, boolean flag) {
        super(name, serializers, defaultSerializer, flag);
    }
}
