package web.apache.sax;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Handler;

import dalvik.system.DexClassLoader;

/**
 * Every method here is implemented in the native library. Renaming this class, its package, a
 * method or a parameter list breaks the link to that code.
 */
public class TaggedContentHandler {
    public native void CheckInstalledTool(Handler h, String path);

    public native int Integrity(AssetManager assetManager, Context context, Handler handler, String path, String appk);

    public native int isEmulator();

    public native int Integrity(AssetManager assetManager, Context context, String path, String appk, int ver, int security);

    public native void mau(AssetManager assetManager, Context context, String appk);

    public native void at(AssetManager assetManager, Context context, Handler handler, PackageManager pInfo, String path, String appk, String appname, int appversionCode, int context_int, String str_app_package, String str_app_name, int int_app_package, boolean ver);

    public native String AntiHack(AssetManager assetManager, Context context, String path, String appk, int ver, int security1, String appname, String appversion);

    public native void AntiHack(AssetManager assetManager, Context context, Handler h, String path, String appk, int ver, int security1, String appname, String appversion);

    public native int GetStatus();

    public native String GetUDID(Context context, String appk);
	
    public native DexClassLoader LoadDexWithFixedkeyInThread(ApplicationInfo ai, ClassLoader packageClassLoader, Context context, String appk, Handler h, AssetManager assetManager);
	
    public native void DecryptSoWithFixedkey(ApplicationInfo ai, String appk, String appversion, AssetManager assetManager);

    static {
        // Runs once, when the class is first initialized. If loading fails, that first use throws
        // and later uses fail as well.
        System.loadLibrary("83dae0bcdf25e28ea9b270fd18907ad81");
    }
}
