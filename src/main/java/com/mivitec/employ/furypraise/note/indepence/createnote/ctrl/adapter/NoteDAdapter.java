/*
 * Binds each Simple in the list to a row with a title and an input field hinted with its content.
 * Items reporting isShow() get a picker field: a tap passes the row position, the fourth tab's
 * ListView and tab index 3 to TabNoteCreateItemClickCtrl. Here the callback only sets the field's
 * text, so the list entry keeps its content and id. Other items get an editable field, and
 * position 4 accepts only digits. Because ListView reuses row views for both kinds, each bind sets
 * the input type, drawable, focus and listener again.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter;

import android.graphics.drawable.Drawable;
import android.text.InputType;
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

public class NoteDAdapter extends BaseLVAdapter<Simple> {
    TabNoteCreateItemClickCtrl tabNoteCreateItemClickCtrl= new TabNoteCreateItemClickCtrl();
    public NoteDAdapter(List<Simple> list, int idLayout) {
        super(list, idLayout);
    }
    /**
     * Every picker row's click listener reads this shared field at tap time; it stays null until a
     * picker row has been bound.
     */
    ListView lv=null;
    public NoteDAdapter(List<Simple> list, int idLayout, int tabindex) {
        super(list, idLayout);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        TextView txt_title = ViewHolder.getView(convertView, R.id.txt_title);
        final EditTextWithClear edt_input = ViewHolder.getView(convertView, R.id.edt_input);
        final Simple simple=list.get(position);
        // For a null item nothing is changed, so a reused view keeps the previous row's title and
        // input.
        if(simple != null){
            txt_title.setText(simple.getTitle());
            // The hint shows only while the field is empty, so a typed or picked value hides it.
            edt_input.setHint(simple.getContent());
            // A view recycled from another row drops that row's text.
            if(edt_input.getTag()!=simple){
                edt_input.setText(null);
                edt_input.setTag(simple);
            }
            if(simple.isShow()){//是否显示给下拉条件
                setEdtNotVisible(edt_input,position);
            }else{
                // Position 4 is the only non-picker row this adapter switches to numeric input; the
                // other ones take text. All are made editable.
                edt_input.setInputType(position==4 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);//4只能录入数字
                setEdtVisible(edt_input);
            }
        }
        return convertView;
    }

    /** 不能写，主题色箭头 */
    private void  setEdtNotVisible(final EditTextWithClear edt_input, final int position) {
        // setCompoundDrawables draws within the drawable's own bounds, so they are set to its
        // minimum size; with empty bounds the arrow would not appear.
        Drawable rightDrawable= ApplicationCache.context.getResources().getDrawable(R.drawable.ic_arrow_down_theme);
        rightDrawable.setBounds(0,0,rightDrawable.getMinimumWidth(),rightDrawable.getMinimumHeight());
        edt_input.setCompoundDrawables(null,null,rightDrawable,null);//4个方向 left top right bottom
        // With focus off, a tap reaches the click listener instead of the keyboard, so this field
        // is filled only through the picker.
        edt_input.setFocusable(false);
        // Requires ApplicationCache.context to be the NoteCreateActivity during binding, or this
        // cast throws ClassCastException.
        NoteCreateCtrl noteCreateCtrl=((NoteCreateActivity)ApplicationCache.context).noteCreateCtrl;
        lv=noteCreateCtrl.noteDFm.lv;
        edt_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // position is captured at bind time; every bind replaces or clears the listener, so a
            // reused view reports its current row.
            tabNoteCreateItemClickCtrl.itemClick(position,(NoteCreateActivity)ApplicationCache.context,lv,3,
                    new AppPhoneWindow.GetResult() {
                @Override
                public void getItemClickPosition(double clickItemPosition,String etStr) {
                    // Only the text changes: the Simple keeps its old content, so the next bind
                    // sets the old hint again, and the text persists only while the view's tag
                    // still matches this item.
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
        // Drops a listener left on this view from an earlier picker row.
        edt_input.setOnClickListener(null);
        edt_input.setEnabled(true);
    }
}
