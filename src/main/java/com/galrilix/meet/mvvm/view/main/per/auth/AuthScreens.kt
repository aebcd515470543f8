/*
 * Three ShownActivity subclasses with no members; all they do comes from ShownActivity.
 */
package com.galrilix.meet.mvvm.view.main.per.auth

import com.galrilix.meet.mvvm.view.ShownActivity

class AuthActivity : ShownActivity()

class AuthGuidanceActivity : ShownActivity()

class AuthNameActivity : ShownActivity()
