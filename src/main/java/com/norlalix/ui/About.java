/*
 * Screen that shows the app's version name, read from the package manager for its own package.
 */
package com.norlalix.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.norlalix.R;

public class About extends BaseTitleActivity {

    private TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        setTitle("\u5173\u4e8e\u661f\u79c0");
        versionText = (TextView) findViewById(R.id.versionCode);
        PackageManager pkgMgr = getPackageManager();
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = pkgMgr.getPackageInfo(getPackageName(), 0);
            String versionName = pkgInfo.versionName;// 获取版本名称
            // Prefixes "V", so versionName "1.2" shows "V1.2".
            versionText.setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the text keeps whatever the layout sets.
            e.printStackTrace();
        }
    }
}
