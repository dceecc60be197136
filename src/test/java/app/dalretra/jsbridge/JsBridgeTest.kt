/* Each job on a live V8 runtime, read by a script as v0, v1, ... */
package app.dalretra.jsbridge

import com.caoccao.javet.interop.V8Host
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

class JsBridgeTest {
    /**
     * Each test instance gets its own runtime, and close releases it after each test.
     */
    private val context = JsContext(V8Host.getV8Instance().createV8Runtime())
    private val runtime = context.v8Runtime

    @AfterTest
    fun close() = runtime.close()

    /**
     * Binds values in order as globals v0, v1, ..., so an array result prints comma-joined.
     */
    private fun check(expected: String, script: String, vararg values: JsValue) {
        values.forEachIndexed { i, value -> runtime.globalObject.set("v$i", (value as JsValueImpl).v8Value) }
        assertEquals(expected, runtime.getExecutor(script).executeString())
    }

    @Test
    fun booleans() = check("boolean,true,true,false", "[typeof v0, v0, v1 instanceof Boolean, v1.valueOf()]", JsBoolean(context, true), JsBooleanObject(context, false))

    /**
     * A Long shows up as bigint, and boxed values print typeof, primitive kind, value: 1.5f gives
     * objectnumber1.5.
     */
    @Test
    fun numbers() = check(
        "number,1.5,bigint,7,objectnumber3,objectbigint4,objectnumber1.5",
        "[typeof v0, v0, typeof v1, v1, ...[v2, v3, v4].map(o => typeof o + typeof o.valueOf() + o)]",
        JsNumber(context, 1.5), JsNumber(context, 7L), JsNumberObject(context, 3), JsNumberObject(context, 4L), JsNumberObject(context, 1.5f)
    )

    @Test
    fun strings() = check("string,hi,true,2", "[typeof v0, v0, v1 instanceof String, v1.length]", JsString(context, "hi"), JsStringObject(context, "hi"))

    /**
     * With no arguments the callback returns the receiver, so call(o) is o; otherwise it sums int
     * arguments, so v0(2, 3) gives 5.
     */
    @Test
    fun functionGetsReceiverAndWrappedArguments() = check("true,5", "var o = {}; [v0.call(o) === o, v0(2, 3)]", JsFunction(context) { thisArg, args ->
        if (args.isEmpty()) thisArg else JsNumber(context, args.sumOf { (it as JsNumber as JsValueImpl).v8Value.asInt() })
    })

    @Test
    fun functionRaisesErrorsGivesUndefinedAndIsReleasedWithContext() {
        val none = JsFunction(context) { _, _ -> null }
        // A thrown exception surfaces as an Error with its message, and a null result reads as
        // undefined.
        check("true,boom,true", "try { v0() } catch (e) { [e instanceof Error, e.message, v1() === undefined] }", JsFunction(context) { _, _ -> error("boom") }, none)
        // This removes the callbacks but keeps the runtime, so the still-bound v1 throws.
        context.close()
        check("failed", "try { v1() } catch (e) { 'failed' }")
    }
}
