/*
 * Maps source objects to models, gathers lowercase text and keywords from Android view trees,
 * builds StateListDrawable backgrounds and picks retry behaviour from a failure's cause. The kind
 * byte chooses which conversion convert() performs. The text helpers share
 * CrashReporter.reportedErrors: once the class or the VIEW_TEXT_COLLECTOR instance is in that set,
 * they return null or false without doing work, and their failures are reported under those keys.
 * The three instance drawable builders all pass mask 12 to buildStateListDrawable, so each
 * registers only a base entry and one extra state. Several conversions reuse other shared mappers
 * and drop single list elements whose conversion throws, rather than failing the whole object.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

// What convert() does depends on the kind each shared instance was created with.
public final class DataMapper implements FlowTransform, LongTransform, MapFactory, ValueMapper, RefreshTokenSpec, BodyConverter, kotlin.coroutines.f, ModelMapper, SampleStream {
    /**
     * Kind 0. Besides its convert() role, this is the instance whose collectTexts walks sibling
     * subtrees for collectChildTexts. It is also the key under which containsAnyMatch checks and
     * reports its inner failures.
     */
    public static final DataMapper VIEW_TEXT_COLLECTOR = new DataMapper((byte) 0);
    public static final DataMapper KIND_1 = new DataMapper((byte) 1);
    public static final DataMapper BOOK_MAPPER = new DataMapper((byte) 2);
    public static final DataMapper MEDIA_MAPPER = new DataMapper((byte) 3);
    public static final DataMapper KIND_4 = new DataMapper((byte) 4);
    public static final DataMapper CATEGORY_MAPPER = new DataMapper((byte) 5);
    public static final DataMapper TEXT_BLOCK_MAPPER = new DataMapper((byte) 6);
    public static final DataMapper LABEL_MAPPER = new DataMapper((byte) 7);
    public static final DataMapper KIND_8 = new DataMapper((byte) 8);
    public static final DataMapper CONTENT_ITEM_MAPPER = new DataMapper((byte) 9);
    public static final DataMapper GROUP_MAPPER = new DataMapper((byte) 10);
    public static final DataMapper RESOURCE_MAPPER = new DataMapper((byte) 11);
    public static final DataMapper KIND_12 = new DataMapper((byte) 12);
    public static final DataMapper KIND_13 = new DataMapper((byte) 13);
    public static final SharedState SHARED_STATE = new SharedState();
    public static final DataMapper KIND_14 = new DataMapper((byte) 14);
    public static final DataMapper CHAPTER_MAPPER = new DataMapper((byte) 15);
    public static final DataMapper BUTTON_CONFIG_MAPPER = new DataMapper((byte) 16);
    public static final DataMapper SHORTS_MAPPER = new DataMapper((byte) 17);
    public static final DataMapper IMAGE_MAPPER = new DataMapper((byte) 18);
    public static final DataMapper ANSWER_MAPPER = new DataMapper((byte) 19);
    public static final DataMapper DATE_MAPPER = new DataMapper((byte) 20);
    public static final VariantHolder VARIANT_13 = new VariantHolder((byte) 13);
    public static final VariantHolder VARIANT_14 = new VariantHolder((byte) 14);
    /**
     * Kind 22 has no case of its own in convert(), so it reaches the default branch that reads an
     * ExportData. That branch also serves kinds 0, 1, 4, 8, 12, 13 and 14. No instance has kind
     * 21.
     */
    public static final DataMapper PROGRESS_MAPPER = new DataMapper((byte) 22);
    /**
     * Read only by convert(); every other method behaves the same for each kind.
     */
    public final byte kind;

    public DataMapper(byte b) {
        this.kind = b;
    }

    /**
     * Static, and it ignores the instance it is given. Bit 2 of the mask clears the second
     * drawable, bit 4 the third and bit 8 the fourth; the first is always kept. With mask 12 (4 |
     * 8), the third and fourth are forced to null and the second is used as passed, which is what
     * every caller in this class sends.
     */
    public static StateListDrawable buildStateListDrawable(DataMapper dataMapper, GradientDrawable gradientDrawable, GradientDrawable gradientDrawable2, GradientDrawable gradientDrawable3, GradientDrawable gradientDrawable4, int i) {
        if ((i & 2) != 0) {
            gradientDrawable2 = null;
        }
        if ((i & 4) != 0) {
            gradientDrawable3 = null;
        }
        if ((i & 8) != 0) {
            gradientDrawable4 = null;
        }
        // The order of addState matters: StateListDrawable uses the first entry whose state set
        // matches, so the optional single-state entries must be added first.
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (gradientDrawable2 != null) {
            stateListDrawable.addState(new int[]{16842908}, gradientDrawable2);
        }
        if (gradientDrawable3 != null) {
            stateListDrawable.addState(new int[]{16842919}, gradientDrawable3);
        }
        if (gradientDrawable4 != null) {
            stateListDrawable.addState(new int[]{16842913}, gradientDrawable4);
        }
        // An empty state set matches every state, so adding the base drawable last makes it the
        // fallback; added earlier, it would hide the entries above.
        stateListDrawable.addState(new int[0], gradientDrawable);
        return stateListDrawable;
    }

    /**
     * Returns the lowercased texts of every sibling of the view (its parent's children other than
     * itself), in child order. A view with no parent gives an empty list.
     */
    public static final ArrayList collectChildTexts(View view) {
        // A failure already recorded for the class switches this helper off, so null means
        // "disabled or failed", not "no text".
        if (CrashReporter.reportedErrors.contains(DataMapper.class)) {
            return null;
        }
        try {
            ArrayList arrayList2 = new ArrayList();
            ViewGroup parent = ViewTreeUtils.getParentGroup(view);
            if (parent != null) {
                Iterator it = ViewTreeUtils.getChildren(parent).iterator();
                while (it.hasNext()) {
                    View view2 = (View) it.next();
                    // A reference comparison skips only the view itself, so its own text is not
                    // counted among its neighbours.
                    if (view != view2) {
                        arrayList2.addAll(VIEW_TEXT_COLLECTOR.collectTexts(view2));
                    }
                }
            }
            return arrayList2;
        } catch (Throwable th) {
            CrashReporter.reportError(DataMapper.class, th);
            return null;
        }
    }

    /**
     * Gathers identifying strings for one view in a fixed order: label, tag, content description,
     * then the entry part of its resource name. Only strings of 1 to 100 characters are kept,
     * lowercased.
     */
    public static final ArrayList collectViewKeywords(View view) {
        String str;
        if (CrashReporter.reportedErrors.contains(DataMapper.class)) {
            return null;
        }
        try {
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(ViewTreeUtils.getLabel(view));
            Object tag = view.getTag();
            if (tag != null) {
                arrayList2.add(tag.toString());
            }
            CharSequence contentDescription = view.getContentDescription();
            if (contentDescription != null) {
                arrayList2.add(contentDescription.toString());
            }
            try {
                // -1 is View.NO_ID, so a view without an id skips the resource lookup.
                if (view.getId() != -1) {
                    // getResourceName returns text of the form package:type/entry. Only when the
                    // array built from it with the '/' regex has exactly two elements is the
                    // second element added; any other count adds nothing.
                    String[] strArr = (String[]) new Regex("/").e(view.getResources().getResourceName(view.getId())).toArray(new String[0]);
                    if (strArr.length == 2) {
                        arrayList2.add(strArr[1]);
                    }
                }
            } catch (Resources.NotFoundException unused) {
            }
            ArrayList arrayList3 = new ArrayList();
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                // The upper bound is inclusive here, unlike collectTexts, which keeps only texts
                // shorter than 100. A 100-character description is kept here, but a 100-character
                // TextView text is dropped there.
                if (str2.length() > 0 && str2.length() <= 100) {
                    // toLowerCase() without an argument uses the default locale.
                    str = str2.toLowerCase();
                    arrayList3.add(str);
                }
            }
            return arrayList3;
        } catch (Throwable th) {
            CrashReporter.reportError(DataMapper.class, th);
            return null;
        }
    }

    /**
     * Only an HttpFailure cause with status 403, 404, 410, 416, 500 or 503 can get a retry config;
     * any other cause or status yields null.
     */
    public static RetryConfig getRetryConfig(RetryRequest retryRequest, EventTarget eventTarget) {
        Throwable cause = (IOException) eventTarget.cause;
        int statusCode;
        if ((cause instanceof HttpFailure) && ((statusCode = ((HttpFailure) cause).statusCode) == 403 || statusCode == 404 || statusCode == 410 || statusCode == 416 || statusCode == 500 || statusCode == 503)) {
            // reversed swaps which retry type is tried first. With reversed false, type 1 gives
            // RetryConfig(1, 300000L); if canRetry(1) is false, type 2 gives RetryConfig(2,
            // 60000L). With reversed true the order is 2 then 1. The result is null if neither
            // type can retry.
            int i = retryRequest.reversed ? 2 : 1;
            int i2 = retryRequest.reversed ? 1 : 2;
            if (!retryRequest.canRetry(i)) {
                if (retryRequest.canRetry(i2)) {
                    return i2 == 1 ? new RetryConfig(1, 300000L) : new RetryConfig(2, 60000L);
                }
                return null;
            }
            return i == 1 ? new RetryConfig(1, 300000L) : new RetryConfig(2, 60000L);
        }
        return null;
    }

    /**
     * Returns either a sentinel for the causes listed below or a linear backoff capped at 5000.
     */
    public static long getRetryDelay(EventTarget eventTarget) {
        // Errors anywhere in the cause chain that are not worth retrying.
        for (Throwable th = (IOException) eventTarget.cause; th != null; th = th.getCause()) {
            if (th instanceof ParserException || th instanceof FileNotFoundException || th instanceof TimeoutFailure || th instanceof ConnectionFailure
                    || th instanceof ErrorCodeFailure && ((ErrorCodeFailure) th).code == 2008) {
                // -9223372036854775807L equals Long.MIN_VALUE + 1. The loop walks outward from the
                // IOException through getCause(), so a matching cause wrapped at any depth also
                // gives this value.
                return -9223372036854775807L;
            }
        }
        // The backoff grows by 1000 for each attempt after the first. Attempt 1 gives 0, attempt 3
        // gives 2000 and attempt 6 gives 5000; attempt 9 would give 8000 but is capped at 5000.
        return Math.min((eventTarget.attempt - 1) * 1000, 5000L);
    }

    /**
     * Returns true as soon as some string from the first list and some string from the second
     * satisfy StringsKt.F(first, second, false). Returns false when either list is empty, nothing
     * matches, or the helper is disabled.
     */
    public static final boolean containsAnyMatch(ArrayList arrayList, ArrayList arrayList2) {
        if (CrashReporter.reportedErrors.contains(DataMapper.class)) {
            return false;
        }
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                DataMapper collector = VIEW_TEXT_COLLECTOR;
                // Checked for each outer element, so once VIEW_TEXT_COLLECTOR is in the reported
                // set, the remaining elements are skipped and the result becomes false.
                if (CrashReporter.reportedErrors.contains(collector)) {
                    continue;
                } else {
                    try {
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            if (StringsKt.F(str, (String) it2.next(), false)) {
                                return true;
                            }
                        }
                    } catch (Throwable th) {
                        // A failure while scanning one element is reported under
                        // VIEW_TEXT_COLLECTOR, the same key collectTexts checks. The loop then
                        // moves on to the next element instead of aborting.
                        CrashReporter.reportError(collector, th);
                    }
                }
            }
            return false;
        } catch (Throwable th2) {
            CrashReporter.reportError(DataMapper.class, th2);
            return false;
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so maps from this factory iterate in the order their
     * entries were added.
     */
    @Override
    public Object newMap() {
        return new LinkedHashMap();
    }

    /**
     * Builds a rounded background whose fill comes from ColorTools.withAlpha(colorConfig.color,
     * 0.1f). The base state gets a stroke in colorConfig.color only when z is true. The second
     * state always gets a stroke in the focus-border color resource.
     */
    public StateListDrawable createMicroBorderDrawable(Context context, ColorConfig colorConfig, boolean z) {
        int i = colorConfig.color;
        int X = ColorTools.withAlpha(i, 0.1f);
        float dimension = context.getResources().getDimension(com.miretra.books.R.dimen.talsano_micro_question_border_radius);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dimension);
        gradientDrawable.setColor(X);
        if (z) {
            gradientDrawable.setStroke(context.getResources().getDimensionPixelSize(com.miretra.books.R.dimen.talsano_micro_border_width_default), i);
        }
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(X);
        gradientDrawable2.setStroke(context.getResources().getDimensionPixelSize(com.miretra.books.R.dimen.talsano_micro_border_width_default), context.getColor(com.miretra.books.R.color.talsano_focus_border));
        gradientDrawable2.setCornerRadius(dimension);
        // Mask 12 keeps gradientDrawable2 and leaves the third and fourth slots unused.
        return buildStateListDrawable(this, gradientDrawable, gradientDrawable2, null, null, 12);
    }

    /**
     * The retry answers below are fixed: retryable is always true, reset does nothing and the
     * delay is 0 for any j.
     */
    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public void reset() {
    }

    @Override
    public int getDelay(long j) {
        return 0;
    }

    /**
     * The key and action names below are constant strings, the same for every kind.
     */
    @Override
    public String getRefreshTokenKey() {
        return "ig_refresh_token";
    }

    @Override
    public int readData(SampleFormatHolder sampleFormatHolder, ReadResult readResult, int i) {
        readResult.status = 4;
        return -4;
    }

    @Override
    public String getRefreshActionName() {
        return "refresh_access_token";
    }

    /**
     * Color 0 is fully transparent ARGB, so neither state paints a fill. Only the second state
     * draws a border, in the focus-border color with corner radius f. The base gets no radius,
     * which is harmless because it draws nothing.
     */
    public StateListDrawable createFocusDrawable(Context context, float f) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(0);
        gradientDrawable2.setStroke(context.getResources().getDimensionPixelSize(com.miretra.books.R.dimen.talsano_micro_border_width_default), context.getColor(com.miretra.books.R.color.talsano_focus_border));
        gradientDrawable2.setCornerRadius(f);
        return buildStateListDrawable(this, gradientDrawable, gradientDrawable2, null, null, 12);
    }

    /**
     * Unlike createMicroBorderDrawable, z here changes both strokes to the error color. With z
     * true, both states outline in that color. With z false, the base has no outline and the
     * second state uses colorConfig.color.
     */
    public StateListDrawable createInputDrawable(Context context, ColorConfig colorConfig, boolean z) {
        int i = colorConfig.color;
        int X = ColorTools.withAlpha(i, 0.1f);
        float dimension = context.getResources().getDimension(com.miretra.books.R.dimen.talsano_micro_input_border_radius);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(com.miretra.books.R.dimen.talsano_micro_border_width_default);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(X);
        gradientDrawable.setCornerRadius(dimension);
        if (z) {
            gradientDrawable.setStroke(dimensionPixelSize, context.getColor(com.miretra.books.R.color.talsano_micro_error));
        }
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(X);
        gradientDrawable2.setStroke(dimensionPixelSize, z ? context.getColor(com.miretra.books.R.color.talsano_micro_error) : i);
        gradientDrawable2.setCornerRadius(dimension);
        return buildStateListDrawable(this, gradientDrawable, gradientDrawable2, null, null, 12);
    }

    @Override
    public Object convert(Object obj) {
        switch (this.kind) {
            case 2: {
                DatabaseBook databaseBook = (DatabaseBook) obj;
                return new Value(databaseBook.keyPointsCount, databaseBook.timeToRead, databaseBook.timeToListen, databaseBook.bookId, databaseBook.slug, databaseBook.title, databaseBook.imageUrl, databaseBook.overviewOld, databaseBook.overview, databaseBook.author, databaseBook.authorOverview, databaseBook.amazonUrl, databaseBook.donateUrl, databaseBook.eouUrl, databaseBook.learningItems, databaseBook.microtopics);
            }
            case 3: {
                MediaDto mediaDto = (MediaDto) obj;
                return new MediaItem(mediaDto.id, mediaDto.title, mediaDto.imageUrl, mediaDto.url);
            }
            case 5: {
                CategoryRow categoryRow = (CategoryRow) obj;
                return new CategorySnippet(categoryRow.id, categoryRow.title, categoryRow.imageUrl);
            }
            case 6: {
                ItemDto itemDto = (ItemDto) obj;
                String str = itemDto.id;
                String str2 = itemDto.content;
                // The mapping goes by ordinal, so it depends on the order of the source enum's
                // constants: 0 TITLE, 1 TEXT, 2 QUOTE, 3 INSIGHT.
                int ordinal = itemDto.type.ordinal();
                TextBlockType textBlockType;
                if (ordinal == 0) {
                    textBlockType = TextBlockType.TITLE;
                } else if (ordinal == 1) {
                    textBlockType = TextBlockType.TEXT;
                } else if (ordinal == 2) {
                    textBlockType = TextBlockType.QUOTE;
                } else if (ordinal == 3) {
                    textBlockType = TextBlockType.INSIGHT;
                } else {
                    // For an ordinal above 3, throwUnreachable is called; null is returned only if
                    // that call returns.
                    MultiKindHandler.throwUnreachable();
                    return null;
                }
                return new Content(str, str2, textBlockType);
            }
            case 7: {
                LabelInfo labelInfo = (LabelInfo) obj;
                return new Quiz(labelInfo.text, labelInfo.start, labelInfo.end, labelInfo.hint);
            }
            case 9: {
                ContentItemDto contentItemDto = (ContentItemDto) obj;
                String str3 = contentItemDto.title;
                // When StringsKt.N(title) holds, or the title is null, the title becomes the
                // decimal hashCode of the subtitle. For example, subtitle "a" gives "97". The
                // subtitle must then be non-null.
                if (StringsKt.N(str3)) {
                    str3 = null;
                }
                if (str3 == null) {
                    str3 = String.valueOf(contentItemDto.subtitle.hashCode());
                }
                String str4 = contentItemDto.url;
                String str5 = contentItemDto.subtitle;
                long j = contentItemDto.size;
                int i = contentItemDto.index;
                int i2 = contentItemDto.width;
                int i3 = contentItemDto.height;
                String str6 = contentItemDto.type;
                // Same fallback pattern for the type, which defaults to "text".
                if (StringsKt.N(str6)) {
                    str6 = null;
                }
                if (str6 == null) {
                    str6 = "text";
                }
                Integer num = contentItemDto.duration;
                String str7 = contentItemDto.caption;
                Iterable entries = contentItemDto.entries;
                // A null entries field stays null in the result; it does not become an empty list.
                ArrayList arrayList = null;
                if (entries != null) {
                    arrayList = new ArrayList();
                    for (Object obj2 : entries) {
                        PageDto pageDto;
                        try {
                            PageEntryDto pageEntryDto = (PageEntryDto) obj2;
                            pageDto = new PageDto(pageEntryDto.text, pageEntryDto.start, pageEntryDto.end);
                        } catch (Exception e) {
                            pageDto = null;
                        }
                        if (pageDto != null) {
                            arrayList.add(pageDto);
                        }
                    }
                }
                return new ContentItem(str3, str4, str5, j, i, i2, i3, str6, num, str7, arrayList);
            }
            case 10: {
                GroupModel groupModel = (GroupModel) obj;
                // Items are reordered first, so both the voiceover order and the first-item flag
                // follow the reordered sequence, not the source order.
                Iterable sortedItems = CollectionsKt.b0(groupModel.items, new ByteComparator((byte) 25));
                ArrayList voiceovers = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedItems, 10));
                int index = 0;
                for (Object obj3 : sortedItems) {
                    int nextIndex = index + 1;
                    // index goes negative only after int overflow. That branch calls
                    // kotlin.collections.b.m() and then throws, so no voiceover is built.
                    if (index < 0) {
                        kotlin.collections.b.m();
                        throw null;
                    }
                    ItemModel item = (ItemModel) obj3;
                    String title = item.title;
                    // The title falls back to item.id when it is null or when StringsKt.N(title)
                    // holds.
                    if (title != null) {
                        if (StringsKt.N(title)) {
                            title = null;
                        }
                        if (title == null) {
                            title = item.id;
                        }
                    } else {
                        title = item.id;
                    }
                    // Only the voiceover at position 0 gets true as its final argument. An empty
                    // items list gives a ListBlock with no voiceovers.
                    voiceovers.add(new Voiceover(item.start, item.end, title, item.subtitle, item.url, index == 0));
                    index = nextIndex;
                }
                return new ListBlock(groupModel.index, groupModel.id, voiceovers);
            }
            case 11: {
                ResourceDto resourceDto = (ResourceDto) obj;
                // The status goes through the shared READING_STATUS mapper; the other fields are
                // copied as they are.
                return new ItemEvent(resourceDto.id, resourceDto.title, resourceDto.progress, resourceDto.total, (ReadingStatus) StatusMappers.READING_STATUS.convert(resourceDto.status));
            }
            case 15: {
                ChapterDto chapterDto = (ChapterDto) obj;
                List sections = chapterDto.sections;
                ArrayList x = CanvasUtils.sizedArrayList(sections);
                // A section whose cast, media conversion or item mapping throws is skipped, so the
                // chapter keeps the remaining sections in order.
                for (Object obj4 : sections) {
                    Section section = null;
                    try {
                        SectionDto sectionDto = (SectionDto) obj4;
                        String str11 = sectionDto.id;
                        MediaDto mediaDto2 = (MediaDto) ModelMappers.MEDIA_DTO.convert(sectionDto.media);
                        String str12 = sectionDto.title;
                        ArrayList arrayList4 = SafeMapping.mapCatching(sectionDto.items, ItemMappers.SECTION_ITEM);
                        section = new Section(str11, mediaDto2, str12, arrayList4);
                    } catch (Exception e) {
                    }
                    if (section != null) {
                        x.add(section);
                    }
                }
                return new Chapter(chapterDto.id, x);
            }
            case 16: {
                ButtonConfig buttonConfig = (ButtonConfig) obj;
                // Same ordinal pattern: 0 becomes PRIMARY, 1 becomes SECONDARY and anything else
                // goes to throwUnreachable.
                int ordinal2 = buttonConfig.variant.ordinal();
                Priority priority;
                if (ordinal2 == 0) {
                    priority = Priority.PRIMARY;
                } else if (ordinal2 == 1) {
                    priority = Priority.SECONDARY;
                } else {
                    MultiKindHandler.throwUnreachable();
                    return null;
                }
                return new ReviewState(priority, buttonConfig.showDates, buttonConfig.flowWasPassed);
            }
            case 17: {
                ShortsItem shortsItem = (ShortsItem) obj;
                ModelMappers statusMapper = ModelMappers.SHORTS_STATUS;
                // The output type is chosen by instanceof checks in this order: InteractiveItem,
                // KeyIdeaItem, InfographicItem, InfographicPanelsItem, QuizItem,
                // UnsupportedShortItem. Each branch wraps the feedId in ShortsMetadata and
                // converts the status with SHORTS_STATUS.
                if (shortsItem instanceof InteractiveItem) {
                    InteractiveItem interactiveItem = (InteractiveItem) shortsItem;
                    return new InteractiveShort(interactiveItem.id, interactiveItem.title, new ShortsMetadata(interactiveItem.metadata.feedId), (ShortsStatus) statusMapper.convert(interactiveItem.status), (ShortsInteractiveVideo) ItemMappers.INTERACTIVE_VIDEO.convert(interactiveItem.data));
                }
                // MEDIA_MAPPER is kind 3 of this class, so each media list below goes through the
                // MediaDto case above, one element at a time, via mapCatching.
                DataMapper mediaMapper = MEDIA_MAPPER;
                if (shortsItem instanceof KeyIdeaItem) {
                    KeyIdeaItem keyIdeaItem = (KeyIdeaItem) shortsItem;
                    String str13 = keyIdeaItem.id;
                    String str14 = keyIdeaItem.title;
                    ShortsMetadata metadata = new ShortsMetadata(keyIdeaItem.metadata.feedId);
                    ShortsStatus keyIdeaStatus = (ShortsStatus) statusMapper.convert(keyIdeaItem.status);
                    KeyIdeaModel keyIdeaModel = keyIdeaItem.data;
                    String str15 = (String) keyIdeaModel.id;
                    String str16 = (String) keyIdeaModel.title;
                    List list6 = (List) keyIdeaModel.paragraphs;
                    List list7 = (List) keyIdeaModel.tags;
                    ArrayList arrayList5 = SafeMapping.mapCatching((ArrayList) keyIdeaModel.media, mediaMapper);
                    ArrayList arrayList6 = new ArrayList();
                    // Key ideas that fail to cast or build are dropped one by one; paragraphs and
                    // tags are passed through unconverted.
                    for (Object obj5 : (ArrayList) keyIdeaModel.keyIdeas) {
                        KeyIdea keyIdea = null;
                        try {
                            KeyIdeaDto keyIdeaDto = (KeyIdeaDto) obj5;
                            keyIdea = new KeyIdea(keyIdeaDto.id, keyIdeaDto.title, keyIdeaDto.text);
                        } catch (Exception e) {
                        }
                        if (keyIdea != null) {
                            arrayList6.add(keyIdea);
                        }
                    }
                    String str17 = (String) keyIdeaModel.bookId;
                    String str18 = (String) keyIdeaModel.imageUrl;
                    String str30 = (String) keyIdeaModel.description;
                    return new KeyIdeaShort(str13, str14, metadata, keyIdeaStatus, new ShortsKeyIdea(str15, str16, list6, list7, arrayList5, arrayList6, str17, str18, str30));
                } else if (shortsItem instanceof InfographicItem) {
                    InfographicItem infographicItem = (InfographicItem) shortsItem;
                    String str19 = infographicItem.id;
                    String str20 = infographicItem.title;
                    ShortsMetadata metadata22 = new ShortsMetadata(infographicItem.metadata.feedId);
                    ShortsStatus infographicStatus = (ShortsStatus) statusMapper.convert(infographicItem.status);
                    InfographicData infographicData = infographicItem.data;
                    String str21 = (String) infographicData.title;
                    ArrayList arrayList7 = new ArrayList();
                    // Same per-element skip for facts; a failing fact does not abort the short.
                    for (Object obj6 : (ArrayList) infographicData.facts) {
                        Fact fact = null;
                        try {
                            FactDto factDto = (FactDto) obj6;
                            fact = new Fact(factDto.id, factDto.title, factDto.text);
                        } catch (Exception e) {
                        }
                        if (fact != null) {
                            arrayList7.add(fact);
                        }
                    }
                    List list11 = (List) infographicData.paragraphs;
                    ArrayList arrayList8 = SafeMapping.mapCatching((ArrayList) infographicData.media, mediaMapper);
                    List list12 = (List) infographicData.tags;
                    String str31 = (String) infographicData.description;
                    return new InterestingFactShort(str19, str20, metadata22, infographicStatus, new InterestingFactData(str21, arrayList7, list11, arrayList8, list12, str31));
                } else if (shortsItem instanceof InfographicPanelsItem) {
                    InfographicPanelsItem infographicPanelsItem = (InfographicPanelsItem) shortsItem;
                    String str22 = infographicPanelsItem.id;
                    String str23 = infographicPanelsItem.title;
                    ShortsMetadata metadata23 = new ShortsMetadata(infographicPanelsItem.metadata.feedId);
                    ShortsStatus panelsStatus = (ShortsStatus) statusMapper.convert(infographicPanelsItem.status);
                    PanelsDataDto panelsDataDto = infographicPanelsItem.data;
                    String str24 = (String) panelsDataDto.title;
                    ArrayList arrayList9 = new ArrayList();
                    // Panels are built from content alone; a failing panel is skipped like the
                    // facts and key ideas above.
                    for (Object obj7 : (ArrayList) panelsDataDto.panels) {
                        Panel panel = null;
                        try {
                            PanelDto panelDto = (PanelDto) obj7;
                            panel = new Panel(panelDto.content);
                        } catch (Exception e) {
                        }
                        if (panel != null) {
                            arrayList9.add(panel);
                        }
                    }
                    List list14 = (List) panelsDataDto.paragraphs;
                    List list15 = (List) panelsDataDto.tags;
                    ArrayList arrayList10 = SafeMapping.mapCatching((ArrayList) panelsDataDto.media, mediaMapper);
                    String str32 = (String) panelsDataDto.bookId;
                    String str33 = (String) panelsDataDto.imageUrl;
                    String str34 = (String) panelsDataDto.description;
                    return new PanelsShort(str22, str23, metadata23, panelsStatus, new ShortsInfographic(str24, arrayList9, list14, list15, arrayList10, str32, str33, str34));
                } else if (shortsItem instanceof QuizItem) {
                    QuizItem quizItem = (QuizItem) shortsItem;
                    String str25 = quizItem.id;
                    String str26 = quizItem.title;
                    ShortsMetadata metadata24 = new ShortsMetadata(quizItem.metadata.feedId);
                    ShortsStatus quizStatus = (ShortsStatus) statusMapper.convert(quizItem.status);
                    QuizData quizData = quizItem.data;
                    String str27 = (String) quizData.question;
                    ArrayList arrayList11 = SafeMapping.mapCatching((ArrayList) quizData.media, mediaMapper);
                    List list17 = (List) quizData.answers;
                    List list18 = (List) quizData.tags;
                    String str28 = (String) quizData.explanation;
                    // Options go through ItemMappers.QUIZ_OPTION, while answers and tags are
                    // passed through unconverted.
                    ArrayList arrayList12 = SafeMapping.mapCatching((ArrayList) quizData.options, ItemMappers.QUIZ_OPTION);
                    return new QuizShort(str25, str26, metadata24, quizStatus, new ShortsQuiz(str27, arrayList11, list17, list18, str28, arrayList12));
                } else {
                    // UnsupportedShortItem and any unrecognised subtype both end in an error call;
                    // null is returned only if that call returns.
                    if (shortsItem instanceof UnsupportedShortItem) {
                        CoroutineErrors.error("Unsupported short");
                    } else {
                        MultiKindHandler.throwUnreachable();
                    }
                    return null;
                }
            }
            case 18: {
                ImageDto imageDto = (ImageDto) obj;
                return new ImageModel(imageDto.id, imageDto.url, imageDto.title, imageDto.selected);
            }
            case 19: {
                AnswerDto answerDto = (AnswerDto) obj;
                String str29 = answerDto.id;
                AnswerType answerType;
                // Only the two listed formats are accepted; any other value goes to
                // throwUnreachable.
                switch (answerDto.format) {
                    case BooleanFormat:
                        answerType = AnswerType.BooleanFormat;
                        break;
                    case FreeformFormat:
                        answerType = AnswerType.FreeformFormat;
                        break;
                    default:
                        MultiKindHandler.throwUnreachable();
                        return null;
                }
                List list20 = answerDto.options;
                ArrayList x2 = CanvasUtils.sizedArrayList(list20);
                // Options that fail the cast or the construction are skipped; the rest keep their
                // order.
                for (Object obj8 : list20) {
                    AnswerOption answerOption = null;
                    try {
                        OptionDtoItem optionDtoItem = (OptionDtoItem) obj8;
                        answerOption = new AnswerOption(optionDtoItem.id, optionDtoItem.text, optionDtoItem.correct, optionDtoItem.selected);
                    } catch (Exception e) {
                    }
                    if (answerOption != null) {
                        x2.add(answerOption);
                    }
                }
                return new AnswerModel(str29, answerType, x2);
            }
            case 20: {
                DateDto dateDto = (DateDto) obj;
                // The date string must be in ISO year-month-day form. Otherwise LocalDate.parse
                // throws DateTimeParseException out of convert, because this case has no catch.
                LocalDate parse2 = LocalDate.parse(dateDto.date, DateTimeFormatter.ISO_LOCAL_DATE);
                return new DateValue(parse2, dateDto.count, dateDto.target);
            }
            default: {
                // Reached by every kind without its own case, including PROGRESS_MAPPER's 22 and
                // VIEW_TEXT_COLLECTOR's 0.
                ExportData exportData = (ExportData) obj;
                Object parsed;
                // Any failure while parsing the date is captured in a ThrowableHolder instead of
                // propagating.
                try {
                    HolderCompanion holderCompanion = DispatcherHolder.instance;
                    parsed = TimestampParser.parse(exportData.date);
                } catch (Throwable th7) {
                    HolderCompanion holderCompanion2 = DispatcherHolder.instance;
                    parsed = new ThrowableHolder(th7);
                }
                // The current time is read on every call but used only when parsing failed. A bad
                // date therefore gives a Progress stamped with the current time, not an exception.
                Timestamp fallback = Clocks.SYSTEM.now();
                return new Progress(exportData.current, exportData.goal, exportData.best, (Timestamp) (parsed instanceof ThrowableHolder ? fallback : parsed));
            }
        }
    }

    @Override
    public Object cast(Object obj) {
        return (ResponseBody) obj;
    }

    /**
     * Two-way mapping: input 7 gives 6, and any other input, including 0 or a negative value,
     * gives 3.
     */
    public int mapType(int i) {
        if (i != 7) {
            return 3;
        }
        return 6;
    }

    /**
     * Recursive walk. An EditText yields nothing; a TextView yields its lowercased text when it is
     * 1 to 99 characters long. Any other view yields the combined results of its children, in
     * order.
     */
    public ArrayList collectTexts(View view) {
        if (CrashReporter.reportedErrors.contains(this)) {
            return null;
        }
        try {
            ArrayList arrayList = new ArrayList();
            // EditText is a TextView subclass, so this check must come before the TextView branch,
            // or typed input would be collected.
            if (view instanceof EditText) {
                return arrayList;
            }
            if (view instanceof TextView) {
                String obj = ((TextView) view).getText().toString();
                if (obj.length() > 0 && obj.length() < 100) {
                    String lowerCase = obj.toLowerCase();
                    arrayList.add(lowerCase);
                    return arrayList;
                }
                return arrayList;
            }
            Iterator it = ViewTreeUtils.getChildren(view).iterator();
            while (it.hasNext()) {
                View view2 = (View) it.next();
                arrayList.addAll(collectTexts(view2));
            }
            return arrayList;
        } catch (Throwable th) {
            // The failure is reported under this instance, the same key that later calls on this
            // instance check before doing any work.
            CrashReporter.reportError(this, th);
            return null;
        }
    }
}
