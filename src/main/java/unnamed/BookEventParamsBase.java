/*
 * Builds analytics parameters for a book event by extending the base map with book, format,
 * voice-over and source entries. A mode byte set at construction picks the variant: mode 0 adds
 * only the values that are present, while any other mode requires book and format.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public abstract class BookEventParamsBase extends AnalyticsParams
{
    public final ItemSnapshot book;
    public final ItemType format;
    public final VoiceOverOption voiceOver;
    public final String source;
    public byte mode;
    
    public BookEventParamsBase(final EventContext context, final ItemSnapshot book, final ItemType format, final VoiceOverOption voiceOver, final String source, final byte mode) {
        super(context);
        this.mode = mode;
        // Both branches store the same fields, so mode only changes what buildParams does later.
        switch (mode) {
            default: {
                // getClass() acts as a null check: a null context throws NullPointerException
                // here.
                context.getClass();
                this.book = book;
                this.format = format;
                this.voiceOver = voiceOver;
                this.source = source;
                break;
            }
            case 1: {
                context.getClass();
                this.book = book;
                this.format = format;
                this.voiceOver = voiceOver;
                this.source = source;
                break;
            }
        }
    }
    
    public BookEventParamsBase(final EventContext context, final ItemSnapshot book, final ItemType itemType, final VoiceOverOption voiceOverOption, final int mask) {
        // Mask bits drop values: 0x4 clears the format and 0x8 the voice-over, so mask 12 keeps
        // only context and book; source is always null and mode is 0.
        this(context, book, (mask & 0x4) != 0x0 ? null : itemType, (mask & 0x8) != 0x0 ? null : voiceOverOption, null, (byte)0);
    }
    
    @Override
    public Map buildParams() {
        switch (this.mode) {
            case 0: {
                final Map base = super.buildParams();
                // Copying into a LinkedHashMap leaves the base map untouched, keeps its entries
                // first and puts the added keys after them in insertion order.
                final LinkedHashMap<Object, Object> linkedHashMap = new LinkedHashMap<Object, Object>((Map<?, ?>)base);
                final ItemSnapshot book = this.book;
                if (book != null) {
                    linkedHashMap.put("book_id", book.id);
                    linkedHashMap.put("book_name", book.displayName());
                }
                final ItemType format = this.format;
                if (format != null) {
                    final String format2 = format.toString();
                    format2.getClass();
                    // Locale.ROOT makes the lowercase form independent of the device locale, so
                    // the value does not change with language settings.
                    linkedHashMap.put("format", format2.toLowerCase(Locale.ROOT));
                }
                final VoiceOverOption voiceOver = this.voiceOver;
                if (voiceOver != null) {
                    linkedHashMap.put("voice_over", voiceOver.id);
                }
                final String source = this.source;
                if (source != null) {
                    linkedHashMap.put("source", source);
                }
                return linkedHashMap;
            }
            default: {
                final Map base2 = super.buildParams();
                final LinkedHashMap<Object, Object> linkedHashMap2 = new LinkedHashMap<Object, Object>((Map<?, ?>)base2);
                // Unlike mode 0, book and format are read unchecked, so either being null throws
                // NullPointerException; this branch uses the book's name, not displayName().
                linkedHashMap2.put("book_id", this.book.id);
                linkedHashMap2.put("book_name", this.book.name);
                final String format3 = this.format.toString();
                format3.getClass();
                linkedHashMap2.put("format", format3.toLowerCase(Locale.ROOT));
                final VoiceOverOption voiceOver2 = this.voiceOver;
                if (voiceOver2 != null) {
                    linkedHashMap2.put("voice_over", voiceOver2.id);
                }
                final String source2 = this.source;
                if (source2 != null) {
                    linkedHashMap2.put("source", source2);
                }
                return linkedHashMap2;
            }
        }
    }
}
