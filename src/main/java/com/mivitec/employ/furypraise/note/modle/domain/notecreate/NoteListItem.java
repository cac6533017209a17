package com.mivitec.employ.furypraise.note.modle.domain.notecreate;

/**
 * One resume of "resumes" in /resumes: its id, name, update time, whether it is the default one,
 * and its content (info with the completeness and score, objective).
 */
public class NoteListItem {
    private int id;
    private String name;
    private String update_time;
    private boolean resume_default;
    private Content content;

    /**
     * The "content" object of a resume in the list.
     */
    public static class Content {
        private BasicInfo info;
        private Objective objective;

        public BasicInfo getInfo() {
            return info;
        }

        public void setInfo(BasicInfo info) {
            this.info = info;
        }

        public Objective getObjective() {
            return objective;
        }

        public void setObjective(Objective objective) {
            this.objective = objective;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public boolean isResume_default() {
        return resume_default;
    }

    public void setResume_default(boolean resume_default) {
        this.resume_default = resume_default;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }
}
