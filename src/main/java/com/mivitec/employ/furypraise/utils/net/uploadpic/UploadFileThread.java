package com.mivitec.employ.furypraise.utils.net.uploadpic;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * Runs the upload off the main thread and reports back only through the handler: what 4 carries
 * the photo URL, what 5 the whole response object, or no object when the upload itself failed.
 */
public class UploadFileThread implements Runnable {
	Handler handler;
	Map<String,String> params;
	Map<String,File> files;
	String url;
	String postFileName;
	 
	public UploadFileThread(String url,Handler handler,Map<String,String> params, Map<String,File> files, String postFileName) {
		super();
		this.handler = handler;
		this.params=params;
		this.files=files;
		this.url=url;
		this.postFileName=postFileName;
	}
	String message = "";
	@Override
	public void run() {
		String json;
		try
		{
			json=HttpRequest.uploadFileByPost(url,params, files, postFileName);
			Log.d("UploadFileThread-json=",json);
			JSONObject jsonObject=new JSONObject(json);
			// isNull is true both when "resume_photo_url" is absent and when it is JSON null, so
			// either case goes to the what 5 branch.
			boolean status= jsonObject.isNull("resume_photo_url");
			if(!status)
			{
				Message msg = handler.obtainMessage();
				msg.obj = jsonObject.get("resume_photo_url");
				msg.what = 4;
				handler.sendMessage(msg);
			}
			else
			{
				Message msg = handler.obtainMessage();
				msg.obj = jsonObject;
				msg.what = 5;
				handler.sendMessage(msg);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// A network error or a body that is not JSON is a failed upload too.
			handler.sendEmptyMessage(5);
		}
		
	}
 
}
