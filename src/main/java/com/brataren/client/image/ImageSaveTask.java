/*
 * Downloads an image at its original size through Glide on a background thread. Then, on the main
 * thread, it copies the cached file into the pictures directory under a random name and asks the
 * media scanner to index it. execute is given the URL; doInBackground stores it in imageUrl and
 * returns the file, and onPostExecute hands that file to saveImage, which also picks the extension
 * from the URL.
 */
package com.brataren.client.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.brataren.client.R;
import com.brataren.util.FileUtils;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

import java.io.File;
import java.util.UUID;

public class ImageSaveTask extends AsyncTask<String, Void, File> {

    private final Context context;
    private String imageUrl;

    public ImageSaveTask(Context context) {
        this.context = context;
    }

    @Override
    protected File doInBackground(String... params) {
        return downloadImage(params);
    }

    @Override
    protected void onPostExecute(File result) {
        saveImage(result);
    }

    protected File downloadImage(String... params){
        File result = null;

        // At least one URL must be passed: params[0] is read outside the try, so an empty call
        // throws rather than returning null.
        imageUrl = params[0];
        try {
            FutureTarget<File> future =
                    Glide
                            .with(context)
                            .load(imageUrl)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // get() blocks until the download ends, which is why this runs in doInBackground. Any
            // failure leaves result null, and saveImage then shows an error message.
            result = future.get();
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    protected void saveImage(File file){
        if(file == null){
            ToastUtils.showToast(context, context.getString(R.string.save_error));
            return;
        }
        String srcFilePath = file.getPath();
        String destFilePath;
        // The extension comes from the URL text alone: any URL containing .gif, such as a.gif?w=1,
        // is saved as .gif, and everything else as .jpg.
        if(StringUtils.isNotEmpty(imageUrl) && imageUrl.contains(".gif")){
            destFilePath = FileUtils.getPicturesDir().getPath() + File.separator +  UUID.randomUUID().toString() + ".gif";
        }else{
            destFilePath = FileUtils.getPicturesDir().getPath() + File.separator +  UUID.randomUUID().toString() + ".jpg";
        }
        FileUtils.copyFile(srcFilePath, destFilePath);
        // Broadcasting the new file's URI lets the media scanner add the copy to the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(destFilePath));
        intent.setData(uri);
        context.sendBroadcast(intent);
        ToastUtils.showToast(context, context.getString(R.string.image_save_suceess));
    }
}
