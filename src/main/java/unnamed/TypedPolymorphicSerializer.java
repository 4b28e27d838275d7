/*
 * Polymorphic serializer keyed by the "type" discriminator. "summary" maps to Summary's serializer
 * and "activities" to ActivitiesEntry's. UnsupportedStatus's serializer is passed as the default
 * serializer.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

import kotlinx.serialization.KSerializer;

public final class TypedPolymorphicSerializer extends TypeKeyedSerializer {
	public static final TypedPolymorphicSerializer INSTANCE;

	public TypedPolymorphicSerializer(String classDiscriminator, Map map, KSerializer defaultKSerializer, boolean flag) {
		super(classDiscriminator, map, defaultKSerializer, flag);
	}

	static {
		Pair[] pairs = new Pair[2];
		KSerializer serializer = Summary.Companion.serializer();
		pairs[0] = new Pair("summary", serializer);
		KSerializer serializer2 = ActivitiesEntry.Companion.serializer();
		pairs[1] = new Pair("activities", serializer2);
		INSTANCE = new TypedPolymorphicSerializer("type", MapFactory.of(pairs), UnsupportedStatus.Companion.serializer(), true);
	}
}
