/*
 * Defers choosing the real TypeAdapter until the first read or write: it walks the factory list in
 * factoryContext, starting after skipPast, or after fallbackFactory when skipPast is not in the
 * list, and caches the first adapter a factory returns in delegate. read and write repeat the same
 * search independently, so whichever runs first fills delegate and the other then reuses it.
 * nullOnRead and nullOnWrite bypass the search entirely for their direction.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class LazyTypeAdapter extends TypeAdapter {
    /**
     * Null until a search succeeds; once set, both read and write use it directly without walking
     * the factories again.
     */
    public TypeAdapter delegate;
    public final FactoryContext factoryContext;
    public final OwnerFactory skipPast;
    public final boolean nullOnRead;
    public final boolean nullOnWrite;
    public final GsonContext gsonContext;

    public LazyTypeAdapter(OwnerFactory skipPast, boolean nullOnRead, boolean nullOnWrite, FactoryContext factoryContext, GsonContext gsonContext) {
        this.skipPast = skipPast;
        this.nullOnRead = nullOnRead;
        this.nullOnWrite = nullOnWrite;
        this.factoryContext = factoryContext;
        this.gsonContext = gsonContext;
    }

    @Override
    public final Object read(JsonReader reader) {
        // Skips the value, so the reader is left past it and the delegate is never
        // looked up.
        if (this.nullOnRead) {
            reader.skipValue();
            return null;
        }
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter == null) {
            FactoryContext context = this.factoryContext;
            List list = context.factories;
            Object startFactory = this.skipPast;
            // If skipPast is absent, fallbackFactory marks the start instead; if that is absent
            // too, pastStart never turns true and the loop runs off the end of the list. Example:
            // factories [A, B, C], skipPast A, B returns null, C returns an adapter, so delegate
            // becomes C's adapter.
            if (!list.contains(startFactory)) {
                startFactory = context.fallbackFactory;
            }
            // Use the first factory after the start factory that yields an adapter.
            Iterator it = list.iterator();
            boolean pastStart = false;
            while (true) {
                if (!it.hasNext()) {
                    // Reached when no factory after the start yields an adapter; if
                    // reportUnsupported returns, read gives null and delegate stays null, so the
                    // next call searches again.
                    SerializationHelper.reportUnsupported(this.gsonContext, "GSON cannot serialize ");
                    return null;
                }
                TypeAdapterFactory factory = (TypeAdapterFactory) it.next();
                if (!pastStart) {
                    if (factory == startFactory) {
                        pastStart = true;
                    }
                    continue;
                }
                typeAdapter = factory.create(context, this.gsonContext);
                if (typeAdapter != null) {
                    this.delegate = typeAdapter;
                    break;
                }
            }
        }
        return typeAdapter.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object obj) {
        // With nullOnWrite set, every value is written as JSON null, non-null objects included,
        // and no delegate is looked up.
        if (this.nullOnWrite) {
            writer.nullValue();
            return;
        }
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter == null) {
            FactoryContext context = this.factoryContext;
            List list = context.factories;
            Object startFactory = this.skipPast;
            if (!list.contains(startFactory)) {
                startFactory = context.fallbackFactory;
            }
            // Use the first factory after the start factory that yields an adapter.
            Iterator it = list.iterator();
            boolean pastStart = false;
            while (true) {
                if (!it.hasNext()) {
                    // As in read, delegate stays null here, so the next write repeats the search.
                    SerializationHelper.reportUnsupported(this.gsonContext, "GSON cannot serialize ");
                    return;
                }
                TypeAdapterFactory factory = (TypeAdapterFactory) it.next();
                if (!pastStart) {
                    if (factory == startFactory) {
                        pastStart = true;
                    }
                    continue;
                }
                typeAdapter = factory.create(context, this.gsonContext);
                if (typeAdapter != null) {
                    this.delegate = typeAdapter;
                    break;
                }
            }
        }
        // obj is passed to the delegate unchanged, null included.
        typeAdapter.write(writer, obj);
    }
}
