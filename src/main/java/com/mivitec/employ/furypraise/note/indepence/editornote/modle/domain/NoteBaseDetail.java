package com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain;

public class NoteBaseDetail {
}
