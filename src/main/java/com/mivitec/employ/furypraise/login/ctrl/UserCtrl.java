/*
 * Declares a controller that adds nothing to BaseCtrl.
 */
package com.mivitec.employ.furypraise.login.ctrl;

import com.evreto.base.BaseCtrl;

public class UserCtrl extends BaseCtrl {
}
