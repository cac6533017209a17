/*
 * Controller with no members beyond those it inherits from BaseCtrl.
 */
package com.mivitec.employ.furypraise.test.ctrl;

import com.evreto.base.BaseCtrl;

public class NoteCareerEditCtrl extends BaseCtrl{

	public NoteCareerEditCtrl() {
	}

}
