package com.mivitec.employ.furypraise.note.modle.domain.notecreate;

public class NoteListItem {
}
