/*
 * Turns JSON elements into card models by reading the object's "type" string and decoding the
 * matching DTO, yielding null whenever the element is not an object, the type is unknown or a
 * required field is missing. A parsed card then passes through the visibility-flag and
 * "hideOnComplete" wrapping. isInlineContent decides both whether "hideOnComplete" applies and
 * whether a card may appear inside a stack. parseBlocks walks a block tree with parseCard,
 * parseOption and parseChip and returns one audit string per rejected block, option or chip.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.doubleOrNull

internal object CardParser {

    /**
     * Title font sizes outside this set fall back to 28, so a fontSize of 30 becomes 28 and 24 is
     * kept.
     */
    val allowedFontSizes = setOf(18, 20, 24, 28, 32)
    val allowedColumnCounts = setOf(2, 3)

    /**
     * Any decoding exception is swallowed, so malformed input yields null instead of propagating
     * an error to the caller.
     */
    private inline fun <reified T> decodeOrNull(element: JsonElement): T? =
        runCatching { CardJsonUtils.decoder.decodeFromJsonElement<T>(element) }.getOrNull()

    /**
     * Top-level cards always have a type — anything without one decodes to null.
     *
     */
    fun parseCard(input: JsonElement): CardModel? {
        // Non-objects and objects without a string "type" are rejected before any DTO decoding is
        // attempted.
        val obj = input as? JsonObject ?: return null
        val type = CardJsonUtils.stringOrNull(obj["type"]) ?: return null
        // Each branch yields null when its DTO fails to decode or a required value is absent, and
        // an unrecognised type string also yields null.
        val card = when (type) {
            "text" -> decodeOrNull<TextDto>(input)?.let { dto ->
                val text = CardJsonUtils.textValue(dto.text) ?: return@let null
                // Plain text defaults to leading alignment, while titles below default to
                // centered.
                TextCard(
                    text,
                    CardJsonUtils.alignment(dto.alignment, Alignment.LEADING),
                    CardJsonUtils.textStyle(dto.style)
                )
            }

            "title" -> decodeOrNull<TitleDto>(input)?.let { dto ->
                val text = CardJsonUtils.textValue(dto.text) ?: return@let null
                TitleCard(
                    text = text,
                    subtitle = CardJsonUtils.textValue(dto.subtitle),
                    fontSize = dto.fontSize.takeIf { it in allowedFontSizes } ?: 28,
                    alignment = CardJsonUtils.alignment(dto.alignment, Alignment.CENTER),
                    style = CardJsonUtils.textStyle(dto.style),
                )
            }

            "statement" -> decodeOrNull<StatementDto>(input)?.toModel()
            "subtitle" -> decodeOrNull<SubtitleDto>(input)?.toModel()
            "caption" -> decodeOrNull<CaptionDto>(input)?.let { dto ->
                val text = CardJsonUtils.textValue(dto.text) ?: return@let null
                CaptionCard(text, CardJsonUtils.alignment(dto.alignment, Alignment.LEADING))
            }
            "callout" -> decodeOrNull<CalloutDto>(input)?.let { dto ->
                val text = CardJsonUtils.textValue(dto.text) ?: return@let null
                // The callout is dropped entirely, not just left without an icon, when no icon
                // reference can be built from the icon name and the icon URL.
                val icon = CardJsonUtils.iconRef(dto.icon, CardJsonUtils.stringOrNull(dto.iconUrl))
                    ?: return@let null
                CalloutCard(
                    text = text,
                    icon = icon,
                    action = CardJsonUtils.buttonAction(dto.action),
                    actions = CardJsonUtils.actionMap(dto.map),
                )
            }

            "VStack" -> decodeOrNull<StackDto>(input)?.toModel(isColumn = false)
            "HStack" -> decodeOrNull<StackDto>(input)?.toModel(isColumn = true)
            "VerticalList" -> decodeOrNull<ListDto>(input)?.toModel(isColumn = false)
            "HorizontalList" -> decodeOrNull<ListDto>(input)?.toModel(isColumn = true)

            "image" -> decodeOrNull<ImageRequest>(input)?.toModel()
            "animation" -> decodeOrNull<AnimationDto>(input)?.let { dto ->
                val name = dto.name
                // Only a source that points to a .riv file is used
                val riv = CardJsonUtils.contentOf(dto.source)?.takeIf {
                    // The query string is cut off before the extension check, so "a/b.RIV?v=2"
                    // passes as "a/b.RIV", while "x.riv.png" fails; a source without '?' is
                    // checked whole.
                    it.substringBefore('?').endsWith(".riv", ignoreCase = true)
                }
                // The animation name and the filtered source are both offered to iconRef, and when
                // it yields null no AnimationCard is produced.
                CardJsonUtils.iconRef(name, riv)?.let { asset ->
                    AnimationCard(
                        asset = asset,
                        autoplay = dto.autoplay,
                        loop = dto.loop,
                        width = CardJsonUtils.intOrNull(dto.width),
                        height = CardJsonUtils.intOrNull(dto.height),
                        inputWriter = CardJsonUtils.flagMap(dto.params, numbers = true),
                    )
                }
            }

            "space" -> decodeOrNull<SpaceDto>(input)?.let { dto ->
                when (val size = dto.size) {
                    is JsonPrimitive -> if (size.isString) {
                        // Only the string "flexible" is accepted as a text size. A number becomes
                        // a fixed SpaceSizeCard through intOrNull, and an object becomes a
                        // SpaceCard whose minimum comes from its numeric "minLength".
                        if (size.content == "flexible") SpaceCard(minimum = null)
                        else null
                    } else CardJsonUtils.intOrNull(size.doubleOrNull)?.let { SpaceSizeCard(it) }
                    is JsonObject -> SpaceCard(
                        minimum = CardJsonUtils.intOrNull((size["minLength"] as? JsonPrimitive)?.doubleOrNull)
                    )
                    else -> null
                }
            }
            "banner" -> decodeOrNull<CardConfig>(input)?.toModel()
            "ratingBadge" -> decodeOrNull<RatingBadgeDto>(input)?.let { dto ->
                CardJsonUtils.textValue(dto.first)?.let { first ->
                    CardJsonUtils.textValue(dto.second)?.let { second ->
                        RatingBadgeCard(first, second)
                    }
                }
            }

            "bookCovers" -> decodeOrNull<BookCoversDto>(input)?.let { dto ->
                val numCols = dto.columns
                val numRows = dto.rows
                val bookUrls = dto.urls.filter { it.isNotBlank() }
                // A grid needs at least one non-blank cover URL and positive row and column
                // counts, otherwise the card is null.
                if (bookUrls.isEmpty() || numRows <= 0 || numCols <= 0) {
                    null
                } else {
                    // A "genres" value that is not an object counts as having no genres. A genre
                    // is kept only if its value is an array with at least one string, and
                    // non-string entries are dropped.
                    val rawGenres = (dto.genres as? JsonObject).orEmpty()
                    val genreMap = rawGenres.mapNotNull { (genreName, urlsElement) ->
                        val urls = urlsElement as? JsonArray ?: return@mapNotNull null
                        val genreUrls = urls.mapNotNull { CardJsonUtils.stringOrNull(it) }
                        if (genreUrls.isEmpty()) null
                        else CardJsonUtils.keyToTitle(genreName) to genreUrls
                    }.toMap()
                    // Large grids are capped rather than rejected, so 15 rows and 30 columns
                    // become 10 and 20.
                    BookCoversCard(
                        bookUrls = bookUrls,
                        numRows = numRows.coerceAtMost(10),
                        numCols = numCols.coerceAtMost(20),
                        genreBooks = genreMap,
                    )
                }
            }

            "goalBooks" -> decodeOrNull<GoalBooksDto>(input)?.let {
                // The goal-books card exists only when its title resolves to text.
                CardJsonUtils.textValue(it.title)?.let { title -> GoalBooksCard(title) }
            }

            "loader" -> decodeOrNull<LoaderDto>(input)?.toModel()

            "button" -> decodeOrNull<ButtonDto>(input)?.toModel("")?.let(::ButtonCard)
            "option" -> decodeOrNull<OptionDto>(input)?.toModel()?.let { OptionList(listOf(it)) }
            "featureRow" -> decodeOrNull<FeatureRowDto>(input)?.toModel()
            "number picker" -> decodeOrNull<NumberPickerDto>(input)?.let { dto ->
                if (dto.max <= dto.min || dto.step <= 0) null
                else {
                    // The picker is limited to at most 1000 steps, computed in Long so a large
                    // step cannot overflow, so min 0, step 5, max 10000 gives a maximum of 4995.
                    val boundedMax = dto.max.toLong().coerceAtMost(dto.min + 999L * dto.step).toInt()
                    // A missing default starts the picker at its minimum.
                    val raw = dto.defaultValue ?: dto.min
                    var value = raw.coerceIn(dto.min, boundedMax)
                    // The clamped value is snapped down onto the step grid from min, so min 0,
                    // step 5, value 13 becomes 10, and with step 3 and max 10 a value of 10
                    // becomes 9.
                    value = dto.min + (((value.toLong() - dto.min) / dto.step) * dto.step).toInt()
                    NumberPickerCard(dto.min, boundedMax, dto.step, value, CardJsonUtils.textValue(dto.label))
                }
            }

            "ratingScale" -> decodeOrNull<RatingScaleDto>(input)?.let { dto ->
                val rawLabels = ((dto.labels as? JsonArray) ?: JsonArray(emptyList()))
                    .map { CardJsonUtils.stringOrNull(it)?.trim().orEmpty() }
                // Labels must be exactly five non-empty, distinct strings after trimming. A
                // non-string entry turns into an empty string and forces the fallback keys.
                val labels = if (rawLabels.size == 5 && rawLabels.all(String::isNotEmpty) && rawLabels.distinct().size == 5) rawLabels
                             else listOf("rating_1", "rating_2", "rating_3", "rating_4", "rating_5")
                // Flank texts are used only when exactly two entries resolve to text; any other
                // count gives null.
                val flanks = ((dto.pairs as? JsonArray) ?: JsonArray(emptyList()))
                    .mapNotNull { CardJsonUtils.textValue(it) }
                    .takeIf { it.size == 2 }
                    ?.let { it[0] to it[1] }
                // Icons are all or nothing: unless exactly five parse, the scale gets an empty
                // icon list.
                val icons = ((dto.icons as? JsonArray) ?: JsonArray(emptyList()))
                    .mapNotNull { CardJsonUtils.parseIcon(it, ios = false) }
                    .takeIf { it.size == 5 }
                    .orEmpty()
                RatingScaleCard(labels, flanks, icons)
            }

            "review" -> decodeOrNull<ReviewDto>(input)?.toModel()

            "chips" -> decodeOrNull<ChipsDto>(input)?.let { dto ->
                dto.items.mapNotNull(::parseChip)
                    .takeIf { it.isNotEmpty() }
                    ?.let(::ChipsCard)
            }

            else -> null
        }
        if (card == null) return null
        // Visibility flags that cannot be resolved reject the whole card, and a result equal to
        // NONE adds no wrapper.
        val flags = CardJsonUtils.visibilityFlags(
            CardJsonUtils.stringOrNull(obj["showIfFlag"]),
            CardJsonUtils.stringOrNull(obj["hideIfFlag"]),
        ) ?: return null
        // A missing or non-primitive "hideOnComplete" value counts as false.
        val completes = (obj["hideOnComplete"] as? JsonPrimitive)?.booleanOrNull == true
        // ConditionalCard is applied only to inline content and always sits inside any
        // FlaggedCard, so flags form the outermost layer.
        val conditioned = if (completes && isInlineContent(card)) ConditionalCard(card) else card
        return if (flags != VisibilityFlags.NONE) FlaggedCard(conditioned, flags) else conditioned
    }

    /** Parses a single chip item; null when its text or visibility flags are missing. */
    fun parseChip(element: JsonElement): ChipItem? {
        val obj = element as? JsonObject ?: return null
        // Chips without resolvable text are dropped, while a missing icon is allowed and is passed
        // on as null.
        val text = CardJsonUtils.textValue(obj["text"]) ?: return null
        val flags = CardJsonUtils.visibilityFlags(
            CardJsonUtils.stringOrNull(obj["showIfFlag"]),
            CardJsonUtils.stringOrNull(obj["hideIfFlag"]),
        ) ?: return null
        val icon = CardJsonUtils.iconRef(
            CardJsonUtils.stringOrNull(obj["icon"]),
            CardJsonUtils.stringOrNull(obj["iconUrl"]),
        )
        return ChipItem(text, icon, flags)
    }

    /** Parses an option item; items typed as anything other than `option` are skipped. */
    fun parseOption(element: JsonElement): OptionItem? {
        // Elements without a type string still go through OptionDto decoding, so untyped option
        // objects are accepted.
        val type = CardJsonUtils.stringOrNull((element as? JsonObject)?.get("type"))
        if (type != null && type != "option") return null
        return decodeOrNull<OptionDto>(element)?.toModel()
    }

    /**
     * Whether the card counts as inline content; wrapper cards defer to the card
     * they wrap. Every variant is listed explicitly (no default branch).
     */
    fun isInlineContent(card: CardModel): Boolean {
        // Wrapper cards are judged by what they wrap, so FlaggedCard(ConditionalCard(TextCard)) is
        // inline while a flagged ButtonCard is not.
        return when (card) {
            is TextCard, is TitleCard, is StatementCard, is SubtitleCard,
            is CaptionCard, is CalloutCard,
            is RatingBadgeCard, is AnimationCard,
            is LoaderCard, is BookCoversCard, is ChipsCard -> true

            is CardVariant, is CardLayout, is ImageCard, is BannerCard -> true
            is ConditionalCard -> isInlineContent(card.card)
            is FlaggedCard -> isInlineContent(card.card)

            is ButtonCard, is NumberPickerCard,
            is RatingScaleCard, is ReviewCard, is GoalBooksCard, is OptionList, is FeatureRowCard -> false
        }
    }

    /** Collects audit entries for blocks that do not parse, descending into stacks, lists and chips. */
    fun parseBlocks(element: JsonElement, inlineCollection: Boolean): List<String> {
        val obj = element as? JsonObject
        val type = CardJsonUtils.stringOrNull(obj?.get("type"))
        // Inside an inline collection a card that parses but is not inline is treated as a
        // failure, so a button inside a VStack is reported as "block:button".
        val card = obj
            ?.let { parseCard(element) }
            ?.takeIf { !(inlineCollection && !isInlineContent(it)) }
        // Failed blocks get no further descent, so problems nested inside a rejected stack are not
        // listed separately.
        if (obj == null || card == null) return listOf("block:${type ?: "unknown"}")
        return when (type) {
            null -> emptyList()
            "VStack", "HStack" -> obj.getJsonArray("blocks").flatMap {
                parseBlocks(it, inlineCollection = true)
            }
            "VerticalList", "HorizontalList" -> {
                // ids::add returns false for an id already seen, so items with ids a, b, a report
                // only "option:a" for the third item.
                val ids = mutableSetOf<String>()
                // Options with a new id are fine; missing, unparseable or repeated ids are reported
                obj.getJsonArray("items")
                    .filter { parseOption(it)?.id?.let(ids::add) != true }
                    .map { "option:${CardJsonUtils.stringOrNull((it as? JsonObject)?.get("id")) ?: "unknown"}" }
            }
            "chips" -> obj.getJsonArray("items").filter { parseChip(it) == null }.map { "chip" }
            else -> emptyList()
        }
    }

    /**
     * A missing key or a non-array value becomes an empty list, so such containers report nothing.
     */
    fun JsonObject.getJsonArray(key: String): List<JsonElement> =
        (this[key] as? JsonArray).orEmpty()
}
