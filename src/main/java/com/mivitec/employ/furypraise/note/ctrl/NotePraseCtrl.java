/*
 * Turns note-related network reply Messages into typed objects and passes them to the inherited
 * resultCallBack. A caller registers a callback on the shared instance from getInstance, and then
 * praseResumeResult switches on msg.what. Codes 1, 2 and 3 parse the JSON string in msg.obj, using
 * the inherited gson, into NoteDetailLatitude, NoteResult or NoteScoreNew. Code 5 sends a callback
 * with no arguments, a -2 reply carrying arg1 20105 sends the string "empty", and an unlisted code
 * shows msg.obj as a toast. The nested classes are the Gson targets, so their field names must
 * match the JSON keys.
 */
package com.mivitec.employ.furypraise.note.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.note.modle.domain.LatitudeDetail;
import com.mivitec.employ.furypraise.note.modle.domain.notecreate.NoteListItem;

import java.util.List;

public class NotePraseCtrl extends BaseCtrl {
    private static NotePraseCtrl notePraseCtrl;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * controller using it shares its inherited state.
     */
    public static NotePraseCtrl getInstance() {
        if (notePraseCtrl == null) {
            notePraseCtrl = new NotePraseCtrl();
        }
        return notePraseCtrl;
    }

    /**
     * msg.obj is cast to String for codes 1, 2 and 3 and for the default branch, so a non-String
     * obj there throws ClassCastException. Callbacks may receive a parsed object, the String
     * "empty", or no arguments at all.
     */
    public void praseResumeResult(Message msg) {
        switch (msg.what) {
            case 1:
                praseNoteDetail((String) msg.obj);
                break;
            case 2:
                praseNoteList((String) msg.obj);
                break;
            case 3:
                praseNoteScore((String) msg.obj);
                break;
            case -2:
                // Only a -2 reply whose arg1 is 20105 reaches the view; any other -2 is dropped
                // silently.
                if (msg.arg1 == 20105) {
                    resultCallBack.dataToView("empty");
                }
                break;
            // Codes 0 and 4 are consumed with no callback and no toast.
            case 0:
            case 4:
                break;
            case 5:
                praseDeleteResult();
                break;
            // Any unlisted code, for example what = -1, shows msg.obj as the toast text.
            default: {
                showToast((String) msg.obj);
                break;
            }
        }
    }

    private void praseNoteDetail(String strjson) {
        // The anonymous TypeToken subclass supplies the target type. Gson returns null for null
        // input, and the check below then skips the view call.
        NoteDetailLatitude detailLatitude = gson.fromJson(strjson, new TypeToken<NoteDetailLatitude>() {
        }.getType());
        if (detailLatitude != null) {
            resultCallBack.dataToView(detailLatitude);
        }
    }

    private void praseNoteList(String strjson) {
        NoteResult result = gson.fromJson(strjson, new TypeToken<NoteResult>() {
        }.getType());
        if (result != null) {
            resultCallBack.dataToView(result);
        }
    }

    private void praseNoteScore(String strjson) {
        NoteScoreNew result = gson.fromJson(strjson, new TypeToken<NoteScoreNew>() {
        }.getType());
        if (result != null) {
            resultCallBack.dataToView(result);
        }
    }

    private void praseDeleteResult() {
        // Calls dataToView with zero arguments, so a callback used for deletes must not read
        // result[0].
        resultCallBack.dataToView();
    }

    /**
     * Gson target for the detail reply (code 1). Gson fills fields by their exact names, so
     * renaming a field changes which JSON key is read. An absent key leaves latitude_total_score
     * at 0 and scores null.
     */
    public class NoteDetailLatitude {

        private String latitude_end_time;
        private String latitude_begin_time;
        private String latitude_string;
        private int latitude_total_score;
        private List<LatitudeDetail> scores;

        public String getLatitude_end_time() {
            return latitude_end_time;
        }

        public void setLatitude_end_time(String latitude_end_time) {
            this.latitude_end_time = latitude_end_time;
        }

        public String getLatitude_begin_time() {
            return latitude_begin_time;
        }

        public void setLatitude_begin_time(String latitude_begin_time) {
            this.latitude_begin_time = latitude_begin_time;
        }

        public String getLatitude_string() {
            return latitude_string;
        }

        public void setLatitude_string(String latitude_string) {
            this.latitude_string = latitude_string;
        }

        public List<LatitudeDetail> getScores() {
            return scores;
        }

        public void setScores(List<LatitudeDetail> scores) {
            this.scores = scores;
        }

        public int getLatitude_total_score() {
            return latitude_total_score;
        }

        public void setLatitude_total_score(int latitude_total_score) {
            this.latitude_total_score = latitude_total_score;
        }
    }

    /**
     * Gson target for the list reply (code 2). resumes stays null when the JSON has no resumes
     * key, so check it before iterating.
     */
    public class NoteResult {
        private List<NoteListItem> resumes;

        public List<NoteListItem> getResumes() {
            return resumes;
        }

        public void setResumes(List<NoteListItem> resumes) {
            this.resumes = resumes;
        }
    }

    /**
     * Holds five integer counters, bound to JSON keys by field name like the other nested classes.
     */
    public class NoteScore {

        private int noozan_number;
        private int perfect_degree;
        private int noozan_score;
        private int resume_number;
        private int resume_total_number;

        public int getNoozan_number() {
            return noozan_number;
        }

        public void setNoozan_number(int noozan_number) {
            this.noozan_number = noozan_number;
        }

        public int getPerfect_degree() {
            return perfect_degree;
        }

        public void setPerfect_degree(int perfect_degree) {
            this.perfect_degree = perfect_degree;
        }

        public int getNoozan_score() {
            return noozan_score;
        }

        public void setNoozan_score(int noozan_score) {
            this.noozan_score = noozan_score;
        }

        public int getResume_number() {
            return resume_number;
        }

        public void setResume_number(int resume_number) {
            this.resume_number = resume_number;
        }

        public int getResume_total_number() {
            return resume_total_number;
        }

        public void setResume_total_number(int resume_total_number) {
            this.resume_total_number = resume_total_number;
        }
    }

    /**
     * Gson target for the score reply (code 3); TabNoteCtrl reads getNoozan_score from it. Fields
     * are declared in between the accessors, but Gson binds by name, so their position does not
     * matter.
     */
    public class NoteScoreNew {

        private int id;
        private boolean status;
        private String update_time;
        private boolean resume_status;
        private String review_url;

        public String getReview_url() {
            return review_url;
        }

        public void setReview_url(String review_url) {
            this.review_url = review_url;
        }

        private boolean objective_status;

        public boolean isObjective_status() {
            return objective_status;

        }

        public void setObjective_status(boolean objective_status) {
            this.objective_status = objective_status;
        }

        private String review_begin_time;
        private int noozan_score;
        private int perfect_degree;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public boolean isResume_status() {
            return resume_status;
        }

        public void setResume_status(boolean resume_status) {
            this.resume_status = resume_status;
        }

        public String getReview_begin_time() {
            return review_begin_time;
        }

        public void setReview_begin_time(String review_begin_time) {
            this.review_begin_time = review_begin_time;
        }

        public int getNoozan_score() {
            return noozan_score;
        }

        public void setNoozan_score(int noozan_score) {
            this.noozan_score = noozan_score;
        }

        public int getPerfect_degree() {
            return perfect_degree;
        }

        public void setPerfect_degree(int perfect_degree) {
            this.perfect_degree = perfect_degree;
        }
    }

}
