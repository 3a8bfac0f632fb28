package com.norsavio.streamingbharat.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's current view with [binder], once per view: a new view (after the old one
 * was destroyed) gets a new binding. Reading it while the fragment has no view throws.
 */
fun <T : ViewBinding> Fragment.viewBinding(binder: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var boundView: View? = null
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val view = thisRef.requireView()
            if (view !== boundView) {
                binding = binder(view)
                boundView = view
            }
            return binding!!
        }
    }
