/*
 * Holds the lookahead-pass measure result and position for a wrapped GraphicsLayer2, passing
 * density, font scale, value and layout direction through to that wrapper. A result must be set
 * through setMeasureResult before placing, because placeAt, replace and setPosition can reach
 * requireMeasureResult, which throws while no result is stored. setPosition records offset changes
 * and invalidates alignment lines, and placeAt then places children unless shallow placing is in
 * progress. The alignment lines of each new result are copied into a private map so that later
 * results can be compared against them.
 */
package unnamed

abstract class LookaheadLayoutDelegate(graphicsLayer2: GraphicsLayer2) : LayoutPlaceable(), MeasureSpanProvider {
    val wrapper: GraphicsLayer2 = graphicsLayer2
    private val lookaheadScope: LayoutCoordinatesView = LookaheadCoordinates(this)
    private val cache: AlignmentCache = AlignmentCache()
    /**
     * Null until setMeasureResult receives a non-null value; hasMeasureResult reports this, and
     * requireMeasureResult throws while it is null.
     */
    private var measureResult: LayoutResult? = null
    /**
     * Packed integer offset, compared and summed only through IntOffsets; it starts at 0L.
     */
    private var position: Long = 0L
    /**
     * Created only when a result first brings alignment lines; later results are compared against
     * it to detect changes.
     */
    private var alignmentLines: MutableMap<Any?, Any?>? = null

    override fun isLookahead(): Boolean = true

    override fun getFontScale(): Float = wrapper.getFontScale()

    override fun getValue(): Any? = wrapper.getValue()

    open fun placeInternal() {
        requireMeasureResult().placeChildren()
    }

    override fun replace() {
        placeAt(position, 0.0f, null)
    }

    override fun getDensity(): Float = wrapper.getDensity()

    override fun getLookaheadScope(): LayoutCoordinatesView = lookaheadScope

    override fun getPosition(): Long = position

    override fun getLayoutNode(): NodeFactory = wrapper.nodeReference

    override fun hasMeasureResult(): Boolean = measureResult != null

    override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<*, Unit>?) {
        setPosition(position)
        // During shallow placing only the position is recorded, and children are not placed.
        if (isShallowPlacing) return
        placeInternal()
    }

    override fun getLayoutDirection(): LayoutDirection = wrapper.nodeReference.layoutDirection

    override fun getNextLookaheadDelegate(): LayoutPlaceable? = wrapper.nationalSecurityFlags?.getLookaheadDelegate()

    override fun getLookaheadParent(): LayoutPlaceable? = wrapper.options?.getLookaheadDelegate()

    fun setPosition(position: Long) {
        // Only a real offset change updates the field and invalidates the wrapper's alignment
        // lines, but the measure result is reapplied in either case unless placing for alignment.
        if (!IntOffsets.equal(this.position, position)) {
            this.position = position
            val layoutNode = wrapper.nodeReference
            val layoutNodeLayoutDelegate = layoutNode.contentView.lookaheadPass
            layoutNodeLayoutDelegate?.getState()
            LayoutPlaceable.invalidateAlignmentLines(wrapper)
        }
        if (!isPlacingForAlignment) {
            applyMeasureResult(requireMeasureResult())
        }
    }

    /**
     * Walks up the lookahead parents, adding each delegate's position until it reaches other,
     * whose own position is not added. When includeInnerOffset is true, delegates placed under a
     * motion frame are skipped. other must be this delegate or an ancestor, or the !! on a missing
     * parent throws. For example, a child at offset A directly under other returns A.
     */
    fun sumPositionTo(other: LookaheadLayoutDelegate, includeInnerOffset: Boolean): Long {
        var current: LookaheadLayoutDelegate = this
        var sum: Long = 0L
        while (current != other) {
            if (!current.isPlacedUnderMotionFrame || !includeInnerOffset) {
                sum = IntOffsets.plus(sum, current.position)
            }
            val parent = current.wrapper.options!!
            current = parent.getLookaheadDelegate()!!
        }
        return sum
    }

    fun setMeasureResult(value: LayoutResult?) {
        if (value != null) {
            // height in the low 32 bits, width in the high 32 bits
            setMeasuredSize((value.height.toLong() and 4294967295L) or (value.width.toLong() shl 32))
        } else {
            // A null result reports a zero measured size.
            setMeasuredSize(0L)
        }
        // Alignment lines are compared only when the result is a new non-null object.
        if (measureResult != value && value != null) {
            val lines = alignmentLines
            val empty = lines == null || lines.isEmpty()
            // Nothing happens when both the cached and the new line sets are empty. Otherwise a
            // differing map marks the lookahead pass's alignment-lines owner dirty and replaces
            // the cached copy.
            if ((!empty || !value.getAlignmentLines().isEmpty()) && value.getAlignmentLines() != alignmentLines) {
                val alignmentLinesOwner = wrapper.nodeReference.contentView.lookaheadPass!!.getAlignmentLinesOwner()
                alignmentLinesOwner.markDirty()
                var m = alignmentLines
                if (m == null) {
                    m = LinkedHashMap()
                    alignmentLines = m
                }
                // The cached map is cleared and refilled, so the cache keeps its own copy instead
                // of holding the result's map.
                m.clear()
                m.putAll(value.getAlignmentLines())
            }
        }
        // Stored even when null, so passing null clears the result and hasMeasureResult becomes
        // false.
        measureResult = value
    }

    override fun requireMeasureResult(): LayoutResult = this.measureResult ?: throw StringFormatter.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.")
}
