/*
 * Declares a controller that adds nothing to BaseCtrl.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.ctrl;

import com.evreto.base.BaseCtrl;

public class NoteDataCtrl extends BaseCtrl{
	
}
