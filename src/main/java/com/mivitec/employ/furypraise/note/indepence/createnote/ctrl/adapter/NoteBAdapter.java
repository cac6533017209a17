/*
 * Binds each Simple in the list to a row with a title and an input field hinted with the item's
 * content. Items that report isShow() get a non-typing picker field: a tap hands the row position,
 * the second tab's ListView and tab index 1 to TabNoteCreateItemClickCtrl, and the callback writes
 * the chosen text and number into the list entry and then into the field. Other items get an
 * ordinary editable field. The view setup is redone on every bind because ListView reuses row
 * views for both kinds of item.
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

public class NoteBAdapter extends BaseLVAdapter<Simple> {
    /**
     * One controller per adapter serves the click handling for all of its picker rows.
     */
    TabNoteCreateItemClickCtrl tabNoteCreateItemClickCtrl= new TabNoteCreateItemClickCtrl();
    public NoteBAdapter(List<Simple> list, int idLayout) {
        super(list, idLayout);
    }
    /**
     * Shared by all picker rows and read by their click listeners at tap time; null until a picker
     * row is first bound.
     */
    ListView lv=null;

    public NoteBAdapter(List<Simple> list, int idLayout, int tabindex) {
        super(list, idLayout);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        TextView txt_title = ViewHolder.getView(convertView, R.id.txt_title);
        final   EditTextWithClear edt_input = ViewHolder.getView(convertView, R.id.edt_input);
        final Simple simple=list.get(position);
        // For a null item nothing is set, so a reused view keeps whatever the previous row left in
        // it.
        if(simple != null){
            txt_title.setText(simple.getTitle());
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
        Drawable rightDrawable= ApplicationCache.context.getResources().getDrawable(R.drawable.ic_arrow_down_theme);
        // setCompoundDrawables uses the drawable's own bounds, which would otherwise be empty and
        // keep the arrow from showing.
        rightDrawable.setBounds(0,0,rightDrawable.getMinimumWidth(),rightDrawable.getMinimumHeight());
        edt_input.setCompoundDrawables(null,null,rightDrawable,null);//4个方向 left top right bottom
        // With focus off, a tap goes to the click listener below instead of opening the keyboard,
        // so this field takes values only from the picker.
        edt_input.setFocusable(false);
        // Throws ClassCastException unless ApplicationCache.context is the NoteCreateActivity when
        // the row is bound.
        NoteCreateCtrl noteCreateCtrl=((NoteCreateActivity)ApplicationCache.context).noteCreateCtrl;
        this.lv=noteCreateCtrl.noteBFm.lv;
        edt_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed when this listener is made; every bind replaces or clears the
                // listener, so a reused view never reports an older row.
                tabNoteCreateItemClickCtrl.itemClick(position,(NoteCreateActivity)ApplicationCache.context,lv,1,new AppPhoneWindow.GetResult() {
                    @Override
                    public void getItemClickPosition(double clickItemPosition, String etStr) {
                        Simple simple=list.get(position);
                        simple.setContent(etStr);
                        // Casting the double truncates it, e.g. a reported 4.0 is stored as id 4
                        // and 1.9 as 1.
                        simple.setId((int)clickItemPosition);
                        list.set(position,simple);//更新
                        // The entry's content is now etStr, so the hint set on the next bind
                        // matches the shown text.
                        edt_input.setText(etStr);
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
        // Drops a picker listener this view may still hold from an earlier row.
        edt_input.setOnClickListener(null);
        edt_input.setEnabled(true);
    }
}
