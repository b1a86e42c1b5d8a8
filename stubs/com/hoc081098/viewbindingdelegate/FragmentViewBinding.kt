// Stand-in for the Fragment viewBinding delegate of ViewBindingDelegate (com.github.hoc081098,
// a JitPack library not served by Maven Central). StepCounterFragment declares
// `private val binding by viewBinding<FragmentStepCounter02Binding>()` and reads it from
// onViewCreated on. The binding is made lazily from the fragment's current view with the binding
// class's static bind(View), kept while that view lives, and dropped when the view is destroyed, so
// a re-created view gets a fresh binding.
package com.hoc081098.viewbindingdelegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import com.hoc081098.viewbindingdelegate.impl.bindWithStaticBind
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A property delegate giving the [T] binding of this fragment's view. */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(T::class.java)

@PublishedApi
internal class FragmentViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.view
            ?: throw IllegalStateException(
                "${property.name} is read while ${thisRef.javaClass.simpleName} has no view " +
                    "(before onCreateView or after onDestroyView)"
            )
        binding?.let { if (it.root === view) return it }

        val created = bindWithStaticBind(bindingClass, view)
        binding = created
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: androidx.lifecycle.LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    if (binding === created) binding = null
                }
            }
        })
        return created
    }
}
