package com.nn.velrilia.ui.activity.book

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.velrilia.ui.book.LifeBookActivity

/**
 * Fate book page: LifeBookActivity is a Fragment, so GoActionUtil.openGuide opens this activity, which holds it.
 */
class LifeBookAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, LifeBookActivity()).commit()
        }
    }
}
