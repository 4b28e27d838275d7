package unnamed

import kotlinx.coroutines.flow.Flow

// The variant is handed on to the collector, which acts on it
suspend fun Flow<Rating>.collectBenefits(context: BaseScreen, variant: Byte) {
    // One BenefitsCollector receives every Rating; returns only when the flow completes.
    collect(BenefitsCollector(context, variant))
}
