/*
 * Converts a daily mission task between four serial elements and RestDailyMissionTask objects. A
 * single shared instance builds the descriptor once, in its static block. childSerializers gives
 * two string serializers, then two int serializers, in the same order as the names title,
 * imageURL, target and progress. deserialize reads elements in whatever order the decoder reports
 * them until the decoder signals the end, setting one bit for each element it sees. serialize
 * writes all four elements in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestDailyMissionTaskSerializer implements GeneratedStructSerializer {
    public static final RestDailyMissionTaskSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RestDailyMissionTaskSerializer missionTaskSerializer = new RestDailyMissionTaskSerializer();
        INSTANCE = missionTaskSerializer;
        // The element count of 4 matches the four names listed below. Their order fixes the
        // indexes 0 to 3 that deserialize and serialize use.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestDailyMissionTask", missionTaskSerializer, 4);
        serialDescriptor.k("title", false);
        serialDescriptor.k("imageURL", false);
        serialDescriptor.k("target", false);
        serialDescriptor.k("progress", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringElementSerializer.INSTANCE, StringElementSerializer.INSTANCE, IntElementSerializer.INSTANCE, IntElementSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String title;
        String imageURL;
        int target;
        int progress;
        // The one static descriptor is used for the whole structure and for every element call.
        Object obj = RestDailyMissionTaskSerializer.descriptor;

        StructDecoder missionTaskSerializer = decoder.c((SerialDescriptor) obj);
        // i keeps the loop running until the end signal. j collects one bit per element read: 1,
        // 2, 4 and 8 for indexes 0 to 3.
        int i = 1;
        int j = 0;
        // These defaults remain for absent elements. For example, input with only title and target
        // gives mask 1|4 = 5, progress 0 and imageURL null.
        target = 0;
        progress = 0;
        title = null;
        imageURL = null;
        while (i != 0) {
            int index = missionTaskSerializer.decodeElementIndex((SerialDescriptor) obj);
            switch (index) {
                // An index of -1 is the decoder's end signal and stops the loop.
                case -1:
                    i = 0;
                    break;
                case 0:
                    title = missionTaskSerializer.decodeStringElement((SerialDescriptor) obj, 0);
                    j |= 1;
                    break;
                case 1:
                    imageURL = missionTaskSerializer.decodeStringElement((SerialDescriptor) obj, 1);
                    j |= 2;
                    break;
                case 2:
                    target = missionTaskSerializer.decodeIntElement((SerialDescriptor) obj, 2);
                    j |= 4;
                    break;
                case 3:
                    progress = missionTaskSerializer.decodeIntElement((SerialDescriptor) obj, 3);
                    j |= 8;
                    break;
                // An unknown index is reported and null is returned, and endStructure is not
                // called on this path.
                default:
                    UnknownFieldError.report(index);
                    return null;
            }
        }
        // The structure is ended only after the end signal, once all elements have been read.
        missionTaskSerializer.endStructure((SerialDescriptor) obj);
        // The presence mask is passed to the constructor together with the decoded values.
        return new RestDailyMissionTask(j, target, progress, title, imageURL);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RestDailyMissionTask value = (RestDailyMissionTask) obj;

        Object descriptorRef = RestDailyMissionTaskSerializer.descriptor;

        // Every element is written unconditionally, including a null string field. The indexes
        // must stay in step with the descriptor order.
        StructEncoder missionTaskSerializer = encoder.c((SerialDescriptor) descriptorRef);
        missionTaskSerializer.encodeStringElement((SerialDescriptor) descriptorRef, 0, value.title);
        missionTaskSerializer.encodeStringElement((SerialDescriptor) descriptorRef, 1, value.imageURL);
        missionTaskSerializer.encodeIntElement((SerialDescriptor) descriptorRef, 2, value.target);
        missionTaskSerializer.encodeIntElement((SerialDescriptor) descriptorRef, 3, value.progress);
        missionTaskSerializer.endStructure((SerialDescriptor) descriptorRef);
    }
}
