/*
 * Maps one input type to one model, chosen by the Byte tag that mapModel switches on; each tag
 * casts its input to a single DTO or entity type, and any tag without its own branch falls to the
 * StatsDto mapping. The same class also provides several small unrelated operations: an empty
 * TreeSet, identity on Long, closing an OkHttp ResponseBody and prefix-sum layout offsets.
 * suspendCall looks up a requested function, builds its arguments, runs the worker and encodes the
 * result, turning failures into error exceptions. isCardNumber and isSensitiveField decide whether
 * a TextView holds sensitive input; they report any throwable to CrashReporter and return false
 * while CrashReporter lists the checked object as crashing. The companion holds one shared
 * instance per tag from 0 to 22, plus helpers that wrap values in ResultFactory.
 */
package unnamed

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import java.util.TreeSet
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody

/**
 * The tag is fixed at construction, and both mapModel and toString branch on it, so each instance
 * only ever does one mapping.
 */
class TypeMapper(@JvmField val tag: Byte) : ModelMapper, SuspendRunner, ValueMapper, kotlin.coroutines.f,
	FlowTransform, LongTransform, OffsetCalculator, BodyConverter {

	/**
	 * The caller must pass the exact type that the tag casts to, or the cast throws
	 * ClassCastException. Tags 0, 1, 4, 7, 9, 12, 14, 16, 22 and any other unmatched value all use
	 * the StatsDto branch at the end.
	 */
	override fun mapModel(model: Any?): Any? = when (tag.toInt()) {
		2 -> {
			val src = model as DatabaseBookProgress
			val pr = when (src.state) {
				// NOT_STARTED and TO_READ both become TO_READ, so the two source states cannot be
				// told apart after mapping.
				ProgressState.NOT_STARTED, ProgressState.TO_READ -> ProgressStatus.TO_READ
				ProgressState.IN_PROGRESS -> ProgressStatus.IN_PROGRESS
				ProgressState.FINISHED -> ProgressStatus.FINISHED
			}
			val format = when (src.format) {
				BookFormat.TEXT -> ProgressFormat.TEXT
				BookFormat.AUDIO -> ProgressFormat.AUDIO
			}
			// added and updated keep their value only if it is strictly after the epoch; a
			// timestamp at or before the epoch is replaced with the current time, so the item
			// always carries a real date.
			BookProgressItem(
				id = src.bookId,
				state = pr,
				format = format,
				pagesCount = src.pagesCount,
				progressCount = src.progressCount,
				isHidden = src.isHidden,
				isEverFinished = src.isEverFinished,
				rating = src.rating,
				added = src.added.takeIf { it.compareTo(DateTimes.fromEpochMillis(0L)) > 0 } ?: AppClock.system.now(),
				updated = src.updated.takeIf { it.compareTo(DateTimes.fromEpochMillis(0L)) > 0 } ?: AppClock.system.now()
			)
		}

		3 -> run {
			val src = model as ContentBlock
			ContentBlockModel(src.id(), src.title, src.text)
		}

		5 -> {
			val src = model as CollectionEntity
			CollectionModel(src.id, src.title, src.subtitle, src.description, src.imageUrl, src.color, src.type, src.items)
		}

		6 -> {
			val block = model as SummaryItem
			val kind = when (block) {
				is Title -> {
					TextBlockKind.TITLE
				}

				is TextContent -> {
					TextBlockKind.TEXT
				}

				is BlockItem -> {
					TextBlockKind.QUOTE
				}

				is InsightItem -> {
					TextBlockKind.INSIGHT
				}
			}
			val v1 = block.text()
			TextBlock(block.id, v1, kind)
		}

		8 -> {
			val x = model as Exception
			// RequestException, ServerException and ConnectionException all become GeneralApiError
			// with different byte codes, and any other exception gets code 2. Validation and
			// timeout failures get their own error types.
			val error = when (x) {
				is RequestException -> {
					GeneralApiError(x.message, 1.toByte())
				}

				is ServerException -> GeneralApiError(x.message, 3.toByte())
				is ValidationException -> ValidationApiError(x.message)
				is ConnectionException -> GeneralApiError(x.message, 0.toByte())
				is ResponseTimeoutException -> TimeoutApiError(x.message)
				else ->   GeneralApiError(x.message, 2.toByte())
			}
			error
		}

		10 -> {
			val src = model as KeyPointGroup
			// Blank points are dropped first. Any point whose KeyPointModel constructor throws is
			// then skipped instead of failing the group, so a group can end up with fewer points
			// or none.
			val list = src.points.filter { it.text.isNotBlank() }
			KeyPointGroupModel(
				id = src.id,
				bookId = src.bookId,
				points = list.mapNotNull {
					try {
						KeyPointModel(it.position, it.duration, it.id, it.title, it.text, it.description)
					} catch (e: Exception) {
						null
					}
				}
			)
		}

		11 -> {
			val it = model as ChapterDto
			// Any status other than "unlocked" or "finished", including unknown strings, maps to
			// LOCKED.
			val state = when (it.status) {
				"unlocked" -> ChapterState.UNLOCKED
				"finished" -> ChapterState.FINISHED
				"locked" -> ChapterState.LOCKED
				else -> ChapterState.LOCKED
			}
			ChapterModel(
				it.id,
				it.title,
				state, ListMapping.mapAll(it.items, ItemMappers.chapterItems)
			)
		}

		13 -> {
			val obj = model as StoryResponse
			// Missing details, or an author that is null or blank, makes this branch return null
			// instead of a model. id, title and description default to empty strings.
			val storyRep = obj.details ?: return null
			val author = storyRep.author?.takeIf { !it.isBlank() } ?: return null
			StoryModel(
				obj.id ?: "",
				obj.title ?: "",
				storyRep.subtitle?.takeIf { !it.isBlank() },
				author,
				storyRep.coverUrl?.takeIf { !it.isBlank() },
				storyRep.tags?.filter { !it.isBlank() } ?: emptyList(),
				(storyRep.links ?: emptyList()).mapNotNull { link ->
					val linkTitle = link.title?.takeIf { !it.isBlank() } ?: return@mapNotNull null
					// A link without a non-blank title and url is skipped before take(3). With
					// five links where the second is invalid, the first, third and fourth are
					// kept.
					val linkUrl = link.url?.takeIf { !it.isBlank() } ?: return@mapNotNull null
					StoryLinkModel(linkTitle, linkUrl)
				}.take(3),
				storyRep.description ?: "")
		}

		15 -> {
			val it = model as RecapDto
			// Scenes and phrases both go through ObjectMapper2.VARIANT_9, while cards and endCard
			// pass through unchanged.
			BookRecap(
				header = RecapHeader(it.id, it.title, it.subtitle, it.imageUrl),
				cards = it.cards,
				endCard = it.endCard,
				storyScenes = ListMapping.mapAll(it.scenes, ObjectMapper2.VARIANT_9),
				errorPhrases = ListMapping.mapAll(it.phrases, ObjectMapper2.VARIANT_9)
			)
		}

		17 -> {
			val src = model as FlagsDto
			FlagsModel(src.isEnabled, src.isVisible, src.isCompleted)
		}

		18 -> {
			val ob = (model as ShowDto)
			// A seasonNumber of zero or less becomes null.
			ShowModel(
				ob.id,
				ListMapping.mapAll(ob.themes, ThemeMappers.MAPPER_16),
				ob.categories,
				ob.seasonNumber?.takeIf { it > 0 },
				ob.seasonTitle,
				ob.description,
				ob.imageUrl,
				ob.trailerUrl,
				ob.episodeNumber,
				ob.isNew,
				ob.isFree
			)
		}

		19 -> {
			val src = model as EpisodeDto
			// The show's episodeNumber takes priority over the DTO's index when it is present. The
			// nested show is cast after mapping, so ShowMappers.interactiveVideo must return a
			// ShortsInteractiveVideo.
			Episode(
				src.id,
				src.show.episodeNumber ?: src.index,
				src.name,
				src.releaseDate,
				src.isPreview,
				ShowMappers.interactiveVideo.mapModel(src.show) as ShortsInteractiveVideo
			)
		}

		20 -> {
			val it = model as SurveyDto
			SurveyModel(
				it.id,
				it.version,
				it.questions.map {
					// Only the answer type "open_ended" is recognised; any other value becomes
					// SINGLE_CHOICE. A question without a condition gets a null displayCondition.
					Question2(
						id = it.id, name = it.text, answers = it.answers.map { answer ->
							Answer(
								answer.id,
								answer.text,
								when (answer.type) {
									"open_ended" -> AnswerType.OPEN_ENDED
									else  -> AnswerType.SINGLE_CHOICE
								}
							)
						}, displayCondition = it.condition?.let { it -> DisplayCondition(id = it.id, answerId = it.answerIds) }
					)
				},
				it.createdAt
			)
		}

		21 -> {
			val it = model as RepeatDeckDto
			val kind = when (it.kind) {
				VocabularyKindRest.INSIGHTS -> VocabularyKind.INSIGHTS
				VocabularyKindRest.VOCABULARY -> VocabularyKind.VOCABULARY
			}
			// Items are mapped first and then filtered by the deck's kind. An INSIGHTS deck keeps
			// only items with a non-null insight and a VOCABULARY deck only items with a non-null
			// vocabulary, so items of the other kind are dropped.
			RepeatDeck(
				it.id,
				kind,
				it.updatedAt,
				it.isCompleted,
				ListMapping.mapAll(it.items, ItemMappers.repeatItems).filter { element ->
					val item = element as RepeatItem
					when (kind) {
						VocabularyKind.INSIGHTS -> item.insight != null
						VocabularyKind.VOCABULARY -> item.vocabulary != null
					}
				}
			)
		}

		else ->
			run {
				val src = model as StatsDto
				Book(src.total, src.completed, src.streak, src.date)
			}
	}

	/**
	 * The argument map is filled in the order of the function's parameters, each value taken from
	 * request.arguments by Generator.argumentValue. The built map goes to the worker, and its
	 * result is encoded against the function's response metadata.
	 */
	suspend fun suspendCall(
		metadata: AppFunctionsMetadata,
		request: FunctionRequest,
		worker: SuspendWorkTask,
	): Any = try {
		val function =
			metadata.functionIdToMetadataMap[request.functionId] as FunctionDescriptor?
				?: throw FunctionCallException("${request.functionId} is not available", 3)
		val args = BackingMap<String, Any?>()
		for (param in function.parameters)
			args.put(param.name, Generator.argumentValue(request.arguments, param))
		val points = args.build()
		val result = worker.invoke(points)
		FunctionResponse(ResponseEncoder.encode(function.response, result, metadata.componentsMetadata))
	} catch (e: CancellationException) {
		throw FunctionErrorException(e.message, 1)
	} catch (e: FunctionInvocationException) {
		throw e
	} catch (e: Exception) {
		throw FunctionErrorException(e.message, 0)
	}

	/**
	 * Returns true only when the text, with whitespace removed, is 12 to 19 characters long,
	 * contains only digits and passes the checksum. The check is skipped while this instance is
	 * listed as crashing, and any throwable is reported and gives false.
	 */
	fun isCardNumber(view: TextView): Boolean {
		if (!CrashReporter.crashingObjects.contains(this)) {
			try {
				val text = TextViewUtils.text(view).replace("\\s".toRegex(), "")
				val length = text.length
				if (length in 12..19) {
					// Luhn checksum, doubling every second digit from the right
					var sum = 0
					var dbl = false
					for (i in length - 1 downTo 0) {
						if (!text[i].isDigit()) return false
						var digit = text[i].digitToInt()
						if (dbl) {
							digit *= 2
							// A doubled digit above 9 becomes the sum of its digits: 9 doubles to
							// 18, and 18 % 10 + 1 = 9.
							if (digit > 9) digit = digit % 10 + 1
						}
						sum += digit
						dbl = !dbl
					}
					// A failed checksum falls through to the final return false.
					if (sum % 10 == 0) return true
				}
			} catch (e: Throwable) {
				CrashReporter.handleThrowable(this, e)
				return false
			}
		}
		return false
	}

	override fun createEmptySet(): Any = TreeSet<Any>()

	override fun identityLong(value: Long): Long = value

	/**
	 * Always returns null after closing the body, and the cast throws for anything other than a
	 * ResponseBody.
	 */
	override fun closeBody(body: Any?): Any? {
		(body as ResponseBody).close()
		return null
	}

	override fun computeOffsets(
		count: Timeline2,
		totalSize: Int,
		sizes: IntArray,
		direction: DirectionMode,
		outPositions: IntArray
	) {
		// Writes running prefix sums into outPositions, placing items back to back from 0 and
		// ignoring count, totalSize and direction. For example, sizes [10, 20, 5] give [0, 10,
		// 30]. outPositions must be at least as long as sizes.
		var runningSize = 0
		sizes.forEachIndexed { index, x ->
			outPositions[index] = runningSize
			runningSize += x
		}
	}

	/**
	 * Only tag 24 returns a fixed label; every other tag falls back to Any.toString.
	 */
	override fun toString(): String = when (tag.toInt()) {
		24 -> {
			"AbsoluteArrangement#Left"
		}

		else -> super.toString()
	}

	companion object {

		/**
		 * One shared instance per tag. mapperTag0 is also the key isSensitiveField uses for its
		 * per-check crash guard.
		 */
		@JvmField val mapperTag0 = TypeMapper(0)
		@JvmField val mapperTag1 = TypeMapper(1)
		@JvmField val mapperTag2 = TypeMapper(2)
		@JvmField val mapperTag3 = TypeMapper(3)
		@JvmField val mapperTag4 = TypeMapper(4)
		@JvmField val mapperTag5 = TypeMapper(5)
		@JvmField val mapperTag6 = TypeMapper(6)
		@JvmField val mapperTag7 = TypeMapper(7)
		@JvmField val mapperTag8 = TypeMapper(8)
		@JvmField val mapperTag9 = TypeMapper(9)
		@JvmField val mapperTag10 = TypeMapper(10)
		@JvmField val mapperTag11 = TypeMapper(11)
		@JvmField val mapperTag12 = TypeMapper(12)
		@JvmField val mapperTag13 = TypeMapper(13)
		@JvmField val mapperTag14 = TypeMapper(14)
		@JvmField val mapperTag15 = TypeMapper(15)
		@JvmField val mapperTag16 = TypeMapper(16)
		@JvmField val mapperTag17 = TypeMapper(17)
		@JvmField val mapperTag18 = TypeMapper(18)
		@JvmField val mapperTag19 = TypeMapper(19)
		@JvmField val mapperTag20 = TypeMapper(20)
		@JvmField val mapperTag21 = TypeMapper(21)
		@JvmField val mapperTag22 = TypeMapper(22)

		@JvmStatic
		fun fromLong(value: Long): ResultFactory {
			// Builds a ResultValue that holds the integer and wraps it; fromDouble does the same
			// with a double.
			val builder = ResultValue.newBuilder()
			builder.setIntegerValue(value)
			val result = builder.build() as ResultValue
			return ResultFactory(result)
		}

		@JvmStatic
		fun fromDouble(v: Double): ResultFactory {
			val builder = ResultValue.newBuilder()
			builder.setDoubleValue(v)
			val result = builder.build() as ResultValue
			return ResultFactory(result)
		}

		@JvmStatic
		fun fromProto(v: ResultValue): ResultFactory = ResultFactory(v)

		@JvmStatic
		fun fromString(value: String): ResultFactory = ResultFactory(ElementFactory.stringValue(value))

		@JvmStatic
		fun isSensitiveField(view: View): Boolean {
			val detector = mapperTag0
			val crashing = CrashReporter.crashingObjects
			if (crashing.contains(TypeMapper::class.java)) return false
			var f = false
			try {
				if (view is TextView) {
					// 128: InputType.TYPE_TEXT_VARIATION_PASSWORD
					val isPassword = if (!crashing.contains(detector)) {
						try {
							view.inputType == 128 || view.transformationMethod is PasswordTransformationMethod
						} catch (e: Throwable) {
							CrashReporter.handleThrowable(detector, e)
							false
						}
					} else {
						false
					}

					fun hasInputType(type: Int): Boolean {
						if (CrashReporter.crashingObjects.contains(detector)) return false
						return try {
							// Matches either the whole inputType or, for text-class input only,
							// the variation bits. For 3, only an exact match can succeed, because
							// the second test requires the text class.
							view.inputType == type || (view.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT &&
								(view.inputType and InputType.TYPE_MASK_VARIATION) == type
						} catch (e: Throwable) {
							CrashReporter.handleThrowable(detector, e)
							false
						}
					}

					// 32: InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, or text that looks like an e-mail address
					fun isEmail(): Boolean {
						if (CrashReporter.crashingObjects.contains(detector)) return false
						return try {
							if (view.inputType == 32 || (view.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT &&
								(view.inputType and InputType.TYPE_MASK_VARIATION) == 32) {
								true
							} else {
								val text = TextViewUtils.text(view)
								// If the input type does not match, the current text is tested
								// against Patterns.EMAIL_ADDRESS; null or empty text never counts
								// as an e-mail.
								if (!text.isNullOrEmpty()) Patterns.EMAIL_ADDRESS.matcher(text).matches() else false
							}
						} catch (e: Throwable) {
							CrashReporter.handleThrowable(detector, e)
							false
						}
					}

					// The checks run left to right and stop at the first one that returns true.
					f = isPassword
						|| detector.isCardNumber(view)
						|| hasInputType(/* 96: TYPE_TEXT_VARIATION_PERSON_NAME */ 96)
						|| hasInputType(/* 112: TYPE_TEXT_VARIATION_POSTAL_ADDRESS */ 112)
						|| hasInputType(/* 3: TYPE_CLASS_PHONE */ 3)
						|| isEmail()
				}
			} catch (e: Throwable) {
				// A throwable outside the guarded sub-checks is reported against the class object,
				// the same key that is tested at the top.
				CrashReporter.handleThrowable(TypeMapper::class.java, e)
				return false
			}
			return f
		}

		@JvmStatic
		fun fromList(l: List<*>): ResultFactory = ResultFactory(ElementFactory.listValue(l))

		@JvmStatic
		fun fromBoolean(rv: Boolean): ResultFactory = if (rv) Holder.TRUE else Holder.FALSE

		@JvmStatic
		fun fromIndexAndTime(i: Int, time: Long): Holder = try {
			// An IllegalArgumentException while building the timestamp yields EmptyHolder.INSTANCE
			// instead of a result. The builder's instance is changed directly, and only after
			// copyOnWrite.
			val timestamp = ElementFactory.timestampOf(i, time)
			val builder = ResultValue.newBuilder()
			builder.copyOnWrite()
			(builder.instance as ResultValue).setTimestampValue(timestamp)
			val result = builder.build() as ResultValue
			ResultFactory(result)
		} catch (_: IllegalArgumentException) {
			EmptyHolder.INSTANCE
		}
	}
}
