package com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain;

public class ProjectExpericence {
}
