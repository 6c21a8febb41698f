package com.nn.baselib.base

import android.app.Application

/**
 * Application base of the app; MyApplication adds its own start-up on top.
 */
open class BaseApplication : Application()
