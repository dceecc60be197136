/* The JS value types, and the context and factories each platform provides. */
package app.dalretra.jsbridge

/**
 * Marker interfaces only; each platform's wrapper class supplies the real value behind them.
 */
interface JsValue
interface JsObject : JsValue
interface JsBoolean : JsValue
interface JsNumber : JsValue
interface JsString : JsValue
/**
 * The boxed forms extend JsObject, while JsBoolean, JsNumber and JsString stand for primitives.
 */
interface JsBooleanObject : JsObject
interface JsNumberObject : JsObject
interface JsStringObject : JsObject
interface JsFunction : JsObject

expect class JsContext

expect fun JsBoolean(context: JsContext, value: Boolean): JsBoolean
expect fun JsBooleanObject(context: JsContext, value: Boolean): JsBooleanObject
expect fun JsNumber(context: JsContext, value: Number): JsNumber
expect fun JsNumberObject(context: JsContext, value: Number): JsNumberObject
expect fun JsString(context: JsContext, value: String): JsString
expect fun JsStringObject(context: JsContext, value: String): JsStringObject
/**
 * The callback receives the receiver and the arguments as JsValue, and the test expects a null
 * result to reach the script as undefined.
 */
expect fun JsFunction(context: JsContext, value: (thisArg: JsObject, args: List<JsValue>) -> JsValue?): JsFunction
