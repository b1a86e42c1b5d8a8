// Stand-in for ActivityViewBindingDelegate of ViewBindingDelegate (com.github.hoc081098, a JitPack
// library not served by Maven Central). com.sellelor.pedometer.ui.main.MainActivity declares
// `val binding by ActivityViewBindingDelegate.from(ActivityMainBinding::class.java)` and reads it in
// onCreate after super.onCreate (which has set the R.layout.activity_main content view) to call
// setContentView(binding.root). The binding is made once, on first read: from the view already set
// as the activity's content, with the binding class's static bind(View), or, if the activity has no
// content view yet, by inflating a new one with its static inflate(LayoutInflater).
package com.hoc081098.viewbindingdelegate.impl

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding> private constructor(
    private val bindingClass: Class<T>
) : ReadOnlyProperty<Activity, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        binding?.let { return it }
        val content = thisRef.findViewById<ViewGroup>(android.R.id.content)
        val root = if (content != null && content.childCount > 0) content.getChildAt(0) else null
        val created = if (root != null) {
            bindWithStaticBind(bindingClass, root)
        } else {
            inflateWithStaticInflate(bindingClass, thisRef.layoutInflater)
        }
        binding = created
        return created
    }

    companion object {
        /** A delegate giving the activity's [bindingClass] binding. */
        @JvmStatic
        fun <T : ViewBinding> from(bindingClass: Class<T>): ActivityViewBindingDelegate<T> =
            ActivityViewBindingDelegate(bindingClass)
    }
}
