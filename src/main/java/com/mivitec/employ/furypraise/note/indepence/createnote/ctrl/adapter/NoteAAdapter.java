/*
 * Binds each Simple in the list to a row that shows its title and an input field hinted with its
 * content. Rows whose item reports isShow() become pickers: a tap passes the row position, this
 * tab's ListView and tab index 0 to TabNoteCreateItemClickCtrl. Its callback puts the chosen text
 * in the field and stores the text and the chosen number in the list entry. Other rows become
 * plain editable fields, and each bind sets the drawable, focus and click listener again because
 * ListView reuses row views for both kinds.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evreto.adapter.BaseLVAdapter;
import com.evreto.adapter.ViewHolder;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AppPhoneWindow;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.NoteCreateCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.TabNoteCreateItemClickCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.view.NoteCreateActivity;

import java.util.List;

public class NoteAAdapter extends BaseLVAdapter<Simple> {
    TabNoteCreateItemClickCtrl tabNoteCreateItemClickCtrl= new TabNoteCreateItemClickCtrl();
    public NoteAAdapter(List<Simple> list, int idLayout) {
        super(list, idLayout);
    }
    /**
     * Every picker row shares this field, and their click listeners read it when tapped, not when
     * bound. It is null until the first picker row is bound and is assigned again on each such
     * bind.
     */
    ListView lv=null;
    public NoteAAdapter(List<Simple> list, int idLayout, int tabindex) {
        super(list, idLayout);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        TextView txt_title = ViewHolder.getView(convertView, R.id.txt_title);
        final EditTextWithClear edt_input = ViewHolder.getView(convertView, R.id.edt_input);
        final Simple simple=list.get(position);
        if(simple != null){
            txt_title.setText(simple.getTitle());
            // The hint shows only while the field is empty, so picked or typed text hides the
            // stored content.
            edt_input.setHint(simple.getContent());
            // A view recycled from another row drops that row's text; its own pick shows as its hint.
            if(edt_input.getTag()!=simple){
                edt_input.setText(null);
                edt_input.setTag(simple);
            }
            if(simple.isShow()){//是否显示给下拉条件
                setEdtNotVisible(edt_input,position);
            }else{
                setEdtVisible(edt_input);
            }
        }
        return convertView;
    }

    /** 不能写，主题色箭头 */
    private void  setEdtNotVisible(final EditTextWithClear edt_input, final int position) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
        // minimum size; with empty bounds the arrow would not show.
        Drawable rightDrawable= ApplicationCache.context.getResources().getDrawable(R.drawable.ic_arrow_down_theme);
        rightDrawable.setBounds(0,0,rightDrawable.getMinimumWidth(),rightDrawable.getMinimumHeight());
        edt_input.setCompoundDrawables(null,null,rightDrawable,null);//4个方向 left top right bottom
        edt_input.setFocusable(false);
        // Needs ApplicationCache.context to be the NoteCreateActivity while rows are bound; any
        // other context makes this cast throw ClassCastException.
        NoteCreateCtrl noteCreateCtrl=((NoteCreateActivity)ApplicationCache.context).noteCreateCtrl;
        lv=noteCreateCtrl.noteAFm.lv;
        edt_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            tabNoteCreateItemClickCtrl.itemClick(position,(NoteCreateActivity)ApplicationCache.context,lv,0,new AppPhoneWindow.GetResult() {
                @Override
                public void getItemClickPosition(double clickItemPosition,String etStr) {
                    edt_input.setText(etStr);
                    Simple simple=list.get(position);
                    simple.setContent(etStr);
                    // The picker reports the index as a double and the cast truncates it, e.g. 3.0
                    // gives id 3 and 2.7 gives 2.
                    simple.setId((int)clickItemPosition);
                    // The same object, changed in place, goes back into the list, so the tag check
                    // in getItemView still matches it and the picked text stays on the next bind.
                    list.set(position,simple);//更新
                }
            });

            }
        });
    }
    /** 可以写 */
    private void setEdtVisible(final EditTextWithClear edt_input) {
        edt_input.setCompoundDrawables(null,null,null,null);//4个为null
        // setFocusable(false) in setEdtNotVisible also cleared focus in touch mode; this sets both again.
        edt_input.setFocusable(true);
        edt_input.setFocusableInTouchMode(true);
        edt_input.setOnClickListener(null);
        edt_input.setEnabled(true);
    }
}
