/*
 * Turns a camera capture or a gallery pick into a small bitmap saved as PNG. The constructors
 * settle the storage paths and create the external image directory. doTakePhoto and doChoosePhoto
 * set the target file name and delete any stale file there. The callback from setCallback then
 * converts an activity result into a downscaled, quality-compressed bitmap. That callback reads
 * the FILENAME, imguri and imageView state left by earlier calls, so the matching do call must
 * come before the result is handled. Results come back as a map with the keys filePath, file and
 * bitmap, or as null on failure.
 */
package com.mivitec.employ.furypraise.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ChoosePhoto  {
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Set at construction. Every external path is built as SDCARDROOT + FOLDER_BASE +
     * FOLDER_SDCARD_IMAGE + FILENAME, for example root/Folder/image/tmp.png.
     */
    public final String SDCARDROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    public String FOLDER_BASE;
    /**
     * One name is shared by capture, selection and output. The constructors set it to tmp.png, and
     * the do methods replace it with their argument plus .png.
     */
    public String FILENAME;
    public String FOLDER_SDCARD_IMAGE = "image" + File.separator;
    File picture;
    private ImageView imageView = null;
    /**
     * Holds the source of the latest result. getResult sets it, and sizeCompressImage reopens it
     * through the content resolver.
     */
    private Uri imguri = null;
    private String filename = "";
    /**
     * Used when external storage is not mounted. The two-argument constructor appends the package
     * folder, giving /data/data/<package>/.
     */
    private String systemDataPath = File.separator + "data" + File.separator + "data" + File.separator;// 系统默认的application存放的位置
    private String uploadImgPath = "";
    private boolean isWatermark = false;
    private String watermark = "";
    String APP_PACKAGE;
    Activity activity;

    public interface ResultCallback {
        HashMap<String, Object> getResult(int requestCode, int resultCode, Intent data);
    }

    public ChoosePhoto() {
    }

    /**
     * Looks up the package name for the fallback path. If the lookup fails it uses a MyApp folder
     * and shows a toast, and either way it creates the external image directory.
     */
    public ChoosePhoto(Activity activity, String FOLDER) {
        this.activity = activity;
        this.FOLDER_BASE = FOLDER + File.separator;
        FILENAME = "tmp.png";
        PackageInfo mPackageInfo = null;
        try {
            mPackageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (mPackageInfo != null) {
            APP_PACKAGE = mPackageInfo.packageName + File.separator;
        } else {
            APP_PACKAGE = "MyApp" + File.separator;
            Toast.makeText(activity, "未获取到应用包名,将图片存到默认的文件夹/data/data/MyApp/image中", Toast.LENGTH_SHORT).show();
        }
        systemDataPath += APP_PACKAGE;
        CreatFile();
    }

    /**
     * Does the same setup plus a default target ImageView. This form does not append APP_PACKAGE
     * to systemDataPath, so the fallback file sits directly under /data/data/.
     */
    public ChoosePhoto(Activity activity, String FOLDER, ImageView imageView) {
        this.activity = activity;
        FOLDER_BASE = FOLDER + File.separator;
        FILENAME = "tmp.png";
        this.imageView = imageView;
        PackageInfo mPackageInfo = null;
        try {
            mPackageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (mPackageInfo != null) {
            APP_PACKAGE = mPackageInfo.packageName + File.separator;
        } else {
            APP_PACKAGE = "MyApp" + File.separator;
            Toast.makeText(activity, "未获取到应用包名,将图片存到默认的文件夹/data/data/MyApp/image中", Toast.LENGTH_SHORT).show();
        }
        CreatFile();
    }

    public void setIsWatermark(boolean isWatermark, String watermark) {
        this.isWatermark = isWatermark;
        this.watermark = watermark;
    }

    public void DeleteFile(File file) {
        file.delete();
    }

    /**
     * Calls delete on every file in the list and ignores the results, so a missing file is passed
     * over without error.
     */
    public void ClearImage(ArrayList<File> clearFilelist) {
        for (int i = 0; i < clearFilelist.size(); i++) {
            clearFilelist.get(i).delete();
        }
    }

    /**
     * The argument gets .png appended, so "avatar" becomes avatar.png, and the view becomes the
     * one the next result fills.
     */
    public void doTakePhoto(String filename, ImageView imageView) {
        FILENAME = filename + ".png";
        this.imageView = imageView;
        doTakePhoto();
    }

    public void doTakePhoto(String filename) {
        FILENAME = filename + ".png";
        doTakePhoto();
    }

    /**
     * Only removes any earlier file at the target path. This matters because a camera result is
     * detected by that file existing; the method does not start a camera itself.
     */
    public void doTakePhoto() {
        picture = new File(SDCARDROOT + FOLDER_BASE + FOLDER_SDCARD_IMAGE + FILENAME);
        if (picture != null) {
            picture.delete();
        }
    }

    public void doChoosePhoto(String filename, ImageView imageView) {
        FILENAME = filename + ".png";
        this.imageView = imageView;
        doChoosePhoto();
    }

    public void doChoosePhoto(String filename) {
        FILENAME = filename + ".png";
        doChoosePhoto();
    }

    /**
     * Clears the target path the same way before a gallery pick, so the output written later does
     * not mix with an old file.
     */
    public void doChoosePhoto() {
        picture = new File(SDCARDROOT + FOLDER_BASE + FOLDER_SDCARD_IMAGE + FILENAME);
        if (picture != null) {
            picture.delete();
        }
    }

    /**
     * Each call returns a new callback tied to this instance's state. Call its getResult from the
     * activity's result handling with PHOTOHRAPH or PHOTOZOOM as the request code.
     */
    public ResultCallback setCallback() {
        ResultCallback mResultCallback = new ResultCallback() {
            @Override
            public HashMap<String, Object> getResult(int requestCode, int resultCode, Intent data) {

                if (requestCode == PHOTOHRAPH) { // 来源于手机拍摄的图片信息
                    if (isSDCardAvailable()) { // sd卡存在的情况
                        // A non-null Intent carrying no URI counts as no photo. A null Intent
                        // falls through to the file check below.
                        if (data != null && data.getData() == null) { // 返回了数据但没有图片
                            Toast.makeText(activity, "您没有拍照图片", Toast.LENGTH_SHORT).show();
                            return null;
                        }
                        File picture = new File(SDCARDROOT + FOLDER_BASE + FOLDER_SDCARD_IMAGE + FILENAME);
                        // Success is judged only by a file now existing at the expected path,
                        // which is why doTakePhoto deletes that path first.
                        if (!picture.exists()) {
                            imguri = null;
                            Toast.makeText(activity, "您没有选择拍照图片", Toast.LENGTH_SHORT).show();
                            return null;
                        }
                        imguri = Uri.fromFile(picture);
                        filename = FILENAME;
                    } else { // 没有内存卡的情况
                        // Without mounted external storage, the captured file is expected under
                        // systemDataPath instead.
                        File picture = new File(systemDataPath + FILENAME);
                        if (!picture.exists()) {
                            imguri = null;
                            Toast.makeText(activity, "您没有选择拍照图片", Toast.LENGTH_SHORT).show();
                            return null;
                        }
                        imguri = Uri.fromFile(picture);
                        filename = FILENAME;
                    }
                }
                if (requestCode == PHOTOZOOM) { // 来源于相册的图片
                    if (data == null || data.getData() == null) {
                        Toast.makeText(activity, "您没有选择相册图片", Toast.LENGTH_SHORT).show();
                        return null;
                    }
                    imguri = data.getData();
                    // The last path segment becomes the file name, so a URI ending in /IMG_1.png
                    // gives IMG_1.png.
                    filename = imguri.getPath().substring(imguri.getPath().lastIndexOf("/") + 1);
                    String type = filename.toLowerCase(Locale.US);
                    Log.i("imguri", imguri.toString());
                    // 非PNG类型使用默认文件名
                    if (!type.contains(".png") && !type.contains("png")) {
                        // For example, IMG_1.jpg does not contain png, so filename falls back to
                        // FILENAME.
                        filename = FILENAME;
                    }
                }
                HashMap<String, Object> resultMap = null;
                // Only a null imguri reports no image here, because both request branches already
                // returned on their own failures.
                if (imguri == null) {
                    Toast.makeText(activity, "您没有选择图片", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // 拍照的图片按屏幕方向旋转，相册的图片已是正向，不旋转
                        Bitmap photo = sizeCompressImage();
                        Matrix matrix = new Matrix();
                        // Camera images are turned by getPreviewDegree, which gives 90 degrees in
                        // the ROTATION_0 orientation. Gallery images get 0.
                        matrix.setRotate(requestCode == PHOTOHRAPH ? getPreviewDegree() : 0);
                        // If sizeCompressImage returned null, getWidth throws
                        // NullPointerException, and the catch below turns that into a null result.
                        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
                        File file;
                        if (photo != null) {
                            // The output goes to the same storage family the capture used and
                            // overwrites any existing file. createNewFile does nothing when the
                            // file is already there, and the quality of 100 has no effect on
                            // lossless PNG.
                            if (!isSDCardAvailable()) { // 没有sd卡的，需要的路径
                                uploadImgPath = systemDataPath + FILENAME;
                                file = new File(uploadImgPath);
                                file.createNewFile();
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                                photo.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                bos.flush();
                                bos.close();
                            } else { // 有sd卡的，需要的路径
                                uploadImgPath = SDCARDROOT + FOLDER_BASE + FOLDER_SDCARD_IMAGE + FILENAME;
                                file = new File(uploadImgPath);
                                file.createNewFile();
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                                photo.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                bos.flush();
                                bos.close();
                            }
                            if (photo != null) {
                                // The view is cleared after one use, so each do call that passes a
                                // view fills it exactly once.
                                if (imageView != null) {
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setImageBitmap(photo);
                                    imageView = null;
                                }
                                resultMap = new HashMap<String, Object>();
                                resultMap.put("filePath", uploadImgPath);
                                resultMap.put("file", file);
                                resultMap.put("bitmap", photo);
                            }
                        }
                    } catch (Exception e) {
                        // Any I/O or decoding failure is only logged, and the method returns null.
                        e.printStackTrace();
                    }
                }
                return resultMap;
            }

        };
        return mResultCallback;
    }

    /**
     * 大图片边长压缩 先用inJustDecodeBounds解析边界 用inSampleSize压缩图片
     */

    public Bitmap sizeCompressImage() {
        // Reads the whole image into memory and decodes only its bounds first. It then decodes
        // with inSampleSize so the longer side ends up near 320 pixels, and hands the bitmap to
        // compressImage.
        ContentResolver cr = activity.getContentResolver();
        try {
            // openInputStream accepts both file and content URIs, so camera files and gallery
            // entries share this path.
            byte[] mContent = readStream(cr.openInputStream(Uri.parse(imguri.toString())));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // This first decode returns no bitmap; it only fills outWidth and outHeight.
            BitmapFactory.decodeByteArray(mContent, 0, mContent.length, options);

            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;// 降低图片从ARGB888到RGB565

            // For a 2000x1500 image, be = (int)(2000 / 320) = 6. A square image takes the first
            // branch.
            int w = options.outWidth;
            int h = options.outHeight;
            float ww = 320f;
            float hh = 320f;
            int be = 1;
            if (w >= h && w > ww) {
                be = (int) (options.outWidth / ww);
            } else if (w < h && h > hh) {
                be = (int) (options.outHeight / hh);
            }
            if (be <= 0)
                be = 1;
            // The decoder may round be down to a power of two, so a 2000x1500 image with be = 6
            // can come out at 500x375.
            options.inSampleSize = be;
            Bitmap bitmap = BitmapFactory.decodeByteArray(mContent, 0, mContent.length, options);
            return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 质量压缩方法
     */

    public Bitmap compressImage(Bitmap image) {

        // Re-encodes as JPEG and lowers the quality until length/1024 is at most 100, that is
        // under 103424 bytes. The tries run 100, 81, 71 and so on down to 1, ten encodes at most,
        // and the last one is kept whatever its size.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 81;
        while (options > 0 && baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;// 图片质量每次减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // The bitmap is decoded from JPEG bytes, so any transparency is lost before it is saved as
        // PNG.
        return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
    }

    /**
     * 判断是否有SD卡
     */

    public boolean isSDCardAvailable() {
        // Only MEDIA_MOUNTED counts as available; read-only media is treated as absent.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the stream into memory in 1 KB chunks and closes it afterwards, so callers must not
     * reuse it.
     */
    public byte[] readStream(InputStream inStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }

    private void CreatFile() {
        // mkdirs creates FOLDER_BASE and its image subfolder in one call. Failures are swallowed,
        // so a later write fails instead.
        File file = new File(SDCARDROOT + FOLDER_BASE + FOLDER_SDCARD_IMAGE);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
            }
        }
    }
    /**
     * 旋转角度
     */
    public int getPreviewDegree() {
        // Any rotation value other than the four Surface constants leaves the result at 0.
        int degree = 0;
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
        case Surface.ROTATION_0:
            degree = 90;
            break;
        case Surface.ROTATION_90:
            degree = 0;
            break;
        case Surface.ROTATION_180:
            degree = 270;
            break;
        case Surface.ROTATION_270:
            degree = 180;
            break;
        default:
            break;
        }
        return degree;
    }
}
