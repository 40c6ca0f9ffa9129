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
                // rm is waited for, so the files are gone before the stored URLs are cleared and
                // the toast appears; destroy releases the process and its streams.
                Process rm = Runtime.getRuntime().exec(new String[] { "rm", "-r", baseUrl });
                rm.waitFor();
                rm.destroy();
            }
            catch(IOException | InterruptedException e) {
                e.printStackTrace();
            }
        }

        if(appDir.exists()) {
            try {
                Process rm = Runtime.getRuntime().exec(new String[] { "rm", "-r", fileUrl });
                rm.waitFor();
                rm.destroy();
            }
            catch(IOException | InterruptedException e) {
                e.printStackTrace();
            }
        }

        ((SqliteFileUrlDao) DatabaseManager.getDao(FileUrlDao.class, FileUrlDao.TYPE)).clearPathUrls();
        // The toast shows even if a delete failed, since exceptions are only printed.
        Toast.makeText(this.activity, "清理完毕", Toast.LENGTH_LONG).show();
    }
}
