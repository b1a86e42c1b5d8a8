/*
 * Hosts the main screen: the binding delegate builds the activity_main binding, and onCreate sets
 * its root as the content view.
 */
package com.sellelor.pedometer.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hoc081098.viewbindingdelegate.impl.ActivityViewBindingDelegate
import com.sellelor.pedometer.R
import com.dravovex.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity(R.layout.activity_main) {

    val binding by ActivityViewBindingDelegate.from(ActivityMainBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }
}
