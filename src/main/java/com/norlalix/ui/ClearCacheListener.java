package com.norlalix.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.norlalix.database.DatabaseManager;
import com.norlalix.database.FileUrlDao;
import com.norlalix.database.SqliteFileUrlDao;

import java.io.File;
import java.io.IOException;

/**
 * Removes the image cache and app directories on external storage, then clears the stored path
 * URLs.
 */
class ClearCacheListener implements DialogInterface.OnClickListener {
    final SettingSetActivity activity;

    ClearCacheListener(SettingSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String baseUrl = this.activity.getExternalStoragePath() + "/" + "ImgCach";
        String fileUrl = this.activity.getExternalStoragePath() + "/" + "NorlaLix";
        File imgCach = new File(baseUrl);
        File appDir = new File(fileUrl);
        if(imgCach.exists()) {
            try {
                // exec does not wait for rm to finish, so files may still be in deletion when the
                // toast appears.
                Runtime.getRuntime().exec("rm -r " + baseUrl);
            }
            catch(IOException e) {
                e.printStackTrace();
            }
        }

        if(appDir.exists()) {
            try {
                Runtime.getRuntime().exec("rm -r " + fileUrl);
            }
            catch(IOException e) {
                e.printStackTrace();
            }
        }

        ((SqliteFileUrlDao) DatabaseManager.getDao(FileUrlDao.class, FileUrlDao.TYPE)).clearPathUrls();
        // The toast shows even if a delete failed, since IOExceptions are only printed. 1 is
        // LENGTH_LONG.
        Toast.makeText(this.activity, "清理完毕", 1).show();
    }
}
