/*
 * Wraps a Kotlin lambda as a V8 function. On each JS call, the receiver and arguments are
 * converted into bridge values, the lambda runs, and its result is handed back to V8 as a raw
 * value.
 */
package app.dalretra.jsbridge

import com.caoccao.javet.interop.callback.IJavetDirectCallable
import com.caoccao.javet.interop.callback.JavetCallbackContext
import com.caoccao.javet.interop.callback.JavetCallbackType
import com.caoccao.javet.values.V8Value
import com.caoccao.javet.values.reference.V8ValueObject

actual fun JsFunction(context: JsContext, value: (thisArg: JsObject, args: List<JsValue>) -> JsValue?): JsFunction =
    JavetCallbackContext(
        // Callback name derived from the lambda, keeping only letters and digits
        "f$value${value.hashCode()}".filter { it.isLetterOrDigit() },
        JavetCallbackType.DirectCallThisAndResult,
        IJavetDirectCallable.ThisAndResult<Exception> { thisObject, args ->
            val result = try {
                value.invoke(
                    JsValue<V8ValueObject>(context, thisObject.toClone()).also { thisObject.close() } as JsObject,
                    args.orEmpty().map { arg -> JsValue<V8Value>(context, arg.toClone()).also { arg.close() } }
                )
            } catch (exception: Exception) {
                // An exception from the lambda goes to the context to be raised in JS, and that
                // call's return value becomes the result.
                context.throwExceptionToJs(exception)
            }
            (result as JsValueImpl?)?.v8Value ?: context.v8Runtime.createV8ValueUndefined()
        }
    ).let { callbackContext ->
        context.v8Runtime.createV8ValueFunction(callbackContext).let { v8Value ->
            JsFunctionImpl(context, v8Value).also {
                context.registerCallbackContextHandle(callbackContext.handle)
            }
        }
    }
