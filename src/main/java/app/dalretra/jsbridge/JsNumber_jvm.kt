/*
 * Creates JS numbers: primitives go through the generic JsValue wrapper, and boxed Number objects
 * are made in the V8 runtime.
 */
package app.dalretra.jsbridge

actual fun JsNumber(context: JsContext, value: Number): JsNumber =
    JsValue(context, value).let { it as JsNumber }

/**
 * Chooses the V8 object kind by runtime type. Int and Long stay integers, and any other Number,
 * such as 1.5f, is converted to a double.
 */
actual fun JsNumberObject(context: JsContext, value: Number): JsNumberObject = when (value) {
    is Int -> JsNumberObjectImpl(context, context.v8Runtime.createV8ValueIntegerObject(value))
    is Long -> JsNumberObjectImpl(context, context.v8Runtime.createV8ValueLongObject(value))
    else -> JsNumberObjectImpl(context, context.v8Runtime.createV8ValueDoubleObject(value.toDouble()))
}
