package com.dravovex.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dravovex.databinding.ActivityWorkoutPageBinding

/**
 * The walking-workout page the walking timer's notification opens (extra data="fromWalkService").
 */
class WorkoutPage2 : AppCompatActivity() {

    lateinit var binding: ActivityWorkoutPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorkoutPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
