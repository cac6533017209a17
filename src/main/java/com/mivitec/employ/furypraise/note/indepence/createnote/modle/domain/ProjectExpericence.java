package com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain;

import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicProjectEcperience;

/**
 * One project of a resume as the project forms fill it, sent in "project_array" of /resume/update.
 * The same JSON as BasicProjectEcperience, which it extends; the project's name is its "name".
 */
public class ProjectExpericence extends BasicProjectEcperience {

    public void setProject(String project) {
        setName(project);
    }
}
