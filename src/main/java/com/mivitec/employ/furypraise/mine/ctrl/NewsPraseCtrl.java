/*
 * Parses handler messages for the message screen and forwards each outcome to the inherited
 * resultCallBack. A single lazily created instance is shared, so callbacks registered by NewsCtrl
 * are the ones used here.
 */
package com.mivitec.employ.furypraise.mine.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.mine.modle.domain.NewsList;

import java.util.List;

public class NewsPraseCtrl extends BaseCtrl {

    private static NewsPraseCtrl newsPraseCtrl;

    public static NewsPraseCtrl getInstance(){
    	if(newsPraseCtrl==null){
            newsPraseCtrl=new NewsPraseCtrl();
    	}
    	return newsPraseCtrl;
    }


	public void praseResult(Message msg) {
    	// msg.what 0 is the message list, 1 the read mark, 2 a deletion; other values are ignored.
    	switch (msg.what) {
		case 0:
			praseNewsList((String)msg.obj);
			break;
		case 1:
			praseNewsReaded((String)msg.obj);
			break;
		case 2:
			// The raw response text of a deletion is passed on unparsed.
			resultCallBack.dataToView((String)msg.obj);
			break;

		default:
			break;
		}
    }

    /**
     * 获取消息列表
     * @param strjson
     */
	private void praseNewsList(String strjson) {
    	// Gson maps the JSON field messages onto NewsResult's list; that list, which is null when
    	// the field is absent, is what NewsCtrl checks and appends.
    	NewsResult newsResult=gson.fromJson(strjson, new TypeToken<NewsResult>(){}.getType());
        resultCallBack.dataToView(newsResult.messages);
	}

	/**
	 * 获取消息已读
	 * @param strjson
	 */
	private void praseNewsReaded(String strjson) {

	}


    private class NewsResult{
    	private List<NewsList> messages;
    }
}
