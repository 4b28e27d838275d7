/*
 * Holds a pipeline's stages, computed lazily through stagesHolder, and either runs them locally or
 * turns them into a protocol message. applyStages feeds a list of results through every stage in
 * order, and matchesFilter and the sorter share the same BlockScope over this pipeline. Equality
 * and hashing use only the database id and the stage list, so settings and rawStages do not affect
 * them.
 */
package unnamed

import java.util.ArrayList

class RealtimePipeline(
  val config: PipelineConfig,
  val encoder: ValueEncoder,
  val rawStages: ArrayList<Any?>,
  val settings: PipelineSettings,
) {
  // Stage list derived from the pipeline, computed on first use.
  val stagesHolder = lazy(DeferredValueLambda(this, 20.toByte()))

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is RealtimePipeline) {
      if (config.databaseId == other.config.databaseId) {
        return getStages() == other.getStages()
      }
    }
    return false
  }

  override fun hashCode(): Int = 31 * config.databaseId.hashCode() + getStages().hashCode()

  override fun toString(): String = describeStages()

  /**
   * Streamable only if no stage is named limit and none is a NonStreamableStage; an empty stage
   * list counts as streamable.
   */
  fun isStreamable(): Boolean =
    getStages().none { it.name == "limit" || it is NonStreamableStage }

  fun describeStages(): String =
    getStages().joinToString("|") { stage -> stage.toString() }

  fun toProto(): StructuredPipelineMessage {
    val pipelineBuilder = StructuredPipelineMessage.newBuilder()
    val stagesBuilder = PipelineMessage.newBuilder()
    val stageMessages = getStages().map { stage ->
      val name = stage.name
      val args = stage.protoArgs(encoder)
      val stageBuilder = StageMessage.newBuilder()
      // Each change to a builder comes after copyOnWrite, which gives the builder its own instance
      // before the setter touches it.
      stageBuilder.copyOnWrite()
      (stageBuilder.instance as StageMessage).setName(name)
      for (arg in args) {
        stageBuilder.copyOnWrite()
        (stageBuilder.instance as StageMessage).addArgs(arg as ValueMessage)
      }
      // Every option of the stage is put into the stage message through the builder's putOptions.
      stage.options.forEachOption(
        BoundMethodReference(
          2, stageBuilder, StageMessageBuilder::class.java, "putOptions",
          "putOptions(Ljava/lang/String;Lcom/google/firestore/v1/Value;)Lcom/google/firestore/v1/Pipeline\$Stage\$Builder;",
          8, 3.toByte()
        )
      )
      stageBuilder.build() as StageMessage
    }
    stagesBuilder.copyOnWrite()
    (stagesBuilder.instance as PipelineMessage).addAllStages(stageMessages)
    val pipeline = stagesBuilder.build() as PipelineMessage
    pipelineBuilder.copyOnWrite()
    (pipelineBuilder.instance as StructuredPipelineMessage).setPipeline(pipeline)
    return pipelineBuilder.build() as StructuredPipelineMessage
  }

  fun hasLimitStage(): Boolean {
    return getStages().any { operator -> operator.name == "limit" }
  }

  @Suppress("UNCHECKED_CAST")
  fun getStages(): List<Operator> = stagesHolder.value as List<Operator>

  fun createSorter(): SortResult {
    // Walking the stages from the end makes the last Sort stage win; with no Sort stage, the call
    // throws.
    for (operator in getStages().asReversed()) {
      if (operator is SortStage) {
        return SortResult(operator.orderings,
          BlockScope(this))
      }
    }

    throw IllegalStateException("RealtimePipeline must contain at least one Sort stage (ensured by RewriteStages).")
  }

  /**
   * True when the single input survives every stage. For example, a filter stage that drops it
   * yields an empty list and therefore false.
   */
  fun matchesFilter(gt: ResultInput): Boolean {
    val filteredResult = applyStages(listOf(gt))
    return filteredResult.isNotEmpty()
  }


  /**
   * Each stage's output is the next stage's input; with no stages the input list is returned
   * unchanged.
   */
  fun applyStages(list: List<ResultInput>): List<ResultInput> {
    var result = list
    val scope = BlockScope(this)
    getStages().forEach {
      result = it.evaluate(scope, result)
    }
    return result
  }

  /**
   * The copy shares config, encoder and the same rawStages list and differs only in settings.
   */
  fun withSettings(newSettings: PipelineSettings): RealtimePipeline =
    RealtimePipeline(config, encoder, rawStages, newSettings)
}
