/*
 * Wraps one untyped delegate object behind many small interfaces, so a single class can serve as a
 * frame logger, protobuf writer, SQL binder, listener registry, pointer tracker, bounded list,
 * Firestore value parser, auth request sender or schema lookup. Each constructor sets the type tag
 * and stores a delegate of one concrete kind, and each method casts that delegate to the kind it
 * needs. The constructor used therefore decides which methods can work: for example, the log
 * methods need the Logger delegate, the registry methods need the MultiValueMap, and writeMessage
 * needs the CodedOutput constructor. The delegate is the only state, and methods such as
 * buildSnapshotState and replaceAll change it between calls.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import data.source.transit.firestore.entity.FirestoreRepetitionDeck
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Every method reads delegate with an unchecked `as` cast, so calling a method whose delegate kind
 * differs from what the constructor stored throws ClassCastException.
 */
class DelegatingHolder : ValueProvider, ValueFactory, SqlQuery, KeyedRegistry, AnalyticsListener, ServiceCall,
  ItemConsumer, SchemaInfoSource, IndexedSource
{
  // Tag set once by the constructor; get() reads it to choose between building an EventSchema (9)
  // and a StoreConfigHolder (anything else).
  @JvmField
  val type: Byte

  // The one object every method casts and acts on; it is var so it can be stored after the type
  // tag in each constructor.
  @JvmField
  var delegate: Any? = null

  // The tag picks the delegate: 3 gives the pointer map used by buildSnapshotState, 7 the list
  // used by getSnapshot and replaceAll, 18 the multi-map used by the registry methods, and any
  // other value a java.util.logging Logger used by the frame log methods.
  constructor(type: Byte) {
    this.type = type
    when (type.toInt()) {
      3 -> {
        this.delegate = LongKeyMap(null)
      }

      7 -> {
        this.delegate = ArrayList<Any?>()
      }

      18 -> {
        this.delegate = MultiValueMap()
      }

      else -> {
        val level: Level = Level.FINE
        // The logger is named after FrameTransport, so logging configuration for that class
        // controls whether the log methods print anything.
        val logger: Logger = Logger.getLogger(FrameTransport::class.java.name)
        Checks.checkNotNull(level, "level")
        Checks.checkNotNull(logger, "logger")
        this.delegate = logger
      }
    }
  }

  // Stores the given object unchanged, for the roles whose delegate is built elsewhere, such as
  // BoundQuery, AuthApiConfig, DatabaseId, EventLogger or a schema source array.
  constructor(delegate: Any?, type: Byte) {
    this.type = type
    this.delegate = delegate
  }

  constructor(output: CodedOutput) {
    this.type = 27
    this.delegate = output
    // Registers this holder as the output's writer, so the body written by schema.writeTo(proto,
    // this) in writeMessage goes through the same output that received the tag and length.
    output.writer = this
  }

  constructor(bundle: Bundle) {
    this.type = 16
    // A missing or unreadable tab falls back to the home tab.
    val result = runCatching {
      BundleReader.readSerializable(bundle, "TAB", HomeTab::class.java) as HomeTab?
    }
    val tab = result.getOrNull()
    // The stored delegate is therefore never null: a read that throws or returns null both end up
    // as HomeTab.HOME.
    val selected: HomeTab = if (tab == null) HomeTab.HOME else tab
    this.delegate = selected
  }

  constructor(density: DisplayDensity) {
    this.type = 14
    val friction = ScrollDefaults.FRICTION
    val decay = FlingDecay()
    decay.friction = friction
    val scale = density.getDensity()
    val inflection = DecayDefaults.INFLECTION
    // The coefficient grows linearly with the display density, so doubling the density doubles
    // physicalCoefficient while friction stays ScrollDefaults.FRICTION.
    decay.physicalCoefficient = scale * 386.0878f * 160.0f * 0.84f
    this.delegate = decay
  }

  constructor(type: Byte, marker: Boolean) {
    this.type = type
  }

  // A null array gives an empty list; otherwise the values are copied, so later changes to the
  // caller's array do not reach the list.
  constructor(values: LongArray?) {
    this.type = 13
    val list: LongArrayList
    if (values != null) {
      val copy = Arrays.copyOf(values, values.size)
      list = LongArrayList(copy.size)
      val start = list.size
      if (start < 0) {
        Bounds.throwIndexOutOfBounds("")
        throw NullPointerException()
      }
      // The list is new, so start and end are both 0: with values [5, 7] the tail shift is
      // skipped, both values are copied to index 0, and size becomes 2.
      if (copy.size != 0) {
        list.ensureCapacity(copy.size + start)
        val content = list.content
        val end = list.size
        // Shift the existing tail to make room for the inserted values.
        if (start != end) {
          ArrayCopy.copyInto(content, content, copy.size + start, start, end)
        }
        ArrayCopy.copyInto(copy, content, start, 0, copy.size)
        list.size += copy.size
      }
    } else {
      list = LongArrayList()
    }
    this.delegate = list
  }

  constructor(size: Int) {
    this.type = 0
    // The slots start zero-filled; a negative size makes IntArray throw
    // NegativeArraySizeException.
    this.delegate = IntSlots.of(IntArray(size))
  }

  @Throws(EncodingException::class)
  fun writeMessage(fieldNumber: Int, message: Any?, schema: MessageSchema) {
    val output = this.delegate as CodedOutput
    val proto = message as ProtoMessage
    // Wire type 2 is the protobuf length-delimited type, so the byte count must be written before
    // the body; serializedSize is computed first for that reason.
    output.writeTag(fieldNumber, 2)
    output.writeLength(proto.serializedSize(schema))
    schema.writeTo(proto, this)
  }

  override fun handleEvent(origin: String?, name: String?, params: Bundle?) {
    // TextUtils.isEmpty is true for both null and "", so only an absent or empty origin is logged
    // as "_err" under the "auto" origin; any other origin fails with an illegal-state error.
    val empty = TextUtils.isEmpty(origin)
    val logger = this.delegate as EventLogger
    if (empty) {
      logger.logEvent("auto", "_err", params)
      return
    }
    Fail.illegalState("Unexpected call on client side")
  }

  override fun accept(client: Any?, completion: Any?) {
    val source = completion as TaskCompletionSource<Any?>
    ((client as ClientHolder).getService() as RemoteService).submit(this.delegate as ServiceRequest)
    // The result only signals that submit returned; trySetResult does not throw if the task was
    // already completed.
    source.trySetResult(null)
  }

  override fun handleMessage(item: QueuedItem) {
    (this.delegate as ItemSink).handle(item)
  }

  override fun onAction(key: RegistryKey, listener: TaggedEntry): Unit {
    val set = (this.delegate as MultiValueMap).getOrPut(key, SetSupplier(13)) as MutableSet<Any?>
    // Set.add returns false when an equal listener is already present; removing and adding again
    // swaps in the newly passed instance.
    if (!set.add(listener)) {
      set.remove(listener)
      set.add(listener)
    }
    return Unit
  }

  // Returns Nothing, so the call only ends by suspension being cancelled or by an exception from
  // the stream.
  suspend fun collectFlow(collector: ValueCollector): Nothing {
    val stream = this.delegate as SharedStream
    stream.collect(collector)
  }

  // The deck is turned into plain values and parsed; only a result holding a map becomes
  // ParsedSetData, and any other result or an array type is reported as invalid data.
  fun toFirestoreValue(deck: FirestoreRepetitionDeck, fieldPath: ParseContext): ParsedSetData? {
    if (!FirestoreRepetitionDeck::class.java.isArray) {
      val converted = this.convertValue(PojoMapper.toPlainValue(deck), fieldPath)
      if (converted!!.hasMapValue()) {
        return ParsedSetData(converted)
      }
      val defaults = ValueConstants.DEFAULT
      Fail.illegalArgument(
        "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " +
          FirestoreRepetitionDeck::class.java.name
      )
      return null
    }
    Fail.illegalArgument("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array")
    return null
  }

  @Synchronized
  fun getSnapshot(): List<Any?> {
    // Copies under the same lock as replaceAll, so the returned list is a stable snapshot that
    // later replaceAll calls do not change.
    return Collections.unmodifiableList(ArrayList(this.delegate as ArrayList<Any?>))
  }

  fun isFineLoggable(): Boolean {
    // Every log method checks this first so the message string and hex dump are built only when
    // FINE is enabled.
    return (this.delegate as Logger).isLoggable(Level.FINE)
  }

  // Each call builds a fresh object from the delegate's current value; nothing is cached between
  // calls.
  override fun get(): Any {
    when (type.toInt()) {
      9 -> {
        val context = (this.delegate as ValueProvider).get() as Context
        val version: Int = EventSchema.SCHEMA_VERSION
        return EventSchema(version, context, "com.google.android.datatransport.events")
      }

      else -> {
        val config = (this.delegate as ValueFactory).get() as StoreConfig
        return StoreConfigHolder(config)
      }
    }
  }

  override fun onUpdate(key: RegistryKey, map: Map<Any?, Any?>): Unit {
    // A key with no set is left alone; otherwise its set is filtered in place against the
    // attribute map.
    val set = (this.delegate as MultiValueMap).entries.get(key) as Set<*>?
    if (set != null) {
      CollectionUtils.filterInPlace(set as Iterable<*>, AttributeMatcher(map, 2), true)
    }
    return Unit
  }

  fun logData(direction: Int, streamId: Int, data: FrameBuffer, length: Int, endStream: Boolean) {
    if (this.isFineLoggable()) {
      (this.delegate as Logger).log(
        Level.FINE,
        StringBuilder(FrameDirection.label(direction)).append(" DATA: streamId=").append(streamId).append(" endStream=")
          .append(endStream).append(" length=").append(length).append(" bytes=").append(abbreviateBuffer(data)).toString()
      )
    }
  }

  override fun fetch(key: RegistryKey): Any {
    // Never returns null: an unknown key yields the shared empty-set placeholder rather than
    // creating an entry.
    val set = (this.delegate as MultiValueMap).entries.get(key) as Set<*>?
    return set ?: EmptySetHolder.INSTANCE
  }

  override fun getLabel(): String {
    return (this.delegate as BoundQuery).sql
  }

  override fun writeFields(program: SqlProgram) {
    val query: BoundQuery = this.delegate as BoundQuery
    val length = query.bindingTypes.size
    // Bind positions start at 1, so slot 0 of the binding arrays is never read; for bindingTypes
    // [0, 3, 1] this binds stringBindings[1] as a string at 1 and longBindings[2] as a long at 2.
    for (index in 1 until length) {
      // Codes 1 to 5 choose long, double, string, blob and null binding; any other code binds
      // nothing for that index.
      when (query.bindingTypes[index]) {
        1 -> program.bindLong(index, query.longBindings[index])
        2 -> program.bindDouble(index, query.doubleBindings[index])
        3 -> {
          val value = query.stringBindings[index]!!
          program.bindString(index, value)
        }
        4 -> {
          val bytes = query.blobBindings[index]!!
          program.bindBlob(bytes, index)
        }
        5 -> program.bindNull(index)
      }
    }
  }

  override fun fetchWithParams(key: RegistryKey, map: Map<Any?, Any?>): Any? {
    // getOrPut inserts an empty set for an unknown key, so a lookup alone can add an entry to the
    // map.
    outer@ for (candidate in (this.delegate as MultiValueMap).getOrPut(key, SetSupplier(14)) as Set<*>) {
      val entry = candidate as TaggedEntry
      // An empty attribute map matches the first entry; otherwise an entry is returned only if
      // every name maps to an equal value, and any mismatch moves to the next candidate.
      if (!map.isEmpty()) {
        for (pair in map.entries) {
          val name = pair.key as String?
          val value = pair.value as String?
          if (entry.attributes.get(name) != value) {
            continue@outer
          }
        }
      }
      return candidate
    }
    return null
  }

  fun logGoAway(direction: Int, lastStreamId: Int, errorCode: ErrorCode, debugData: ByteSequence) {
    if (this.isFineLoggable()) {
      val logger = this.delegate as Logger
      val level = Level.FINE
      val builder = StringBuilder(FrameDirection.label(direction)).append(" GO_AWAY: lastStreamId=").append(lastStreamId)
        .append(" errorCode=").append(errorCode).append(" length=").append(debugData.size()).append(" bytes=")
      // abbreviateBuffer reads from a FrameBuffer, so the debug bytes are copied into a new one
      // first.
      val buffer = FrameBuffer()
      buffer.write(debugData)
      logger.log(level, builder.append(abbreviateBuffer(buffer)).toString())
    }
  }

  fun logPing(direction: Int, data: Long) {
    if (this.isFineLoggable()) {
      (this.delegate as Logger).log(
        Level.FINE,
        StringBuilder(FrameDirection.label(direction)).append(" PING: ack=false bytes=").append(data).toString()
      )
    }
  }

  fun logRstStream(direction: Int, streamId: Int, errorCode: ErrorCode) {
    if (this.isFineLoggable()) {
      (this.delegate as Logger).log(
        Level.FINE,
        StringBuilder(FrameDirection.label(direction)).append(" RST_STREAM: streamId=").append(streamId)
          .append(" errorCode=").append(errorCode).toString()
      )
    }
  }

  fun logSettings(direction: Int, settings: FrameSettings) {
    if (this.isFineLoggable()) {
      val logger = this.delegate as Logger
      val level = Level.FINE
      val builder = StringBuilder(FrameDirection.label(direction)).append(" SETTINGS: ack=false settings=")
      // An EnumMap prints entries in enum declaration order, giving a stable log line.
      val map = EnumMap<SettingId, Int>(SettingId::class.java)
      for (setting in SettingId.values()) {
        // Only ids whose bit is set in setMask are logged; with setMask 0b101 only the ids with
        // bit 0 and bit 2 appear, each with values[bit].
        if (((1 shl setting.bit()) and settings.setMask) != 0) {
          val bit = setting.bit()
          map.put(setting, settings.values[bit])
        }
      }
      logger.log(level, builder.append(map.toString()).toString())
    }
  }

  fun logWindowUpdate(increment: Long, direction: Int, streamId: Int) {
    if (this.isFineLoggable()) {
      (this.delegate as Logger).log(
        Level.FINE,
        StringBuilder(FrameDirection.label(direction)).append(" WINDOW_UPDATE: streamId=").append(streamId)
          .append(" windowSizeIncrement=").append(increment).toString()
      )
    }
  }

  // Recursively turns a user value into a protobuf Value while recording field-mask and transform
  // paths in the parse context; a null return means the key writes no value.
  fun convertValue(data: Any?, fieldPath: ParseContext): ProtoValue? {
    if (data is Map<*, *>) {
      if (data.isEmpty()) {
        // An empty map still records its path, so a masked write stores the empty map instead of
        // skipping the field.
        if (fieldPath.path() != null && !fieldPath.path()!!.isEmpty()) {
          fieldPath.addToFieldMask(fieldPath.path())
        }
        val builder = ProtoValue.newBuilder()
        builder.setMapValue(MapValue.getDefaultInstance())
        return builder.build() as ProtoValue
      }
      val mapValue = MapValue.newBuilder()
      for (entry in data.entries) {
        if (entry.key !is String) {
          throw fieldPath.createError(String.format("Non-String Map key (%s) is not allowed", entry.value))
        }
        val key = entry.key as String
        val converted = this.convertValue(entry.value, fieldPath.childContext(key))
        // Null results from sentinels are left out of the parent map, so deleted or server-set
        // fields get no stored value.
        if (converted != null) {
          mapValue.putField(key, converted)
        }
      }
      val builder = ProtoValue.newBuilder()
      builder.setMapValueBuilder(mapValue)
      return builder.build() as ProtoValue
    }
    if (data is SentinelValue) {
      if (!fieldPath.isWrite()) {
        throw fieldPath.createError(data.methodName() + "() can only be used with set() and update()")
      }
      if (fieldPath.path() == null) {
        throw fieldPath.createError(data.methodName() + "() is not currently supported inside arrays")
      }
      if (data is DeleteSentinel) {
        // Under data source 2 the path goes into the field mask with no value; source 3 rejects a
        // delete below the top level, and any other source rejects it entirely.
        if (fieldPath.dataSource() == 2) {
          fieldPath.addToFieldMask(fieldPath.path())
          return null
        }
        if (fieldPath.dataSource() == 3) {
          Assert.hardAssert(
            fieldPath.path()!!.segments.size > 0,
            "FieldValue.delete() at the top level should have already been handled."
          )
          throw fieldPath.createError("FieldValue.delete() can only appear at the top level of your update data")
        }
        throw fieldPath.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()")
      }
      if (data !is TimestampSentinel) {
        val defaults = ValueConstants.DEFAULT
        Assert.fail("Unknown FieldValue type: %s", data.javaClass.name)
        throw NullPointerException()
      }
      // A timestamp sentinel is recorded as a transform on its path rather than written as a
      // value.
      fieldPath.addToFieldTransforms(fieldPath.path())
      return null
    }
    // Every remaining value, including lists and nulls, marks its own path in the field mask
    // before conversion.
    if (fieldPath.path() != null) {
      fieldPath.addToFieldMask(fieldPath.path())
    }
    if (data is List<*>) {
      // A list inside a list is rejected unless the data source is 5.
      if (fieldPath.isArrayElement() && fieldPath.dataSource() != 5) {
        throw fieldPath.createError("Nested arrays are not supported")
      }
      val arrayValue = ArrayValue.newBuilder()
      for (item in data) {
        var converted = this.convertValue(item, fieldPath.arrayElementContext())
        // A null element result becomes an explicit null value, so list positions stay aligned
        // with the input.
        if (converted == null) {
          val nullBuilder: MessageBuilder = ProtoValue.newBuilder()
          nullBuilder.copyOnWrite()
          (nullBuilder.instance as ProtoValue).setNullValue()
          converted = nullBuilder.build() as ProtoValue
        }
        arrayValue.addValue(converted)
      }
      val builder = ProtoValue.newBuilder()
      builder.setArrayValue(arrayValue)
      return builder.build() as ProtoValue
    }
    if (data == null) {
      return UserValues.NULL_VALUE
    }
    if (data.javaClass.isArray) {
      throw fieldPath.createError("Arrays are not supported; use a List instead")
    }
    if (data is DocumentRef) {
      val errorFunction = ContextErrorFunction(fieldPath, 5)
      val otherId: DatabaseId = data.firestore.databaseId
      val ownId = this.delegate as DatabaseId
      // A reference is accepted only when its database id equals the delegate's; otherwise the
      // error names both project and database pairs.
      if (otherId.equals(ownId)) {
        return UserValues.referenceValue(data)
      }
      val otherProject = otherId.projectId
      val otherDatabase = otherId.databaseName
      val ownProject = ownId.projectId
      val ownDatabase = ownId.databaseName
      throw errorFunction.apply(
        "Document reference is for database " + otherProject + "/" + otherDatabase +
          " but should be for database " + ownProject + "/" + ownDatabase
      ) as RuntimeException
    }
    if (data is PipelineExpression) {
      throw fieldPath.createError("Pipeline expressions are not supported user objects")
    }
    try {
      return UserValues.encode(data)
    } catch (e: IllegalArgumentException) {
      val defaults = ValueConstants.DEFAULT
      throw fieldPath.createError("Unsupported type: " + data.javaClass.name)
    }
  }

  fun buildSnapshotState(event: PointerEvent, calculator: PositionCalculator): PointerChangeEvent {
    // The delegate keeps, per pointer id, the last uptime, screen position and down state of
    // pointers that were down, and is updated as each pointer is processed.
    val previous = this.delegate as LongKeyMap
    val changes = LongKeyMap((event.getPointers() as ArrayList<*>).size)
    val pointers = event.getPointers() as ArrayList<*>
    val size = pointers.size
    for (index in 0 until size) {
      val data = pointers[index] as PointerEventData
      val old = previous.get(data.getId()) as PointerData?
      val down: Boolean
      val uptime: Long
      val position: Long
      // A pointer not seen while down takes its current uptime and position as previous values and
      // counts as previously up.
      if (old == null) {
        uptime = data.getUptime()
        position = data.getPosition()
        down = false
      } else {
        uptime = old.getUptime()
        down = old.isDown()
        // The stored screen position is mapped through the calculator, so the previous position is
        // in the same local coordinates as the current one.
        position = calculator.screenToLocal(old.getPositionOnScreen())
      }
      changes.put(
        data.getId(),
        PointerChange(
          data.getId(), data.getUptime(), data.getPosition(), data.isDown(), data.getPressure(), uptime, position, down,
          data.isInitiallyConsumed(), data.getType(), data.getHistorical(), data.getScrollDelta(),
          data.getOriginalEventPosition(), data.getClassification(), 0
        )
      )
      // Pointer id 1 pressed in one event is stored; in the next event its change has previous
      // down true; when it lifts it is removed, so a later press starts fresh.
      if (data.isDown()) {
        previous.put(data.getId(), PointerData(data.getUptime(), data.getPositionOnScreen(), data.isDown()))
      } else {
        previous.remove(data.getId())
      }
    }
    val result = PointerChangeEvent()
    result.changes = changes
    result.source = event
    return result
  }

  @Synchronized
  fun replaceAll(list: List<Any?>): Boolean {
    (this.delegate as ArrayList<Any?>).clear()
    // Keeps at most the first 128 items: a 200-item list stores 128; the result is addAll's, which
    // is false for an empty input.
    if (list.size > 128) {
      val head = list.subList(0, 128)
      return (this.delegate as ArrayList<Any?>).addAll(head)
    }
    return (this.delegate as ArrayList<Any?>).addAll(list)
  }

  fun fetchToken(refreshToken: String, callback: TokenCallback) {
    Validate.notEmpty(refreshToken)
    val token = SecureToken.parse(refreshToken)
    // A token that is still valid is handed back at once with no network call; otherwise a refresh
    // request is posted to the "/token" endpoint.
    if (token.isValid()) {
      callback.onSuccess(token)
      return
    }
    val request = RefreshTokenRequest(token.refreshToken)
    val config = this.delegate as AuthApiConfig
    val adapter = TokenResponseAdapter(this, callback, 1)
    val endpoint: ServiceEndpoint = config.tokenEndpoint as AuthEndpoint
    ApiCaller.post(
      endpoint.buildUrl("/token", config.apiKey as String), request, adapter, SecureToken(),
      endpoint.transport as TransportOptions
    )
  }

  fun sendEmailLinkSignIn(request: EmailLinkRequest, completion: AuthCallbacks) {
    val config = this.delegate as AuthApiConfig
    // The response is delivered to completion through the adapter built around this holder.
    val adapter = ResultAdapter(this, completion, 1)
    val endpoint: ServiceEndpoint = config.identityEndpoint as AuthEndpoint
    ApiCaller.post(
      endpoint.buildUrl("/emailLinkSignin", config.apiKey as String), request, adapter, EmailLinkResponse(),
      endpoint.transport as TransportOptions
    )
  }

  fun getAccountInfo(
    token: SecureToken,
    email: String?,
    rawUserInfo: String?,
    idToken: Boolean?,
    providerId: ProviderCredential?,
    completion: AuthCallbacks,
    callback: TokenCallback
  ) {
    val accessToken = token.accessToken
    val request = AccountInfoRequest(accessToken)
    val config = this.delegate as AuthApiConfig
    // The handler gets this holder, both callbacks and the original token so the reply can be
    // handled with them.
    val handler = AccountInfoHandler(this, callback, rawUserInfo, email, idToken, providerId, completion, token)
    val endpoint: ServiceEndpoint = config.identityEndpoint as AuthEndpoint
    ApiCaller.post(
      endpoint.buildUrl("/getAccountInfo", config.apiKey as String), request, handler, AccountInfoResponse(),
      endpoint.transport as TransportOptions
    )
  }

  // Checks whether either of the two delegate sources can handle the message type.
  override fun hasFactoryFor(messageType: Class<*>): Boolean {
    // The delegate must be an array of at least two sources; they are asked in index order and the
    // first that answers true wins.
    for (index in 0 until 2) {
      if ((this.delegate as Array<SchemaInfoSource>)[index].hasFactoryFor(messageType)) {
        return true
      }
    }
    return false
  }

  override fun createMessageInfo(messageType: Class<*>): MessageInfo? {
    for (index in 0 until 2) {
      val source = (this.delegate as Array<SchemaInfoSource>)[index]
      // Uses the same order as hasFactoryFor, so the source that claimed the type is the one that
      // builds its info.
      if (source.hasFactoryFor(messageType)) {
        return source.createMessageInfo(messageType)
      }
    }
    ProtoErrors.unsupported("No factory is available for message type: " + messageType.name)
    return null
  }

  override fun get(index: Int): SourceEntry {
    // The index is ignored; every position returns the same delegate entry.
    return this.delegate as SourceEntry
  }

  companion object {
    @JvmStatic
    fun abbreviateBuffer(buffer: FrameBuffer): String {
      val size: Long = buffer.size
      // Dumps at most 64 bytes as hex: a 100-byte buffer gives 128 hex characters plus "...",
      // while 64 bytes or fewer are dumped whole; either way the bytes are read out of the buffer.
      if (size <= 64L) {
        return buffer.readByteString().hex()
      }
      return buffer.readByteString(Math.min(size, 64L).toInt()).hex() + "..."
    }

    @JvmStatic
    fun handleTokenResponse(
      holder: DelegatingHolder,
      response: AssertionResponse,
      completion: AuthCallbacks,
      callback: TokenCallback
    ) {
      // A response that needs confirmation ends with a CredentialConflict failure and no account
      // lookup; an account conflict gets a fixed status code, other cases a status mapped from the
      // error message.
      if (response.needsConfirmation()) {
        val credential = response.getCredential()
        val email = response.getEmail()
        val providerId = response.getProviderId()
        val status = if (response.isAccountConflict()) {
          Status(17012, null, null, null)
        } else {
          StatusMapper.fromErrorMessage(response.getErrorMessage())
        }
        completion.onFailure(CredentialConflict(status, credential, email, providerId, 1))
        return
      }
      // Otherwise the returned tokens are wrapped as a Bearer SecureToken and the account info
      // request continues the sign-in.
      holder.getAccountInfo(
        SecureToken(response.getIdToken(), response.getRefreshToken(), response.getExpiresIn(), "Bearer"),
        response.getRawUserInfo(), response.getSignInMethod(), response.isNewUser(), response.getCredential(),
        completion, callback
      )
    }
  }
}
