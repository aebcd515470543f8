/*
 * Subclasses inherit this screen unchanged. The title comes from the runtime class, so each one
 * shows its own simple name.
 */
package com.galrilix.meet.mvvm.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Smallest screen: shows its title and the extras it was opened with, one per line. */
open class ShownActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = javaClass.simpleName
        val extras = intent.extras
        // Sorted by key for a stable order; with no extras, only the title line shows.
        val lines = extras?.keySet()?.sorted()?.map { "$it: ${extras.get(it)}" }.orEmpty()
        setContentView(TextView(this).apply { text = (listOf(title) + lines).joinToString("\n") })
    }
}

class TestActivity : ShownActivity()
