package com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain;

import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;

/**
 * One work experience of a resume, an entry of "experiences" in /resume/show. The same JSON and
 * members as WorkExperience, which it extends.
 */
public class BasicNoteWorkExperience extends WorkExperience {
}
