package com.pelrerel.amiondroid.repositories

import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

/**
 * A stand-in for the interface [T] in tests: each call is recorded by name with its arguments (a
 * suspend call's continuation left off) and answered by the function given for that name; a call
 * with no answer returns null.
 */
class Fake<T : Any>(type: Class<T>, private val answers: Map<String, (List<Any?>) -> Any?>) {
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    val instance: T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        val arguments = args.orEmpty().filter { it !is Continuation<*> }
        // Object methods are answered here and never recorded, so calls counts only interface
        // calls; tests such as calls.size == 0 rely on this.
        when (method.name) {
            "toString" -> "Fake(${type.simpleName})"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === arguments.firstOrNull()
            else -> {
                calls += method.name to arguments
                try {
                    answers[method.name]?.invoke(arguments)
                } catch (e: Exception) {
                    // A checked exception thrown straight from a proxy handler comes out wrapped
                    // in UndeclaredThrowableException, since Kotlin methods declare no throws. A
                    // suspend call instead resumes its continuation with the exception, so the
                    // caller sees it as thrown. RuntimeExceptions pass through unwrapped, so they
                    // are rethrown.
                    @Suppress("UNCHECKED_CAST")
                    val continuation = args?.lastOrNull() as? Continuation<Any?>
                    if (e is RuntimeException || continuation == null) throw e
                    continuation.intercepted().resumeWithException(e)
                    // Returning COROUTINE_SUSPENDED tells the caller to wait for the resume that
                    // was just dispatched.
                    COROUTINE_SUSPENDED
                }
            }
        }
    })

    fun callsOf(name: String) = calls.filter { it.first == name }.map { it.second }
}

inline fun <reified T : Any> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>) = Fake(T::class.java, mapOf(*answers))
