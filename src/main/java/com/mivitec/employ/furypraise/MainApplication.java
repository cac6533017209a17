/*
 * Process-wide setup that runs once when the application starts. It configures the MDL database
 * layer and its logger, installs uncaught-exception handlers, and builds a circular image display
 * option for the Spear loader. onCreate fixes the order: database setup first, then the handlers,
 * then the image options, and finally the reporting handler from manageException. The static
 * fields expose the display options so other classes can reach them without a reference to this
 * object.
 */
package com.mivitec.employ.furypraise;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.admaster.square.api.ConvMobiSDK;
import com.mivitec.employ.furypraise.indenpence.ctrl.LoggerTools;
import com.mivitec.employ.furypraise.indenpence.modle.domain.LocalDataCache;
import com.mivitec.employ.furypraise.utils.CrashHandler;
import com.mivitec.employ.furypraise.utils.MUncaughtExceptionHandler;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.tbc.android.mdl.core.MDLInit;
import com.tbc.android.mdl.util.Log;
import com.tbc.android.mdl.util.MDLContexts;

import me.xiaopan.android.spear.DisplayOptions;
import me.xiaopan.android.spear.display.TransitionImageDisplayer;
import me.xiaopan.android.spear.process.CircleImageProcessor;

@SuppressLint("NewApi")
public class MainApplication extends Application {

    public static Context applicationContext;

    public static DisplayOptions displayOptions = null;// 图片异步加载工具
    /**
     * Options for round avatars, filled in by initSpearImageLoader during onCreate; the field
     * stays null until then.
     */
    public static DisplayOptions displayOptions_circle = null;


    @Override
    public void onCreate() {
        super.onCreate();
        initMDL();
        initErrorUpload();
        initUnCaughtHandler();
        initSpearImageLoader();
        manageException();

    }

    private void initErrorUpload() {
        // IP.ENVIRONMENT is fixed at NORMAL, so this check is always true and the handler is
        // always installed. manageException later replaces it as the default handler.
        if (!IP.ENVIRONMENT.equals(IP.DEVELOP)) {
            Thread.setDefaultUncaughtExceptionHandler(new MUncaughtExceptionHandler(MainApplication.this));
        }
    }

    private void initUnCaughtHandler() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
    }

    /**
     * 异常捕获
     */
    private void manageException() {
        // Reports the throwable through ConvMobiSDK and then kills the app's own process; it does
        // not pass the error on to any handler installed earlier.
        Thread.UncaughtExceptionHandler mUncaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                //应用中未捕获的异常处理
                ConvMobiSDK.reportError(ex); //汇报异常到平台
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(mUncaughtExceptionHandler);
    }

    private void initMDL() {
        // IP.ENVIRONMENT is fixed at NORMAL, so this comparison is always true and MDL logging is
        // always off.
        if (IP.ENVIRONMENT.equals(IP.NORMAL)) {
            Log.showLog = false;
        } else {
            Log.showLog = true;
        }
        // The entity list, logger, context and database path are all assigned before initDb runs.
        // The database file lives on external storage at nuzan/db/nuzan.db.
        MDLContexts.entityClasses.add(LocalDataCache.class);
        MDLContexts.log = new LoggerTools();
        MDLContexts.context = this;
        MDLContexts.setDbFilePath(Environment.getExternalStorageDirectory() + "/nuzan/db/nuzan.db");
        try {
            new MDLInit().initDb(this);
        } catch (Exception e) {
            // A failed initialization only shows a short toast; onCreate then continues with the
            // remaining setup steps.
            Toast.makeText(getApplicationContext(), "初始化数据失败，请重新启动", Toast.LENGTH_SHORT).show();
        }
    }

    private void initSpearImageLoader() {
        displayOptions_circle = new DisplayOptions(getApplicationContext());
        // Shows ic_default while loading and on failure, caps decoding at 1000x800, resizes to
        // 300x300, crops to a circle and stretches with FIT_XY to fill the view.
        displayOptions_circle.loadingDrawable(R.drawable.ic_default)
                .loadFailDrawable(R.drawable.ic_default)
                .maxsize(1000, 800)// 最大大小
                .resize(300, 300)// 到resize后的大小
                .displayer(new TransitionImageDisplayer())
                .processor(new CircleImageProcessor())//圆形头像
                .scaleType(ImageView.ScaleType.FIT_XY);

    }

}
