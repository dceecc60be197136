/* A context over a caller's V8 runtime; closing it releases its functions' callbacks, not the runtime. */
package app.dalretra.jsbridge

import com.caoccao.javet.enums.V8ValueErrorType
import com.caoccao.javet.interop.V8Runtime

actual class JsContext(val v8Runtime: V8Runtime) : AutoCloseable {
    private val callbackContextHandles = mutableListOf<Long>()

    fun registerCallbackContextHandle(handle: Long) = callbackContextHandles.add(handle)

    fun throwExceptionToJs(exception: Exception) =
        JsValue(this, v8Runtime.createV8ValueUndefined()).also { v8Runtime.throwError(V8ValueErrorType.Error, exception.message) }

    override fun close() {
        callbackContextHandles.forEach(v8Runtime::removeCallbackContext)
        callbackContextHandles.clear()
    }
}
