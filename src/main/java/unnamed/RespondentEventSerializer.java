/*
 * Builds a kotlinx sealed serializer for RespondentEvent with two subclasses, entry and record.
 * Each subclass is paired by array position with its own serializer, and no annotations are
 * attached.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

public final class RespondentEventSerializer {
    public static final RespondentEventSerializer INSTANCE = new RespondentEventSerializer();

    public final KSerializer serializer() {
        return new SealedSerializer("com.talsano.surveys.entities.models.RespondentEvent", ClassRefs.kotlinClass(RespondentEvent.class), new ClassKey[]{ClassRefs.kotlinClass(RespondentEventEntry.class), ClassRefs.kotlinClass(RespondentEventRecord.class)}, new KSerializer[]{RespondentEventEntrySerializer.INSTANCE, RespondentEventRecordSerializer.INSTANCE}, new Annotation[0]);
    }
}
