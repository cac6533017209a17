/*
 * Screen for adding or editing one career objective: its name, wished salary and hoped-for city.
 * The intent's type extra chooses the mode, and in edit mode the passed ObjectiveList fills the
 * fields and the ids array. Saving and deleting go through NoteCareerCtrl, which is handed the
 * handler. Replies come back as JSON strings in messages 0 and 1, and a successful BaseState
 * closes the screen with RESULT_OK.
 */
package com.mivitec.employ.furypraise.test;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.util.StringUtils;
import com.evreto.util.viewutils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AppPhoneWindow;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.ShowPopupInNoteCreateCtrl;
import com.mivitec.employ.furypraise.test.ctrl.NoteCareerCtrl;
import com.mivitec.employ.furypraise.test.domain.ObjectiveList;
import com.mivitec.employ.furypraise.utils.AppDialogTool;
import com.mivitec.employ.furypraise.utils.BaseState;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class NoteCareerEditActivity extends BaseActivity {
    private EditTextWithClear edt_objective_name, edt_salary;

    private TextView txt_hope_city;
    private LinearLayout ll_all;
    private NoteCareerCtrl noteCareerCtrl = new NoteCareerCtrl();
    private ObjectiveList objectiveList;
    private String back_prompts;
    private Button btn_delete;
    private Gson gson = new Gson();
    private int type = 0;//0添加简历  1修改简历
    public ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl = new ShowPopupInNoteCreateCtrl();
    /**
     * Index 1 holds the chosen city id and index 2 the edited record's id; the whole array goes to
     * NoteCareerCtrl.noteCreate.
     */
    private double[] ids = new double[3];

    /**
     * Message 0 carries the save reply and message 1 the delete reply, each as a JSON string in
     * obj; any other what value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    praseUploadNoteResult((String) msg.obj);
                    break;
                case 1:
                    praseDeleteNoteResult((String) msg.obj);
                    break;

            }
        }
    };

    protected void praseUploadNoteResult(String result) {
        BaseState baseState = gson.fromJson(result, new TypeToken<BaseState>() {
        }.getType());
        // If the res flag is false, the screen stays open and the user gets no message.
        if (baseState.isRes()) {
            setResult(RESULT_OK);
            finish();
        }

    }

    protected void praseDeleteNoteResult(String result) {
        BaseState baseState = gson.fromJson(result, new TypeToken<BaseState>() {
        }.getType());
        if (baseState.isRes()) {
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_note_career);
        // Read once here and used as the text of the delete confirmation dialog.
        back_prompts = getResources().getString(R.string.dialog_delete_sure);
        initSerliableData();
        initView();
    }

    private void initSerliableData() {
        // Defaults to 0 (add mode) when the extra is missing, as it is when the list screen's add
        // button opens this screen.
        type = getIntent().getIntExtra("type", 0);
    }

    private void initView() {
        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        initTopView();
        initEdtView();
        initChooseview();
        initBtnCreateView();
        initBtnDeleteView();
        // Edit mode expects the ObjectiveList extra; if it is absent, setDataToView does nothing,
        // the fields stay empty and the record id stays 0.
        if (type == 1) {
            objectiveList = (ObjectiveList) getIntent().getSerializableExtra("objectiveList");
            setDataToView();
        } else {
            // In add mode, record id 0 is what noteCreate sends.
            ids[2] = 0;
        }
    }


    private void setDataToView() {
        if (objectiveList != null) {
            edt_objective_name.setText(objectiveList.getObjective_functions());
            edt_salary.setText(objectiveList.getWish_salary_range());
            String hope_city = objectiveList.getHope_place();
            txt_hope_city.setText(hope_city);
            // In edit mode the stored city id and the record id are copied, so saving without
            // picking a city again keeps the city.
            ids[1] = objectiveList.getHope_place_id();
            ids[2] = objectiveList.getId();
        }
    }

    private void initChooseview() {
        initSalaryView();
        initHopeCityView();
    }

    private void initSalaryView() {
        edt_salary = (EditTextWithClear) findViewById(R.id.edt_salary);
    }

    private void initHopeCityView() {
        txt_hope_city = (TextView) findViewById(R.id.txt_hope_city);
        setListener(R.id.ll_city, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityView();
            }
        });
    }

    private void showCityView() {
        popupInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.COMPANY_TYPEF, ll_all, new AppPhoneWindow.GetResult() {
            @Override
            public void getItemClickPosition(double id, String title) {
                txt_hope_city.setText(title);
                // Overwrites any city id kept from edit mode, so the saved city follows the latest
                // pick.
                ids[1] = id;
            }
        });
    }

    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop(getResources().getString(R.string.note_career));
    }

    private void initEdtView() {
        edt_objective_name = (EditTextWithClear) findViewById(R.id.edt_objective_name);
    }


    private void initBtnCreateView() {
        setListener(R.id.btn_create, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noteCreate();
            }
        });
    }

    private void noteCreate() {
        // Collects the objective name and salary texts, in that order.
        String[] objective = ViewUtils.getStringOfView(edt_objective_name, edt_salary);
        isCareerEmpty(objective);
    }

    private void isCareerEmpty(String[] objective) {
        // Name and salary are checked first, then the city text; a failed check shows a toast and
        // nothing is sent.
        if (!StringUtils.isBlank(objective)) {
            String str_city = ViewUtils.getStringOfView(txt_hope_city);
            if (!StringUtils.isBlank(str_city)) {
                noteCareerCtrl.noteCreate(objective, ids, handler);
            } else {
                showToast("请选择工作城市");
            }
        } else {
            showToast("请将信息填写完整");
        }
    }


    private void initBtnDeleteView() {
        btn_delete = (Button) findViewById(R.id.btn_delete);
        // In add mode there is no record to delete, so the button is hidden; the click listener is
        // still attached.
        if (type == 0) {
            btn_delete.setVisibility(View.GONE);
        }
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        AppDialogTool.showChooseDialog(this, back_prompts, new AppDialogTool.ClickResult() {
            @Override
            public void getResult(int type) {
                // The callback's type argument is ignored; the delete uses the record id copied in
                // setDataToView.
                noteCareerCtrl.noteDelete(ids[2], handler);
            }
        });
    }

}
