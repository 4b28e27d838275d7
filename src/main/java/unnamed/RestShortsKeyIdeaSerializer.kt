/*
 * Serializes and deserializes RestShortsKeyIdea through kotlinx.serialization's internal
 * serializer API. The descriptor fixes nine element names, their order and which of them are
 * optional. childSerializers and both codec methods use those same indices, and take the four list
 * serializers from RestShortsKeyIdea.typeSerializers. deserialize records which elements appeared
 * in a bitmask and passes it to the constructor. serialize always writes the string elements but
 * leaves out the optional ones when they are empty or null, unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RestShortsKeyIdeaSerializer : GeneratedSerializer<RestShortsKeyIdea> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestShortsKeyIdea", this, 9).also {
            // A true second argument marks an element as optional: categories, goals, books, ideas
            // and audioURL may be absent, while id, cover, suggestion and reflection are marked
            // required.
            it.addElement("id", false)
            it.addElement("cover", false)
            it.addElement("categories", true)
            it.addElement("goals", true)
            it.addElement("books", true)
            it.addElement("ideas", true)
            it.addElement("suggestion", false)
            it.addElement("reflection", false)
            // The serial key is "audioURL", while the property read in serialize is audioUrl.
            it.addElement("audioURL", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entries 2 to 5 are read, and .value resolves each one when it is first needed.
        val ts = RestShortsKeyIdea.typeSerializers
        // Array positions must follow descriptor indices. Only audioURL is wrapped as nullable,
        // because it alone can hold null.
        return arrayOf(String.serializer(), String.serializer(), ts[2].value, ts[3].value, ts[4].value, ts[5].value, String.serializer(), String.serializer(), String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): RestShortsKeyIdea {
        val d = decoder.beginStructure(descriptor)
        val ts = RestShortsKeyIdea.typeSerializers
        var loop = true
        // Bit n is set once element n is decoded; for example, input with only id, cover,
        // suggestion and reflection gives 0x1|0x2|0x40|0x80 = 0xC3.
        var fmask = 0
        var id: String? = null
        var cover: String? = null
        var categories: List<RestCategory>? = null
        var goals: List<RestTitle>? = null
        var books: List<RestTitle>? = null
        var ideas: List<RestTitle>? = null
        var suggestion: String? = null
        var reflection: String? = null
        var audioUrl: String? = null
        while (loop) {
            // Indices can arrive in any order, so every branch sets its own bit, and DECODE_DONE
            // ends the loop.
            val idx = d.decodeElementIndex(descriptor)
            when (idx) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> { id = d.decodeStringElement(descriptor, 0); fmask = fmask or 0x1 }
                1 -> { cover = d.decodeStringElement(descriptor, 1); fmask = fmask or 0x2 }
                // The value decoded so far is passed as the previous value, and the cast to the
                // list type is unchecked.
                2 -> { categories = d.decodeSerializableElement(descriptor, 2, ts[2].value as KSerializer<List<RestCategory>>, categories); fmask = fmask or 0x4 }
                3 -> { goals = d.decodeSerializableElement(descriptor, 3, ts[3].value as KSerializer<List<RestTitle>>, goals); fmask = fmask or 0x8 }
                4 -> { books = d.decodeSerializableElement(descriptor, 4, ts[4].value as KSerializer<List<RestTitle>>, books); fmask = fmask or 0x10 }
                5 -> { ideas = d.decodeSerializableElement(descriptor, 5, ts[5].value as KSerializer<List<RestTitle>>, ideas); fmask = fmask or 0x20 }
                6 -> { suggestion = d.decodeStringElement(descriptor, 6); fmask = fmask or 0x40 }
                7 -> { reflection = d.decodeStringElement(descriptor, 7); fmask = fmask or 0x80 }
                // An explicit null is accepted here and still sets bit 0x100, so it counts as
                // present.
                8 -> { audioUrl = d.decodeNullableSerializableElement(descriptor, 8, String.serializer(), audioUrl); fmask = fmask or 0x100 }
                else -> throwUnknownIndex(idx)
            }
        }
        d.endStructure(descriptor)
        // Required strings can still be null here when their keys were absent, and fmask tells the
        // constructor which elements were read.
        return RestShortsKeyIdea(fmask, id, cover, categories, goals, books, ideas, suggestion, reflection, audioUrl)
    }

    override fun serialize(encoder: Encoder, obj: RestShortsKeyIdea) {
        val e = encoder.beginStructure(descriptor)
        val ts = RestShortsKeyIdea.typeSerializers
        // Required elements are written every time, in index order.
        e.encodeStringElement(descriptor, 0, obj.id)
        e.encodeStringElement(descriptor, 1, obj.cover)
        // The check compares against an empty list with equals, so an empty categories list is
        // skipped unless shouldEncodeElementDefault returns true.
        if (e.shouldEncodeElementDefault(descriptor, 2) || obj.categories != emptyList<RestCategory>()) {
            e.encodeSerializableElement(descriptor, 2, ts[2].value as KSerializer<List<RestCategory>>, obj.categories)
        }
        if (e.shouldEncodeElementDefault(descriptor, 3) || obj.goals != emptyList<RestTitle>()) {
            e.encodeSerializableElement(descriptor, 3, ts[3].value as KSerializer<List<RestTitle>>, obj.goals)
        }
        if (e.shouldEncodeElementDefault(descriptor, 4) || obj.books != emptyList<RestTitle>()) {
            e.encodeSerializableElement(descriptor, 4, ts[4].value as KSerializer<List<RestTitle>>, obj.books)
        }
        if (e.shouldEncodeElementDefault(descriptor, 5) || obj.ideas != emptyList<RestTitle>()) {
            e.encodeSerializableElement(descriptor, 5, ts[5].value as KSerializer<List<RestTitle>>, obj.ideas)
        }
        e.encodeStringElement(descriptor, 6, obj.suggestion)
        e.encodeStringElement(descriptor, 7, obj.reflection)
        // A null audioUrl is left out unless the format asks for defaults to be written.
        if (e.shouldEncodeElementDefault(descriptor, 8) || obj.audioUrl != null) {
            e.encodeNullableSerializableElement(descriptor, 8, String.serializer(), obj.audioUrl)
        }
        e.endStructure(descriptor)
    }
}
