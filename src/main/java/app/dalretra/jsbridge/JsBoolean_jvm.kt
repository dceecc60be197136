/*
 * Creates JS booleans: primitives go through the generic JsValue wrapper, and boxed objects are
 * made directly in the V8 runtime.
 */
package app.dalretra.jsbridge

actual fun JsBoolean(context: JsContext, value: Boolean): JsBoolean =
    JsValue(context, value).let { it as JsBoolean }

actual fun JsBooleanObject(context: JsContext, value: Boolean): JsBooleanObject =
    JsBooleanObjectImpl(context, context.v8Runtime.createV8ValueBooleanObject(value))
