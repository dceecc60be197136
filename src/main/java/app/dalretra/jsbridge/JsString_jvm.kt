/*
 * Creates JS strings: primitives go through the generic JsValue wrapper, and String objects are
 * made directly in the V8 runtime.
 */
package app.dalretra.jsbridge

actual fun JsString(context: JsContext, value: String) = JsValue(context, value).let { it as JsString }

actual fun JsStringObject(context: JsContext, value: String) =
    JsStringObjectImpl(context, context.v8Runtime.createV8ValueStringObject(value)).let {
        it as JsStringObject
    }
