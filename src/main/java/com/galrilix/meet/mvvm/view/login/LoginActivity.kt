package com.galrilix.meet.mvvm.view.login

import com.galrilix.meet.mvvm.view.ShownActivity

class LoginActivity : ShownActivity()

class ImprovePersonalSexInfoActivity : ShownActivity()
