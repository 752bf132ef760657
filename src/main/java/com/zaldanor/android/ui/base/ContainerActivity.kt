/*
 * The Builder stores the fragment's class name and a Bundle of typed arguments as two extras.
 * onCreate turns them back into a fragment through the FragmentManager's factory and adds it to a
 * container view created in code. The fragment is added only on a fresh start, when there is no
 * saved state.
 */
package com.zaldanor.android.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import java.io.Serializable

/** Hosts one fragment, named with its arguments by the intent that open(...).launch(...) makes. */
class ContainerActivity : RuntimePermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = View.generateViewId()
        setContentView(androidx.fragment.app.FragmentContainerView(this).apply { id = container })
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().replace(container, fragment).commitNow()
        }
    }

    class Builder(private val fragmentClass: Class<out Fragment>) {
        private val args = Bundle()

        fun put(key: String, value: String?) = apply { args.putString(key, value) }
        fun put(key: String, value: Int) = apply { args.putInt(key, value) }
        fun put(key: String, value: Boolean) = apply { args.putBoolean(key, value) }
        /**
         * The overload is chosen by the value's static type, so a bare null would be ambiguous and
         * needs a typed value or a cast.
         */
        fun put(key: String, value: Serializable?) = apply { args.putSerializable(key, value) }
        fun put(key: String, value: Parcelable?) = apply { args.putParcelable(key, value) }

        fun launch(context: Context) {
            val intent = Intent(context, ContainerActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragmentClass.name)
                .putExtra(EXTRA_ARGS, args)
            // A context that is not an Activity has no task to join, so startActivity needs
            // NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        private const val EXTRA_FRAGMENT = "container_fragment"
        private const val EXTRA_ARGS = "container_args"

        fun open(fragmentClass: Class<out Fragment>) = Builder(fragmentClass)
    }
}
