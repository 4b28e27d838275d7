/*
 * Packs many unrelated callback, adapter and mapping roles into one final class, and every
 * instance differs only in its byte kind. Only convert and toString read kind. The other interface
 * methods behave the same for every instance: subtitle support checks and decoder creation keyed
 * on the sample MIME type, layout delegation, closing a response body and a fixed Task
 * continuation. The static helpers do not use an instance, with one exception. buildEventBundle
 * calls buildEventsJson on MAPPER_0, and both skip their work once CrashReporter.reportedErrors
 * holds their owner. parseAttribution classifies install or link parameters into an AdAttribution
 * by checking keys in a fixed order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONArray;

public final class ObjectMapper implements FlowTransform, LongTransform, Converter, LayoutPlacer, ValueMapper, CueCallback, Arrangement, kotlin.coroutines.f, SuccessContinuation, RequestHandler, Completer {
    /**
     * Shared singletons, one per kind. The public constructor still allows other kind values, and
     * convert sends any kind it does not list to its Progress branch.
     */
    public static final ObjectMapper MAPPER_0 = new ObjectMapper((byte) 0);
    public static final ObjectMapper MAPPER_1 = new ObjectMapper((byte) 1);
    public static final ObjectMapper MAPPER_2 = new ObjectMapper((byte) 2);
    public static final ObjectMapper MAPPER_3 = new ObjectMapper((byte) 3);
    public static final ObjectMapper MAPPER_4 = new ObjectMapper((byte) 4);
    public static final ObjectMapper MAPPER_5 = new ObjectMapper((byte) 5);
    public static final ObjectMapper MAPPER_6 = new ObjectMapper((byte) 6);
    public static final ObjectMapper MAPPER_8 = new ObjectMapper((byte) 8);
    public static final ObjectMapper MAPPER_9 = new ObjectMapper((byte) 9);
    public static final ObjectMapper MAPPER_10 = new ObjectMapper((byte) 10);
    public static final ObjectMapper MAPPER_11 = new ObjectMapper((byte) 11);
    public static final ObjectMapper MAPPER_12 = new ObjectMapper((byte) 12);
    public static final ObjectMapper MAPPER_13 = new ObjectMapper((byte) 13);
    public static final ObjectMapper MAPPER_14 = new ObjectMapper((byte) 14);
    public static final ObjectMapper MAPPER_15 = new ObjectMapper((byte) 15);
    public static final ObjectMapper MAPPER_16 = new ObjectMapper((byte) 16);
    public static final ObjectMapper MAPPER_17 = new ObjectMapper((byte) 17);
    public static final ObjectMapper MAPPER_18 = new ObjectMapper((byte) 18);
    public static final ObjectMapper MAPPER_19 = new ObjectMapper((byte) 19);
    public static final ObjectMapper MAPPER_20 = new ObjectMapper((byte) 20);
    public static final ObjectMapper MAPPER_21 = new ObjectMapper((byte) 21);
    public static final ObjectMapper MAPPER_22 = new ObjectMapper((byte) 22);
    /**
     * Selects the branch in convert and the string from toString; the other methods ignore it.
     */
    public final byte kind;

    public ObjectMapper(byte b) {
        this.kind = b;
    }

    /**
     * onBitmap, onError and onSelectionChanged do nothing, createCue always returns null and
     * isCached always returns false, so these roles accept callbacks without keeping any state.
     */
    @Override
    public void onBitmap(ImageKey imageKey, Bitmap bitmap, Map map, int i) {
    }

    @Override
    public void onError(int i) {
    }

    @Override
    public void onSelectionChanged(MediaChunk mediaChunk, boolean z) {
    }

    @Override
    public BitmapValue createCue(ImageKey imageKey) {
        return null;
    }

    @Override
    public boolean isCached(MediaChunk chunk) {
        return false;
    }

    /**
     * Accepts exactly the nine MIME types that handle builds a decoder for; Objects.equals makes a
     * null sampleMimeType simply return false.
     */
    @Override
    public boolean canHandle(Format mediaItem) {
        String str = mediaItem.sampleMimeType;
        return Objects.equals(str, "text/x-ssa") || Objects.equals(str, "text/vtt") || Objects.equals(str, "application/x-mp4-vtt") || Objects.equals(str, "application/x-subrip") || Objects.equals(str, "application/x-quicktime-tx3g") || Objects.equals(str, "application/pgs") || Objects.equals(str, "application/vobsub") || Objects.equals(str, "application/dvbsubs") || Objects.equals(str, "application/ttml+xml");
    }

    /**
     * Builds a decoder for the format's sampleMimeType and passes initData through to the decoders
     * that take it. A null or unlisted type leaves the result null, which is passed to
     * CoroutineErrors.report before being returned.
     */
    @Override
    public SubtitleDecoder handle(Format mediaItem) {
        SubtitleDecoder subtitleDecoder;
        String str = mediaItem.sampleMimeType;
        List list = mediaItem.initData;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                    // The DVB branch needs initData with at least one byte array, because
                    // list.get(0) is read unguarded. The two shorts read from it, in order, become
                    // the DvbObjectDefinition arguments.
                    AdapterState adapterState = new AdapterState(0);
                    ParsableByteArray parsableByteArray = new ParsableByteArray((byte[]) list.get(0));
                    int i = parsableByteArray.readShort();
                    int i2 = parsableByteArray.readShort();
                    Paint paint = new Paint();
                    adapterState.strokePaint = paint;
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // Stroke and fill paints use different transfer modes (SRC and DST_OVER), so
                    // later drawing on the shared canvas depends on which paint is used first.
                    adapterState.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    adapterState.strokePaint.setPathEffect(null);
                    Paint paint2 = new Paint();
                    adapterState.fillPaint = paint2;
                    paint2.setStyle(Paint.Style.FILL);
                    adapterState.fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    adapterState.fillPaint.setPathEffect(null);
                    adapterState.canvas = new Canvas();
                    adapterState.displayDefinition = new DvbDisplayDefinition(719, 575, 0, 719, 0, 575);
                    adapterState.clutDefinition = new DvbClutDefinition(0, new int[]{0, -1, -16777216, -8421505}, AdapterState.defaultColors(), AdapterState.defaultAlphas());
                    adapterState.objectDefinition = new DvbObjectDefinition(i, i2);
                    return adapterState;
                case "application/pgs":
                    subtitleDecoder = new PgsDecoder((byte) 15);
                    break;
                case "application/x-mp4-vtt":
                    subtitleDecoder = new MediaSessionHelper((byte) 19);
                    break;
                case "text/vtt":
                    subtitleDecoder = new VttDecoder((byte) 1);
                    break;
                case "application/x-quicktime-tx3g":
                    subtitleDecoder = new Tx3gDecoder(list);
                    break;
                case "text/x-ssa":
                    subtitleDecoder = new SsaDecoder(list);
                    break;
                case "application/vobsub":
                    subtitleDecoder = new VobsubDecoder(list);
                    break;
                // These two branches return directly because their decoders are always non-null,
                // so they skip the unsupported-type report.
                case "application/x-subrip":
                    return new SubripDecoder();
                case "application/ttml+xml":
                    return new TtmlDecoder();
                default:
                    subtitleDecoder = null;
                    break;
            }
        } else {
            subtitleDecoder = null;
        }
        if (subtitleDecoder == null) {
            CoroutineErrors.report(ArgumentValidator.format("Unsupported MIME type: ", str));
        }
        return subtitleDecoder;
    }

    /**
     * Ranks support for a format: 2 for dvbsubs, pgs, mp4-vtt, tx3g and vobsub, 1 for vtt, ssa,
     * subrip and ttml. Any other type, or a null one, gives 0.
     */
    @Override
    public int priority(Format mediaItem) {
        int i;
        String str = mediaItem.sampleMimeType;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                case "application/x-quicktime-tx3g":
                case "application/vobsub":
                    i = 2;
                    break;
                case "text/vtt":
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    i = 1;
                    break;
                default:
                    i = 0;
                    break;
            }
            // A positive rank returns at once; only rank 0, including the null-type path, reaches
            // the report below and then returns 0 if report returns.
            if (i > 0) {
                return i;
            }
        } else {
            i = 0;
        }
        CoroutineErrors.report(ArgumentValidator.format("Unsupported MIME type: ", str));
        return i;
    }

    /**
     * Ignores the timeline and layout direction and forwards the total size and both arrays to
     * CoroutineHelper.arrange with a fixed false flag.
     */
    @Override
    public void layoutPlacement(Timeline2 timeline2, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        CoroutineHelper.arrange(i, iArr, iArr2, false);
    }

    /**
     * Needs a hit from the first term group and none from the second, so a value matching "meta"
     * but also "social" is rejected.
     */
    public static boolean isMetaSource(String str) {
        return containsAnyIgnoreCase(str, "facebook", "instagram", "igshopping", "meta") && !containsAnyIgnoreCase(str, "smm", "social");
    }

    /**
     * Returns at the first term for which StringsKt.F(str, term, true) holds, and returns false
     * for an empty term list.
     */
    public static boolean containsAnyIgnoreCase(String str, String... strArr) {
        for (String str2 : strArr) {
            if (StringsKt.F(str, str2, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing key, a null value or a value for which StringsKt.N holds all give false.
     */
    public static boolean hasNonBlankValue(String str, LinkedHashMap linkedHashMap) {
        CharSequence charSequence = (CharSequence) linkedHashMap.get(str);
        return (charSequence == null || StringsKt.N(charSequence)) ? false : true;
    }

    /**
     * Tries keys in the order given and returns the first value that is non-null and not rejected
     * by StringsKt.N. A null map or no match gives null.
     */
    public static String firstNonBlank(Map map, String... strArr) {
        if (map == null) {
            return null;
        }
        for (String str : strArr) {
            String str2 = (String) map.get(str);
            if (str2 != null && StringsKt.N(str2)) {
                str2 = null;
            }
            if (str2 != null) {
                return str2;
            }
        }
        return null;
    }

    /**
     * map supplies the attribution-side keys (media_source, user_source, af_status, ad_campaign,
     * af_adset, ad_group) and map2 the link-side keys (utm_source, utm_medium, utm_campaign).
     * Either may be null and is then read as DefaultConfig2.EMPTY_MAP.
     */
    public static AdAttribution parseAttribution(Map map, Map map2) {
        // The merged map is used only for click-id lookups and is stored whole in the result.
        LinkedHashMap mergedParams = MapUtilsKt.mergeMaps(map2 == null ? DefaultConfig2.EMPTY_MAP : map2, map == null ? DefaultConfig2.EMPTY_MAP : map);
        AttributionSource attributionSource = AttributionSource.TIKTOK;
        AttributionSource attributionSource2 = AttributionSource.META;
        String str = (String) (map == null ? DefaultConfig2.EMPTY_MAP : map).get("media_source");
        if (str == null) {
            str = "";
        }
        String str2 = (String) (map2 == null ? DefaultConfig2.EMPTY_MAP : map2).get("utm_source");
        String str3 = str2 != null ? str2 : "";
        // "user_source" takes precedence; "af_status" is only consulted when it is absent
        String userSource = (String) (map == null ? DefaultConfig2.EMPTY_MAP : map).get("user_source");
        String organicStatus = userSource == null ? (String) (map == null ? DefaultConfig2.EMPTY_MAP : map).get("af_status") : userSource;
        // The first matching test wins. The tests run in this order: media_source names, then
        // click ids (ttclid, then fbclid or fbc, then gclid), then utm_source organic rules,
        // utm_source names and finally the organic status. For example, if media_source matches
        // neither term group and ttclid passes hasNonBlankValue, the result is TIKTOK, even when
        // utm_source is "organic". When nothing matches, null results only if StringsKt.N holds
        // for both source strings; otherwise the result is OTHER.
        AttributionSource attributionSource3 = isMetaSource(str) ? attributionSource2 : containsAnyIgnoreCase(str, "tiktok", "bytedance") ? attributionSource : containsAnyIgnoreCase(str, "googleadwords", "google ads") ? AttributionSource.GOOGLE : hasNonBlankValue("ttclid", mergedParams) ? attributionSource : (hasNonBlankValue("fbclid", mergedParams) || hasNonBlankValue("fbc", mergedParams)) ? attributionSource2 : hasNonBlankValue("gclid", mergedParams) ? AttributionSource.GOOGLE : (str3.equalsIgnoreCase("organic") || (str3.equalsIgnoreCase("google-play") && kotlin.text.c.n((String) (map2 == null ? DefaultConfig2.EMPTY_MAP : map2).get("utm_medium"), "organic", true))) ? AttributionSource.ORGANIC : isMetaSource(str3) ? attributionSource2 : (str3.equalsIgnoreCase("fb") || str3.equalsIgnoreCase("ig")) ? attributionSource2 : containsAnyIgnoreCase(str3, "tiktok") ? attributionSource : containsAnyIgnoreCase(str3, "google") ? AttributionSource.GOOGLE : kotlin.text.c.n(organicStatus, "organic", true) ? AttributionSource.ORGANIC : (StringsKt.N(str) && StringsKt.N(str3)) ? null : AttributionSource.OTHER;
        // Each field prefers map and falls back to map2 only when map has no usable value.
        // Campaign tries ad_campaign and then campaign in map, and only then utm_campaign,
        // campaign and c in map2.
        String strFirstNonBlank = firstNonBlank(map, "listing");
        if (strFirstNonBlank == null) {
            strFirstNonBlank = firstNonBlank(map2, "listing");
        }
        String strFirstNonBlank2 = firstNonBlank(map, "ad_campaign", "campaign");
        if (strFirstNonBlank2 == null) {
            strFirstNonBlank2 = firstNonBlank(map2, "utm_campaign", "campaign", "c");
        }
        // A null source becomes UNKNOWN. Adset and ad group come only from map, so link-only input
        // leaves them null.
        return new AdAttribution(attributionSource3 == null ? AttributionSource.UNKNOWN : attributionSource3, strFirstNonBlank, strFirstNonBlank2, firstNonBlank(map, "af_adset"), firstNonBlank(map, "ad_group", "adgroup"), mergedParams);
    }

    /**
     * Mode 1 gives an install bundle holding only event and app_id. Mode 2 also needs a non-empty
     * custom_events array. Any other mode, a null list or any thrown error is reported against
     * this class and yields null.
     */
    public static final Bundle buildEventBundle(String str, int i, List list) {
        // Once this class is in reportedErrors, every later call returns null without building
        // anything.
        if (CrashReporter.reportedErrors.contains(ObjectMapper.class)) {
            return null;
        }
        try {
            // throw null raises a NullPointerException, so the catch below reports it and returns
            // null for mode 0.
            if (i == 0) {
                throw null;
            }
            // Forces a NullPointerException for a null list before any bundle is built.
            list.getClass();
            Bundle bundle = new Bundle();
            String eventName;
            if (i == 1) {
                eventName = "MOBILE_APP_INSTALL";
            } else if (i == 2) {
                eventName = "CUSTOM_APP_EVENTS";
            } else {
                throw null;
            }
            bundle.putString("event", eventName);
            bundle.putString("app_id", str);
            if (2 != i) {
                return bundle;
            }
            // Runs through MAPPER_0, so the reportedErrors check in buildEventsJson is made
            // against that instance. A null array fails on length(), and the catch turns that into
            // a reported error and a null result.
            JSONArray jSONArrayBuildEventsJson = MAPPER_0.buildEventsJson(str, list);
            if (jSONArrayBuildEventsJson.length() != 0) {
                bundle.putString("custom_events", jSONArrayBuildEventsJson.toString());
                return bundle;
            }
        } catch (Throwable th) {
            CrashReporter.reportError(ObjectMapper.class, th);
            return null;
        }
        // Reached when mode 2 has no event names to send, so an empty custom list gives null
        // rather than a bare bundle.
        return null;
    }

    /**
     * Ordinal 0 takes the larger ratio, so the scaled source covers the target; ordinal 1 takes
     * the smaller, so the source fits inside it. For a 200x100 source and a 100x100 target the
     * ratios are 0.5 and 1.0, giving 1.0 for ordinal 0 and 0.5 for ordinal 1.
     */
    public static final double computeScaleFactor(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scaleMode) {
        // Division is done in double, so a zero source side gives Infinity or NaN instead of
        // throwing.
        double widthRatio = (double) dstWidth / srcWidth;
        double heightRatio = (double) dstHeight / srcHeight;
        int ordinal = scaleMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Math.min(widthRatio, heightRatio);
            }
            MultiKindHandler.throwUnreachable();
            return 0.0;
        }
        return Math.max(widthRatio, heightRatio);
    }

    /**
     * Maps one input record to its model type according to kind. In every branch getClass() on the
     * input throws NullPointerException for null input. The record types and cast targets differ
     * per kind, so a caller must pair each instance with its matching input.
     */
    @Override
    public Object convert(Object obj) {
        switch (this.kind) {
            // Only PRIMARY and SECONDARY map; any other style reaches throwUnreachable and
            // otherwise returns null.
            case 16:
                ButtonStyle buttonStyle = (ButtonStyle) obj;
                buttonStyle.getClass();
                ButtonVariant buttonVariant;
                switch (buttonStyle) {
                    case PRIMARY:
                        buttonVariant = ButtonVariant.PRIMARY;
                        break;
                    case SECONDARY:
                        buttonVariant = ButtonVariant.SECONDARY;
                        break;
                    default:
                        MultiKindHandler.throwUnreachable();
                        buttonVariant = null;
                        break;
                }
                return buttonVariant;
            case 2:
                BookRecord bookRecord = (BookRecord) obj;
                bookRecord.getClass();
                return new DatabaseBook(bookRecord.keyPointsCount, bookRecord.timeToRead, bookRecord.timeToListen, bookRecord.bookId, bookRecord.slug, bookRecord.title, bookRecord.imageUrl, bookRecord.author, bookRecord.authorOverview, bookRecord.overviewOld, bookRecord.overview, bookRecord.amazonUrl, bookRecord.donateUrl, bookRecord.eouUrl, bookRecord.learningItems, bookRecord.microtopics);
            case 3:
                StringQuadPayload stringQuadPayload = (StringQuadPayload) obj;
                stringQuadPayload.getClass();
                return new MediaDto(stringQuadPayload.primary, stringQuadPayload.secondary, stringQuadPayload.quaternary, stringQuadPayload.tertiary);
            case 5:
                CollectionSource collectionSource = (CollectionSource) obj;
                collectionSource.getClass();
                String str = collectionSource.collectionId;
                String str2 = collectionSource.title;
                String str3 = collectionSource.imageUrl;
                return new CollectionInfo(str, str2, str3, collectionSource.overview, collectionSource.overviewLabel, collectionSource.thumbnailUrl, collectionSource.coverUrl, collectionSource.bookIds);
            case 6:
                // Maps the item kind first, so an unknown kind ends the branch before the text
                // check. Null text for a non-insight item becomes an empty string.
                ItemSource itemSource = (ItemSource) obj;
                itemSource.getClass();
                ItemKind itemKind = itemSource.kind;
                String str4 = itemSource.text;
                ItemType itemType;
                switch (itemKind) {
                    case TITLE:
                        itemType = ItemType.TITLE;
                        break;
                    case TEXT:
                        itemType = ItemType.TEXT;
                        break;
                    case QUOTE:
                        itemType = ItemType.QUOTE;
                        break;
                    case INSIGHT:
                        itemType = ItemType.INSIGHT;
                        break;
                    default:
                        MultiKindHandler.throwUnreachable();
                        return null;
                }
                // an insight needs non-blank text
                if (itemType == ItemType.INSIGHT && (str4 == null || StringsKt.N(str4))) {
                    CoroutineErrors.report("Failed requirement.");
                    return null;
                }
                if (str4 == null) {
                    str4 = "";
                }
                return new ItemDto(str4, itemSource.label, itemType);
            case 9:
                HighlightSource highlightSource = (HighlightSource) obj;
                highlightSource.getClass();
                String str5 = highlightSource.id;
                String str6 = highlightSource.bookId;
                String str7 = highlightSource.text;
                int i3 = highlightSource.keyPointIndex;
                long j = highlightSource.timestamp;
                int i4 = highlightSource.start;
                int i5 = highlightSource.end;
                String str8 = highlightSource.type;
                Integer num = highlightSource.componentIndex;
                String str9 = highlightSource.narrator;
                Iterable iterable = highlightSource.sentences;
                ArrayList arrayList = null;
                // A null sentence list stays null, while an empty list gives an empty ArrayList.
                // Each sentence that fails to cast or convert is skipped alone, without failing
                // the whole highlight.
                if (iterable != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object sentence : iterable) {
                        PageEntity pageEntity = null;
                        try {
                            TextRange textRange = (TextRange) sentence;
                            textRange.getClass();
                            pageEntity = new PageEntity(textRange.text, textRange.start, textRange.end);
                        } catch (Exception unused) {
                        }
                        if (pageEntity != null) {
                            arrayList2.add(pageEntity);
                        }
                    }
                    arrayList = arrayList2;
                }
                return new DatabaseHighlight(str5, str6, str7, j, i3, i4, i5, str8, num, str9, arrayList);
            case 10:
                GroupSource groupSource = (GroupSource) obj;
                groupSource.getClass();
                ArrayList arrayList3 = new ArrayList();
                // As with sentences, items that throw while converting are dropped, and the rest
                // go through CollectionsKt.b0 with a ByteComparator((byte) 26) before the group is
                // built.
                for (Object item : groupSource.items) {
                    ItemModel itemModel = null;
                    try {
                        ItemInput itemInput = (ItemInput) item;
                        itemInput.getClass();
                        itemModel = new ItemModel(itemInput.order, itemInput.level, itemInput.name, itemInput.subtitle, itemInput.icon, itemInput.badge);
                    } catch (Exception unused2) {
                    }
                    if (itemModel != null) {
                        arrayList3.add(itemModel);
                    }
                }
                return new GroupModel(groupSource.title, groupSource.id, CollectionsKt.b0(arrayList3, new ByteComparator((byte) 26)));
            case 11:
                ResourceSource resourceSource = (ResourceSource) obj;
                resourceSource.getClass();
                return new ResourceDto(resourceSource.width, resourceSource.height, resourceSource.id, resourceSource.title, resourceSource.url);
            // Keeps only entries dated on or after the Monday of the current week.
            // LocalDate.with(DayOfWeek.MONDAY) stays within the Monday-to-Sunday week, so on a
            // Sunday the cut-off is six days earlier, and on a Wednesday it is two days earlier.
            case 20:
                Iterable iterable3 = (List) obj;
                iterable3.getClass();
                LocalDate localDateWith = LocalDate.now().with(DayOfWeek.MONDAY);
                LocalDate localDate = localDateWith;
                ArrayList<DateValue> arrayList4 = new ArrayList<>();
                for (Object obj2 : iterable3) {
                    if (!((DateValue) obj2).date.isBefore(localDate)) {
                        arrayList4.add((DateValue) obj2);
                    }
                }
                // Sizes the map from the filtered count via MapCapacity, but never below 16.
                int iCapacityFor = MapCapacity.capacityFor(CollectionUtils.sizeOrDefault(arrayList4, 10));
                if (iCapacityFor < 16) {
                    iCapacityFor = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(iCapacityFor);
                // Two entries with the same date keep one map slot, where the later entry's stats
                // replace the earlier ones but the first insertion order is kept.
                for (DateValue dateValue : arrayList4) {
                    linkedHashMap.put(dateValue.date, new StreakDayStats(dateValue.progress, dateValue.goal));
                }
                return new ReadOnlyDateMap(linkedHashMap);
            // Both firstName and lastName must be non-null and pass StringsKt.N's check, or the
            // author is dropped as null. The assignment inside the condition only serves the test.
            case 15:
                AuthorInput authorInput = (AuthorInput) obj;
                authorInput.getClass();
                String str12 = authorInput.firstName;
                if (str12 == null || StringsKt.N(str12) || (str12 = authorInput.lastName) == null || StringsKt.N(str12)) {
                    return null;
                }
                return new AuthorDto(authorInput.firstName, authorInput.middleName, authorInput.lastName, authorInput.avatarUrl);
            case 17:
                FlagsInput flagsInput = (FlagsInput) obj;
                flagsInput.getClass();
                return new FlagsModel(flagsInput.enabled, flagsInput.visible, flagsInput.highlighted);
            case 18:
                ChapterSource chapterSource = (ChapterSource) obj;
                chapterSource.getClass();
                String str13 = chapterSource.name;
                // Follows link and then target without null checks, so a chapter missing either
                // throws instead of mapping.
                String url = chapterSource.link.target.url;
                int i6 = chapterSource.index;
                String str14 = chapterSource.title;
                List itemsNew = chapterSource.items;
                // Null items stay null, while present items go through SharedHelpers.mapSafely
                // with DataMapper.TYPE_18.
                ArrayList chapterItems = itemsNew != null ? SharedHelpers.mapSafely(itemsNew, DataMapper.TYPE_18) : null;
                return new ChapterDto(i6, str13, url, str14, chapterItems);
            case 19:
                RequestSource requestSource2 = (RequestSource) obj;
                requestSource2.getClass();
                Object obj5 = Request2.Companion;
                String str15 = requestSource2.id;
                List iterable6 = requestSource2.entries;
                // Converted entries are appended to the list returned by
                // CanvasUtils.copyOf(entries). Entries that throw while converting are skipped.
                ArrayList arrayListCopyOf2 = CanvasUtils.copyOf(iterable6);
                for (Object entry : iterable6) {
                    MediaDto mediaDto2 = null;
                    try {
                        StringQuadPayload stringQuadPayload3 = (StringQuadPayload) entry;
                        stringQuadPayload3.getClass();
                        mediaDto2 = new MediaDto(stringQuadPayload3.primary, stringQuadPayload3.secondary, stringQuadPayload3.quaternary, stringQuadPayload3.tertiary);
                    } catch (Exception unused6) {
                    }
                    if (mediaDto2 != null) {
                        arrayListCopyOf2.add(mediaDto2);
                    }
                }
                List<String> list3 = requestSource2.tags;
                List<String> list4 = requestSource2.labels;
                String str16 = requestSource2.header;
                ArrayList arrayList6 = SharedHelpers.mapSafely(requestSource2.extras, DataMapper.TYPE_19);
                // These calls throw NullPointerException for a null id, tags, labels or header,
                // and they run before the Request2 is created.
                str15.getClass();
                list3.getClass();
                list4.getClass();
                str16.getClass();
                Request2 request22 = new Request2();
                request22.id = str15;
                request22.entries = arrayListCopyOf2;
                request22.tags = list3;
                request22.labels = list4;
                request22.header = str16;
                request22.extras = arrayList6;
                return request22;
            case 21:
                PairSource pairSource3 = (PairSource) obj;
                pairSource3.getClass();
                return new PairDto(pairSource3.key, pairSource3.value);
            // Every kind not listed above, including the ones used for the other roles, treats the
            // input as a Progress.
            default:
                Progress progress = (Progress) obj;
                progress.getClass();
                return new ProgressDto(progress.current, progress.total, progress.step);
        }
    }

    /**
     * Closes the ResponseBody it is given and returns Unit, so it can serve as a completion step
     * that yields no value.
     */
    @Override
    public Object closeBody(Object obj) {
        ((ResponseBody) obj).close();
        return Unit.INSTANCE;
    }

    /**
     * Returns a JSON array of event names, or null when this instance is already in reportedErrors
     * or when copying, validating or iterating throws, in which case the error is reported against
     * this instance.
     */
    public JSONArray buildEventsJson(String str, List list) {
        Set set = CrashReporter.reportedErrors;
        JSONArray jSONArray = null;
        if (set.contains(this)) {
            return null;
        }
        try {
            JSONArray jSONArray2 = new JSONArray();
            // CollectionsKt.m0 receives the caller's list, and ListHelper.validate runs on its
            // result before the remote config is read.
            ArrayList arrayListM0 = CollectionsKt.m0(list);
            ListHelper.validate(arrayListM0);
            boolean z = false;
            // A failed or null config fetch leaves the flag false, so restricted entries are left
            // out; fetch errors are reported but do not stop the build.
            if (!set.contains(this)) {
                try {
                    RemoteConfig remoteConfigFetch = RemoteConfigs.fetch(str, false);
                    if (remoteConfigFetch != null) {
                        z = remoteConfigFetch.enabled;
                    }
                } catch (Throwable th) {
                    CrashReporter.reportError(this, th);
                }
            }
            // restricted entries are only included when the remote config allows them
            Iterator it = arrayListM0.iterator();
            while (it.hasNext()) {
                EventEntry eventEntry = (EventEntry) it.next();
                // Reduces to !restricted || flag: unrestricted names are always added, and
                // restricted ones only when the config flag is true.
                if (!eventEntry.restricted || (eventEntry.restricted && z)) {
                    jSONArray2.put(eventEntry.name);
                }
            }
            jSONArray = jSONArray2;
            return jSONArray;
        } catch (Throwable th2) {
            CrashReporter.reportError(this, th2);
            return jSONArray;
        }
    }

    /**
     * Ignores the Void result and returns an already completed Task holding Boolean.TRUE, so the
     * chain always continues with true.
     */
    @Override
    public Task then(Object obj) {
        Void result = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    /**
     * Kind 12 gives "NoDeclaredBrand", kind 24 gives "AbsoluteArrangement#Center", and every other
     * kind uses Object.toString.
     */
    @Override
    public String toString() {
        byte b = this.kind;
        if (b != 12) {
            return b != 24 ? super.toString() : "AbsoluteArrangement#Center";
        }
        return "NoDeclaredBrand";
    }
}
