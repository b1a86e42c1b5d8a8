// Part of the stand-in for ViewBindingDelegate (com.github.hoc081098, a JitPack library not served by
// Maven Central): calls the static bind(View) / inflate(LayoutInflater) that every generated view
// binding class has, for the Fragment and Activity delegates.
package com.hoc081098.viewbindingdelegate.impl

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException

internal fun <T : ViewBinding> bindWithStaticBind(bindingClass: Class<T>, view: View): T =
    invokeStatic(bindingClass, "bind", View::class.java, view)

internal fun <T : ViewBinding> inflateWithStaticInflate(
    bindingClass: Class<T>,
    inflater: LayoutInflater
): T = invokeStatic(bindingClass, "inflate", LayoutInflater::class.java, inflater)

private fun <T : ViewBinding> invokeStatic(
    bindingClass: Class<T>,
    name: String,
    parameterType: Class<*>,
    argument: Any
): T {
    val method = bindingClass.getMethod(name, parameterType)
    val result = try {
        method.invoke(null, argument)
    } catch (e: InvocationTargetException) {
        // Surface what the binding itself threw (e.g. a missing view id).
        throw e.targetException
    }
    return bindingClass.cast(result)
}
