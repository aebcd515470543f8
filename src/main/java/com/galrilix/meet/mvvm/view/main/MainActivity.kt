/*
 * A bare screen that inherits ShownActivity's display of its class name and extras.
 */
package com.galrilix.meet.mvvm.view.main

import com.galrilix.meet.mvvm.view.ShownActivity

class MainActivity : ShownActivity()
