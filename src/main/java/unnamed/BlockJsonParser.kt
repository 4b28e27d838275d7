/*
 * Turns one JSON element describing a UI block into a Block model, or returns null when the
 * element cannot produce a usable block. parseBlock reads the "type" string and decodes the object
 * into a matching model with the shared json decoder. It then checks and normalizes the fields,
 * clamping numbers, falling back to defaults and dropping blank entries, and builds the block.
 * Last it applies the common showIfFlag, hideIfFlag and hideOnComplete keys, wrapping the result
 * in HideOnCompleteBlock and then ConditionalBlock. isSimpleBlock decides which blocks may take
 * the hideOnComplete wrapper.
 */
package unnamed

import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement

object BlockJsonParser {
    /**
     * Title sizes accepted from input; parseBlock replaces any other size, such as 22, with 28.
     */
    val titleSizes = setOf(18, 20, 24, 28, 32)
    val spanCounts = setOf(2, 3)

    /**
     * Decides which blocks may be wrapped in HideOnCompleteBlock. Wrapper blocks defer to their
     * inner block, so a ConditionalBlock around a TextBlock counts as simple while one around a
     * ButtonBlock does not.
     */
    fun isSimpleBlock(block: Block): Boolean = when (block) {
        is TitleBlock,
        is SubtitleBlock,
        is TextBlock,
        is CaptionBlock,
        is SeparatorBlock,
        is ImageBlock,
        is AnimationBlock,
        is HeaderBlock,
        is ReviewBlock,
        is RatingBadgeBlock,
        is CalloutBlock,
        is BannerBlock,
        is BookCoversBlock,
        is ChipsBlock -> true

        is HideOnCompleteBlock -> isSimpleBlock(block.block)
        is ConditionalBlock -> isSimpleBlock(block.block)
        is ButtonBlock,
        is OptionBlock,
        is NumberPickerBlock,
        is StaticBlock,
        is UnknownBlock,
        is GoalBooks -> false
    }

    // Decodes the block object into the given model, or null if decoding fails.
    private inline fun <reified T> parseJson(obj: JsonObject): T? =
        runCatching { json.decodeFromJsonElement<T>(obj) }.getOrNull()

    /**
     * Returns null for a non-object, a missing or blank type, an unknown type, a decode failure,
     * or any failed field check.
     */
    fun parseBlock(element: JsonElement): Block? {
        val blockObj = element as? JsonObject ?: return null
        val typeName = getNonBlankString(blockObj["type"]) ?: return null
        // Inside these let lambdas, "?: return null" is a non-local return that exits parseBlock
        // itself. A missing required field therefore drops the whole block rather than just
        // leaving that field empty.
        val parsed: Block? = when (typeName) {
            "title" -> parseJson<TitleModel>(blockObj)?.let { t ->
                TitleBlock(
                    title = parseLocalizedText(t.title) ?: return null,
                    subtitle = parseLocalizedText(t.subtitle),
                    titleSize = if (t.size in titleSizes) t.size else 28,
                    alignment = parseThemeModeOrDefault(t.alignment, TextAlignment.CENTER),
                    imageScale = parseImageScale(t.imageScale),
                )
            }

            "subtitle" -> parseJson<SubtitleModel>(blockObj)?.let { s ->
                SubtitleBlock(
                    text = parseLocalizedText(s.text) ?: return null,
                    alignment = parseThemeModeOrDefault(s.alignment, TextAlignment.LEADING),
                    imageScale = parseImageScale(s.imageScale),
                    checked = s.checkFlag.equals("check", ignoreCase = true),
                )
            }

            "text" -> parseJson<TextModel>(blockObj)?.let { t ->
                TextBlock(
                    text = parseLocalizedText(t.text) ?: return null,
                    alignment = parseThemeModeOrDefault(t.alignment, TextAlignment.LEADING),
                    imageScale = parseImageScale(t.imageScale),
                )
            }

            "caption" -> parseJson<CaptionModel>(blockObj)?.let { c ->
                CaptionBlock(
                    text = parseLocalizedText(c.text) ?: return null,
                    alignment = parseThemeModeOrDefault(c.alignment, TextAlignment.LEADING),
                )
            }

            "review" -> parseJson<ReviewModel>(blockObj)?.let { rv ->
                val baseText = parseLocalizedText(rv.text) ?: return null
                // Tags are appended to the text's highlights. The rating is clamped to 0..5, so 7
                // becomes 5 and -1 becomes 0.
                ReviewBlock(
                    text = baseText.copy(highlights = baseText.highlights + parseStringList(rv.tags)),
                    caption = parseLocalizedText(rv.caption),
                    rating = IntClamp.clamp(rv.rating, 0, 5),
                    footer = parseLocalizedText(rv.footer),
                )
            }

            "ratingBadge" -> parseJson<RatingBadgeModel>(blockObj)?.let { rb ->
                RatingBadgeBlock(
                    value = parseLocalizedText(rb.text) ?: return null,
                    label = parseLocalizedText(rb.label) ?: return null,
                )
            }

            "callout" -> parseJson<CalloutModel>(blockObj)?.let { cl ->
                CalloutBlock(
                    title = parseLocalizedText(cl.title) ?: return null,
                    body = cl.body.takeIf { it.isNotBlank() } ?: return null,
                    colors = parseColorPair(cl.colors),
                    assets = parseLocalizedTexts(cl.assets),
                )
            }

            "image" -> parseJson<ImageModel>(blockObj)?.let { i ->
                ImageBlock(
                    textAndUrl = parseTextAndUrl(i.iconName, i.iconUrl) ?: return null,
                    // Match enum names ignoring case and non-alphanumeric characters.
                    scale = i.scale?.let { raw ->
                        val key = raw.filter { it.isLetterOrDigit() }.lowercase(Locale.ROOT)
                        // For example "Fit", "fit" and "F-I-T" all reduce to the key "fit" and
                        // match FIT; an unmatched or missing scale also falls back to FIT.
                        ContentScaleMode.values().firstOrNull { mode ->
                            mode.name.filter { it.isLetterOrDigit() }.lowercase(Locale.ROOT) == key
                        }
                    } ?: ContentScaleMode.FIT,
                    width = parseSize(i.width),
                    height = parseSize(i.height),
                    assets = parseAssetMap(i.assets, http = false),
                    colors = parseColorPair(i.colors),
                )
            }

            "animation" -> parseJson<AnimationModel>(blockObj)?.let { a ->
                AnimationBlock(
                    textAndUrl = parseTextAndUrl(
                        a.name,
                        parseHttpsUrl(a.url)?.takeIf { it.substringBefore('?').endsWith(".riv", ignoreCase = true) }
                    ) ?: return null,
                    autoplay = a.autoplay,
                    loop = a.loop,
                    width = parseSize(a.width),
                    height = parseSize(a.height),
                    assets = parseAssetMap(a.assets, http = true),
                )
            }

            "chips" -> parseJson<ChipsModel>(blockObj)?.let { chips ->
                val parsed = chips.items.mapNotNull { itemEl ->
                    val item = itemEl as? JsonObject ?: return@mapNotNull null
                    // Items that are not objects, have no text, or carry an unusable flag pair are
                    // skipped one by one instead of failing the whole block.
                    val text = parseLocalizedText(item["text"]) ?: return@mapNotNull null
                    val condition = parseEnumPair(
                        getNonBlankString(item["showIfFlag"]),
                        getNonBlankString(item["hideIfFlag"]),
                    ) ?: return@mapNotNull null
                    ChipItem(
                        textAndUrl = parseTextAndUrl(
                            getNonBlankString(item["icon"]),
                            getNonBlankString(item["iconUrl"]),
                        ),
                        text = text,
                        condition = condition,
                    )
                }
                // If every item was skipped, the let yields null and the block is dropped, so an
                // empty ChipsBlock is never built.
                parsed.takeIf { it.isNotEmpty() }?.let(::ChipsBlock)
            }

            "bookCovers" -> parseJson<BookCoversModel>(blockObj)?.let { b ->
                val maxColumns = b.maxColumns
                val maxRows = b.maxRows
                // Blank cover strings are removed before the emptiness check, so a list of only
                // blanks counts as empty.
                val coverUrls = b.covers.filter { it.isNotBlank() }
                // No usable cover, or a non-positive row or column limit, drops the block; large
                // limits are instead capped to 10 rows and 20 columns below.
                if (coverUrls.isEmpty() || maxRows <= 0 || maxColumns <= 0) return null
                // A non-object assets value is treated as an empty map.
                val assetsObj: Map<String, JsonElement> = b.assets as? JsonObject ?: emptyMap()
                // Keys whose value is not an array, or whose array holds no non-blank strings, are
                // omitted. If two keys normalize to the same locale key, toMap keeps the later
                // one.
                val near = assetsObj.mapNotNull { (key, value) ->
                    val arr = value as? JsonArray ?: return@mapNotNull null
                    val values = arr.mapNotNull(::getNonBlankString)
                    if (values.isEmpty()) null else normalizeLocaleKey(key) to values
                }.toMap()
                BookCoversBlock(
                    coverUrls = coverUrls,
                    maxRows = maxRows.coerceAtMost(10),
                    maxColumns = maxColumns.coerceAtMost(20),
                    near = near,
                )
            }

            "button" -> parseJson<ButtonModel>(blockObj)?.toAction(contentId = "")?.let(::ButtonBlock)
            "option" -> parseJson<OptionModel>(blockObj)?.toItem()?.let { item ->
                OptionBlock(
                    listOf(item),
                    false,
                    SelectionMode.MULTI,
                    null,
                    null,
                    null,
                    null,
                    TextAlignment.LEADING,
                    null,
                )
            }

            "goalBooks" -> parseJson<GoalBooksModel>(blockObj)?.let { g ->
                GoalBooks(text = parseLocalizedText(g.text) ?: return null)
            }

            "banner" -> parseJson<BannerModel>(blockObj)?.let { banner ->
                BannerBlock(
                    title = banner.title?.takeIf { it.isNotBlank() },
                    text = parseLocalizedText(banner.text) ?: return null,
                    subtext = parseLocalizedText(banner.subtext),
                    colors = parseColorPair(banner.colors),
                    assets = parseLocalizedTexts(banner.assets),
                )
            }

            "space" -> parseJson<SpaceModel>(blockObj)?.let { s ->
                when (val value = s.value) {
                    is JsonPrimitive -> if (value.isString) {
                        // Only the exact string "flexible" is accepted; any other string yields
                        // null and drops the block.
                        value.content.takeIf { it == "flexible" }?.let { FlexibleSpacer(minLength = null) }
                    } else {
                        // A numeric value becomes a fixed spacer only when parseSize returns a
                        // non-null size for it.
                        parseSize(JsonValueReader.readNumber(value))?.let { FixedSpacer(it) }
                    }

                    is JsonObject -> {
                        // The object form always gives a flexible spacer; a missing or
                        // non-primitive minLength passes null to parseSize.
                        val minLength = parseSize((value["minLength"] as? JsonPrimitive)?.let(JsonValueReader::readNumber))
                        FlexibleSpacer(minLength = minLength)
                    }

                    else -> null
                }
            }

            "number picker" -> parseJson<NumberPickerModel>(blockObj)?.let { np ->
                if (np.max <= np.min || np.step <= 0) return null
                // Caps the range at 1000 values. With min 0, step 5 and max 10000, min + step *
                // 999 is 4995, so max becomes 4995. Multiplying by a Long keeps the product from
                // overflowing Int.
                val max = minOf(np.max.toLong(), np.min + np.step * 999L).toInt()
                // A missing default starts at min, and the default is then clamped into the capped
                // range.
                val defaultValue = IntClamp.clamp(np.defaultValue ?: np.min, np.min, max)
                // The snap arithmetic runs in Long. Because the clamped default is never below
                // min, the division floors: min 0, step 5 and default 12 give 10.
                val min = np.min.toLong()
                val step = np.step.toLong()
                NumberPickerBlock(
                    min = np.min,
                    max = max,
                    step = np.step,
                    // Snap the default value down onto the step grid starting at min.
                    defaultValue = (min + ((defaultValue - min) / step) * step).toInt(),
                    title = parseLocalizedText(np.title),
                )
            }

            "HStack", "VStack" -> parseJson<StackModel>(blockObj)?.toBlock(typeName == "HStack")

            "HorizontalList", "VerticalList" -> parseJson<FilterSpec>(blockObj)?.buildResult(typeName == "HorizontalList")

            "statement" -> parseJson<StatementModel>(blockObj)?.toBlock()

            "loader" -> parseJson<LoaderModel>(blockObj)?.toBlock()

            else -> null
        }
        // The shared flag keys are read only after a type-specific block has been built.
        if (parsed == null) return null
        // An unusable showIfFlag/hideIfFlag combination rejects the block even though its content
        // parsed.
        val condition = parseEnumPair(
            getNonBlankString(blockObj["showIfFlag"]),
            getNonBlankString(blockObj["hideIfFlag"]),
        ) ?: return null
        // The flag is on only when readBoolean maps a primitive to true; a missing key or a
        // non-primitive value leaves it off.
        val hideOnComplete = (blockObj["hideOnComplete"] as? JsonPrimitive)?.let(JsonValueReader::readBoolean) == true
        var block: Block = parsed
        // Blocks outside isSimpleBlock's list silently ignore hideOnComplete.
        if (hideOnComplete && isSimpleBlock(block)) {
            block = HideOnCompleteBlock(block)
        }
        // ConditionalBlock goes outermost, so the visibility check wraps the hide-on-complete
        // wrapper. A NONE condition returns the block without that wrapper.
        return if (condition != VisibilityCondition.NONE) ConditionalBlock(block, condition) else block
    }
}
