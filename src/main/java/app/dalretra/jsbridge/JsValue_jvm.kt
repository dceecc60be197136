/* Wrappers of V8 values (v8Value goes to Javet); the factory converts other values first. */
package app.dalretra.jsbridge

import com.caoccao.javet.values.V8Value
import com.caoccao.javet.values.primitive.*
import com.caoccao.javet.values.reference.V8ValueObject

/**
 * Carries the Javet value that is handed to V8 when a wrapper is bound or returned. The interfaces
 * only mark the JS type, and this class alone also wraps values such as undefined.
 */
open class JsValueImpl(val context: JsContext, val v8Value: V8Value) : JsValue

/**
 * The factory below never returns these four; any V8 object it sees becomes a plain JsObject.
 */
class JsBooleanObjectImpl(context: JsContext, v8Value: V8Value) : JsValueImpl(context, v8Value), JsBooleanObject
class JsNumberObjectImpl(context: JsContext, v8Value: V8Value) : JsValueImpl(context, v8Value), JsNumberObject
class JsStringObjectImpl(context: JsContext, v8Value: V8Value) : JsValueImpl(context, v8Value), JsStringObject
class JsFunctionImpl(context: JsContext, v8Value: V8Value) : JsValueImpl(context, v8Value), JsFunction

/**
 * Uses value as it is when it is already a V8Value, otherwise lets the runtime convert it, then
 * picks a marker by Javet type, so both number and big-number values become JsNumber.
 */
fun <T> JsValue(context: JsContext, value: T): JsValue =
    when (val v8Value = value as? V8Value ?: context.v8Runtime.toV8Value(value)) {
        is V8ValueBoolean -> object : JsValueImpl(context, v8Value), JsBoolean {}
        is V8ValueNumber<*>, is V8ValueBigNumber<*> -> object : JsValueImpl(context, v8Value), JsNumber {}
        is V8ValueString -> object : JsValueImpl(context, v8Value), JsString {}
        is V8ValueObject -> object : JsValueImpl(context, v8Value), JsObject {}
        else -> JsValueImpl(context, v8Value)
    }
