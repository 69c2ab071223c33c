package com.sytenia.design.forusall.Helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

/**
 * Copies the app's assets whose file names match a regular expression (e.g. ".*\\.se1", the Swiss
 * Ephemeris data files) from the root of the assets into getFilesDir()/ephe, the folder the chart
 * calculations hand to new SwissEph(...).
 *
 * <p>Runs before every chart computation, so a file that is already there is left alone. Each file
 * is written under a temporary name and renamed when complete, so an interrupted copy is never
 * taken for a finished one. Errors are logged, not thrown.
 */
public class CopyAssetfiles {

    private static final String TAG = "CopyAssetfiles";
    /** Sub-folder of getFilesDir() that SwissEph is opened on. */
    private static final String EPHE_DIR = "ephe";
    private static final Object LOCK = new Object();

    private final Pattern pattern;
    private final Context context;

    public CopyAssetfiles(String regex, Context context) {
        this.pattern = Pattern.compile(regex);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void copy() {
        synchronized (LOCK) {
            AssetManager assets = context.getAssets();
            File target = new File(context.getFilesDir(), EPHE_DIR);
            if (!target.isDirectory() && !target.mkdirs()) {
                Log.e(TAG, "cannot create " + target);
                return;
            }
            String[] names;
            try {
                names = assets.list("");
            } catch (IOException e) {
                Log.e(TAG, "cannot list the assets", e);
                return;
            }
            if (names == null) {
                return;
            }
            for (String name : names) {
                if (!pattern.matcher(name).matches()) {
                    continue;
                }
                File out = new File(target, name);
                if (out.isFile() && out.length() > 0) {
                    continue;
                }
                File part = new File(target, name + ".part");
                try (InputStream in = assets.open(name);
                     OutputStream os = new FileOutputStream(part)) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "copying asset " + name + " failed", e);
                    part.delete();
                    continue;
                }
                if (!part.renameTo(out)) {
                    Log.e(TAG, "cannot rename " + part + " to " + out);
                    part.delete();
                }
            }
        }
    }
}
