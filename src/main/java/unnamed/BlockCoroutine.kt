/*
 * Drives a suspend block as a resumable step. Each resume first calls getOrThrow, so a failure
 * passed in is rethrown. The block receives this step as its continuation, which lets it suspend
 * and later resume here.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] on [receiver] when first resumed; a second resume hands back its result.
 */
class BlockCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: suspend Continuation<*>.() -> Any?,
    val receiver: Continuation<*>
) : ContinuationStep(completion, context) {
    /**
     * Progress marker: 0 before the block runs, 1 after it has started, 2 once finished; a further
     * resume throws.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        result.getOrThrow()
        return (block as Function2<Continuation<*>, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
}
