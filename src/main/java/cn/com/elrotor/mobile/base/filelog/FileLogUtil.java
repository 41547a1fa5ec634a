/*
 * Sets up file logging through FileLogger and checks the storage-write permission. init logs every
 * level from verbose up into a "logs" folder under the app's external files directory, keeps files
 * by a count-based retention policy, and turns logging on. Both methods use
 * BaseApplication.INSTANCE, so they must run after the application's onCreate has set it.
 */
package cn.com.elrotor.mobile.base.filelog;

import android.Manifest;
import android.content.pm.PackageManager;

import com.bosphere.filelogger.FL;
import com.bosphere.filelogger.FLConfig;
import com.bosphere.filelogger.FLConst;

import java.io.File;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * The app's log file, written by FileLogger into the app's external files folder.
 */
public class FileLogUtil {
    public static boolean haveWritePermission(String packageName) {
        // Asks the package manager about whichever package name is passed in, not only this app's.
        return BaseApplication.INSTANCE.getPackageManager().checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, packageName) == PackageManager.PERMISSION_GRANTED;
    }

    public static void init(boolean logToLogcat) {
        File dir = new File(BaseApplication.INSTANCE.getExternalFilesDir(null), "logs");
        FL.init(new FLConfig.Builder(BaseApplication.INSTANCE)
                .minLevel(FLConst.Level.V)
                .logToFile(true)
                .dir(dir)
                .retentionPolicy(FLConst.RetentionPolicy.FILE_COUNT)
                .build());
        FL.setEnabled(true);
    }
}
