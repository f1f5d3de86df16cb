package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of a hand-written coroutine step: each resume runs [invokeSuspend], and its outcome goes to
 * [completion] unless the step suspended again.
 */
abstract class ContinuationStep(val completion: Continuation<Any?>, override val context: CoroutineContext) : Continuation<Any?> {

    abstract fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    override fun resumeWith(result: kotlin.Result<Any?>) {
        val outcome = try {
            invokeSuspend(result)
        } catch (e: Throwable) {
            completion.resumeWith(kotlin.Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            completion.resumeWith(kotlin.Result.success(outcome))
        }
    }
}
