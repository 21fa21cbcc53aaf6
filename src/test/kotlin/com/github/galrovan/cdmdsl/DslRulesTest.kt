/*
 * Finds the DSL extension functions by reflection and checks each against the form chosen by its
 * parameter count and its receiver's getter: indexed edit, append, or single child. Each check
 * starts from a fresh receiver builder, records what the block received, and ends by confirming no
 * other getter changed. Faults are collected and reported in one failure.
 */
package com.github.galrovan.cdmdsl

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.test.Test
import kotlin.test.assertTrue
import kotlin.test.fail

/**
 * The rules of shared/jobs.md, checked on every public extension function of the library: each is
 * called on a fresh builder of its receiver, and the child that its name names is read back through
 * the model's own getter.
 */
class DslRulesTest {
    /**
     * Only static methods whose last parameter is a Function1 are kept, which picks out the
     * block-taking extensions of both compiled file classes.
     */
    private val functions: List<Method> =
        listOf("TypesDslKt", "TypesDslKtKt").flatMap { Class.forName("com.github.galrovan.cdmdsl.$it").methods.toList() }
            .filter { Modifier.isStatic(it.modifiers) && it.parameterTypes.last() == Function1::class.java }

    /**
     * The receiver's declaring class supplies the static builder() that makes a fresh instance.
     */
    private fun freshBuilder(type: Class<*>): Any = type.declaringClass.getMethod("builder").invoke(null)

    /**
     * Maps a function name to its getter, e.g. partyId to getPartyId.
     */
    private fun getter(builder: Any, name: String): Method =
        builder.javaClass.getMethod("get" + name.replaceFirstChar { it.uppercase() })

    /** Every getter of the builder but the named one still answers null or an empty list. */
    private fun othersUntouched(builder: Any, name: String): Boolean {
        val own = getter(builder, name).name
        return builder.javaClass.methods
            .filter { it.name.startsWith("get") && !it.name.startsWith("getOrCreate") && it.name != own && it.parameterCount == 0 && it.name != "getClass" }
            .filter { it.name != "getType" && it.name != "getValueType" && !Modifier.isStatic(it.modifiers) }
            .all { m -> m.invoke(builder).let { it == null || (it is List<*> && it.isEmpty()) } }
    }

    /**
     * Sets the first String field the builder has, or else creates its first child, and answers
     * whether a built entry holds that edit.
     */
    private fun mark(builder: Any?): ((Any?) -> Boolean)? {
        val methods = builder?.javaClass?.methods ?: return null
        val get = methods.firstOrNull { g ->
            g.name.startsWith("get") && g.parameterCount == 0 && g.returnType == String::class.java &&
                methods.any { it.name == "set" + g.name.removePrefix("get") && it.parameterTypes.contentEquals(arrayOf(String::class.java)) }
        }
        if (get != null) {
            builder.javaClass.getMethod("set" + get.name.removePrefix("get"), String::class.java).invoke(builder, "mark")
            return { entry -> get.invoke(entry) == "mark" }
        }
        // The getter name comes from the getOrCreate name, e.g. getOrCreateMeta gives getMeta,
        // which must answer non-null on the entry.
        val create = methods.firstOrNull { it.name.startsWith("getOrCreate") && it.parameterCount == 0 } ?: return null
        create.invoke(builder)
        val child = "get" + create.name.removePrefix("getOrCreate")
        return { entry -> entry!!.javaClass.getMethod(child).invoke(entry) != null }
    }

    private fun check(function: Method): String? {
        val receiverType = function.parameterTypes.first()
        val receiver = freshBuilder(receiverType)
        val seen = mutableListOf<Any?>()
        var marked: ((Any?) -> Boolean)? = null
        // The block records each argument it receives; it calls mark until mark returns a
        // predicate, then stops.
        val block: (Any?) -> Unit = { seen += it; if (marked == null) marked = mark(it) }
        val name = function.name
        val current = { getter(receiver, name).invoke(receiver) }
        val empty: (Any?) -> Unit = {}
        // Three parameters means receiver, index and block; otherwise the form depends on whether
        // the named getter already answers a list.
        when (function.parameterCount) {
            3 -> {
                // Index 1 on a fresh builder: the list must then hold the returned entry at
                // position 1, and the block must have run once, on that entry.
                val entry = function.invoke(null, receiver, 1, block)
                val list = current() as List<*>
                if (list.getOrNull(1) !== entry || seen.single() !== entry) return "indexed call did not edit entry 1"
                if (function.invoke(null, receiver, 1, empty) !== entry) return "a second indexed call reached another entry"
            }
            else -> if (current() is List<*>) {
                val parent = function.invoke(null, receiver, block)
                if (parent !== receiver) return "appending call did not return the parent"
                val list = current() as List<*>
                if (list.size != 1 || seen.size != 1 || seen.single() === receiver) return "appending call did not add one entry"
                // If mark found nothing to set, marked stays null and this check is skipped.
                if (marked?.invoke(list.single()) == false) return "the block's edits are not in the entry"
                function.invoke(null, receiver, empty)
                if ((current() as List<*>).size != 2) return "an empty block did not append an entry"
            } else {
                val child = function.invoke(null, receiver, block)
                if (child == null || child !== current() || seen.single() !== child) return "single-child call did not run on and return the child"
                if (function.invoke(null, receiver, empty) !== child) return "a second call reached another child"
            }
        }
        return if (othersUntouched(receiver, name)) null else "other fields of the receiver changed"
    }

    @Test
    fun `every function follows the rule of its form`() {
        assertTrue(functions.size > 1000, "found ${functions.size} functions")
        val faults = functions.mapNotNull { f ->
            val fault = try { check(f) } catch (e: Exception) { "threw ${e.cause ?: e}" }
            fault?.let { "${f.parameterTypes.first().simpleName}.${f.name}${if (f.parameterCount == 3) "(index)" else ""}: $it" }
        }
        if (faults.isNotEmpty()) fail(faults.joinToString("\n", "${faults.size} functions break a rule:\n"))
    }
}
