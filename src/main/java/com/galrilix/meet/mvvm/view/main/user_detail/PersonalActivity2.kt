/*
 * One ShownActivity subclass with no members; all it does comes from ShownActivity.
 */
package com.galrilix.meet.mvvm.view.main.user_detail

import com.galrilix.meet.mvvm.view.ShownActivity

class PersonalActivity2 : ShownActivity()
