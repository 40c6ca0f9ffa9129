/*
 * Sets up the whole process: a static block turns logging on with a fixed prefix before any
 * instance exists. onCreate then stores the singleton and reads the channel name from manifest
 * meta-data into StoragePaths. After that it configures the analytics and update agents, and
 * finally initializes the network and image-loading layers. getInstance returns null until
 * onCreate has run.
 */
package com.norlalix;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.b.log.LogManager;
import com.quavimex.util.ImageLoader;
import com.norlalix.enums.StoragePaths;
import com.norlalix.net.BaseApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;

public class NorlaLixApplication extends Application {

    private static NorlaLixApplication instance;
    
    static {
        LogManager.logPrefix = "SS";
        LogManager.verbose = true;
        LogManager.enabled = true;
    }

    public static NorlaLixApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance is already non-null for everything called later in
        // onCreate.
        instance = this;
        
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // Bundle.getString returns null for a missing key, and that null is stored and printed
            // as is.
            String msg=appInfo.metaData.getString("UMENG_CHANNEL");
            StoragePaths.umengChannel=msg;
            System.out.println("UMENG_CHANNEL:"+msg);
        } catch (PackageManager.NameNotFoundException e) {
            // On this failure the channel is left as it was, and startup continues with the agent
            // and layer setup below.
            e.printStackTrace();
        }

        UpdateConfig.setDebug(true);
        UmengUpdateAgent.setUpdateCheckConfig(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);

        MobclickAgent.setDebugMode(true);
        MobclickAgent.updateOnlineConfig(this);
        MobclickAgent.onKillProcess(this);
        
        BaseApi.init(this);
        ImageLoader.init(this);
    }
}
