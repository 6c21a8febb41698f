/*
 * Hosts one fragment directly in the window's content area, with no layout of its own.
 */
package com.nn.velrilia.ui.activity.book

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.velrilia.ui.book.LifeBookFragment

/**
 * Fate book page: GoActionUtil.openGuide opens this activity, which holds LifeBookFragment.
 */
class LifeBookAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, LifeBookFragment()).commit()
        }
    }
}
