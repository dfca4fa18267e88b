/*
 * Shows a debug screen listing SDK and device details, with links to optional debug pages.
 * onCreate goes full screen, inflates the layout and passes the application context to APCore. It
 * then collects the debug entries whose classes can be found at runtime, and initViews binds them
 * to a grid. Tapping a grid entry launches a matching activity in this package, but only when
 * SdkStatusChecker reports ready. The rest of initViews fills labels with the SDK version, app ID,
 * app name and package name, hides rows for empty optional values, and writes the app icon to a
 * JPEG in app-specific external storage.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.others.SdkStatusChecker;
import com.ap.android.trunk.sdk.core.utils.AppInfoHelper;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.DeviceInfoHelper;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.PrefsHelper;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Debug 页面，用于查看设备以及集成 SDK 信息
 */

public class APCoreDebugActivity extends Activity {

    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Static, so it is shared by every instance of this activity. Each initViews call overwrites
     * it, and its value decides whether the action button is enabled.
     */
    private static String apiUrl = "";
    Button actionButton;
    TextView sdkVersionView;
    TextView appIdView;
    TextView appNameView;
    TextView packageNameView;
    TextView imeiView;
    TextView deviceIdView;
    TextView extraInfoView;
    TextView extraInfoView2;
    ImageView iconView;
    /**
     * Filled by addAvailableItems before the grid adapter is attached. The adapter reads this list
     * directly, so an entry's index here is both its grid position and the position the click
     * handler looks up.
     */
    List<String> debugItems = new ArrayList<>();

    /**
     * The file keeps the same name on every run, so each save replaces the previous icon file
     * instead of adding a new one.
     */
    private String iconFileName = StringDecoder.decode(new byte[] {},
                new byte[] {});

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Runs before super.onCreate and setContentView, so any window setup it does happens
        // before the content is installed.
        CoreUtils.setFullScreenUseStatus(this);
        super.onCreate(savedInstanceState);
        setContentView(IdentifierGetter.getLayoutIdentifier(this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        // Set before the view setup below, which queries APCore for the SDK version and app ID.
        APCore.setContext(getApplicationContext());
        // Must run before initViews because the adapter's getCount reads debugItems. Items added
        // after the adapter is set would not show unless the adapter were told the data changed.
        addAvailableItems();
        initViews();
    }

    /**
     * Each check is independent: when the class named by the spliced string can be loaded, its
     * label is appended. Labels appear in the order of the checks, and when no class is found the
     * grid stays empty.
     */
    private void addAvailableItems() {
        if (CoreUtils.isClassExist(CoreUtils.splicing(StringDecoder.decode(new byte[] {},
                                new byte[] {})))) {
            debugItems.add(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        if (CoreUtils.isClassExist(CoreUtils.splicing(StringDecoder.decode(new byte[] {},
                                new byte[] {})))) {
            debugItems.add(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        if (CoreUtils.isClassExist(CoreUtils.splicing(StringDecoder.decode(new byte[] {},
                                new byte[] {})))) {
            debugItems.add(StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    private void initViews() {
        GridView gv = (GridView) findViewById(IdentifierGetter.getIDIdentifier(this,
                    StringDecoder.decode(new byte[] {},
                        new byte[] {})));
        // Positions map one-to-one onto debugItems indices, and each item's id is simply its
        // position.
        gv.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return debugItems.size();
                }

                @Override
                public Object getItem(int position) {
                    return debugItems.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A new row is inflated on every call and the recycled convertView is ignored,
                    // so every row is built fresh.
                    convertView = getLayoutInflater().inflate(
                                IdentifierGetter.getLayoutIdentifier(APCoreDebugActivity.this,
                                        StringDecoder.decode(new byte[] {}, new byte[] {})), parent,
                                false);
                    TextView tv = (TextView) convertView.findViewById(IdentifierGetter.getIDIdentifier(
                                    APCoreDebugActivity.this,
                                    StringDecoder.decode(new byte[] {}, new byte[] {})));
                    tv.setText(getItem(position).toString());
                    return convertView;
                }
            });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {},
                                new byte[] {}) + debugItems.get(
                                position));
                    Intent intent = new Intent();
                    ComponentName cn = null;
                    // 根据点击项选择要打开的 Debug 页面
                    String item = debugItems.get(position);
                    if (item.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        cn = new ComponentName(getPackageName(),
                                CoreUtils.splicing(StringDecoder.decode(new byte[] {}, new byte[] {})));
                    } else if (item.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        cn = new ComponentName(getPackageName(),
                                CoreUtils.splicing(StringDecoder.decode(new byte[] {}, new byte[] {})));
                    }

                    intent.setComponent(cn);

                    // Nothing is launched until the SDK reports ready. Before that, a tap only
                    // shows a short toast.
                    if (SdkStatusChecker.isReady()) {
                        try {
                            APCoreDebugActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            // A launch failure is logged as a warning and shown to the user in a
                            // long toast with the exception message, so a bad entry never crashes
                            // the screen.
                            LogUtils.w(StringDecoder.decode(new byte[] {}, new byte[] {}), e.toString());
                            Toast.makeText(APCoreDebugActivity.this,
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage(),
                                    Toast.LENGTH_LONG).show();

                        }
                    } else {
                        Toast.makeText(APCoreDebugActivity.this,
                                StringDecoder.decode(new byte[] {}, new byte[] {}), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        iconView = (ImageView) findViewById(IdentifierGetter.getIDIdentifier(this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        actionButton = (Button) findViewById(IdentifierGetter.getIDIdentifier(this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        sdkVersionView = (TextView) findViewById(IdentifierGetter.getIDIdentifier(this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        appIdView = (TextView) findViewById(IdentifierGetter.getIDIdentifier(this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        appNameView = (TextView) findViewById(IdentifierGetter.getIDIdentifier(this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        packageNameView = (TextView) findViewById(IdentifierGetter.getIDIdentifier(this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        imeiView = (TextView) findViewById(IdentifierGetter.getIDIdentifier(this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        deviceIdView = (TextView) findViewById(IdentifierGetter.getIDIdentifier(this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        extraInfoView = (TextView) findViewById(IdentifierGetter.getIDIdentifier(this,
                    StringDecoder.decode(new byte[] {},
                        new byte[] {})));
        extraInfoView2 = (TextView) findViewById(IdentifierGetter.getIDIdentifier(this,
                    StringDecoder.decode(new byte[] {},
                        new byte[] {})));
        LinearLayout lyImei = (LinearLayout) findViewById(IdentifierGetter.getIDIdentifier(
                    this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        LinearLayout lyDevid = (LinearLayout) findViewById(IdentifierGetter.getIDIdentifier(
                    this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        LinearLayout lyExtra = (LinearLayout) findViewById(IdentifierGetter.getIDIdentifier(
                    this,
                    StringDecoder.decode(new byte[] {}, new byte[] {})));
        LinearLayout lyExtra2 = (LinearLayout) findViewById(IdentifierGetter.getIDIdentifier(
                    this,
                    StringDecoder.decode(new byte[] {},
                        new byte[] {})));

        // The icon is saved before it is displayed. saveIconToFile catches its own errors, so a
        // failed write still leaves the icon shown.
        Bitmap drawable = CoreUtils.getAppIcon(APCoreDebugActivity.this);
        saveIconToFile(drawable);
        iconView.setImageBitmap(drawable);

        // The button is disabled when the looked-up URL is empty or equals one specific value.
        // Otherwise it is enabled, and a click only shows a short toast.
        apiUrl = CoreUtils.getUrlByAPIKey(StringDecoder.decode(new byte[] {},
                        new byte[] {}));

        if (TextUtils.isEmpty(apiUrl) ||
                apiUrl.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            actionButton.setText(StringDecoder.decode(new byte[] {}, new byte[] {}));
            actionButton.setEnabled(false);

        } else {
            actionButton.setText(StringDecoder.decode(new byte[] {}, new byte[] {}));
            actionButton.setEnabled(true);
            actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(APCoreDebugActivity.this,
                                StringDecoder.decode(new byte[] {}, new byte[] {}),
                                Toast.LENGTH_SHORT).show();
                    }
                });
        }

        sdkVersionView.setText(APCore.getSdkVersion());
        appIdView.setText(APCore.getAppID());
        appNameView.setText(AppInfoHelper.getAppName(APCoreDebugActivity.this,
                getPackageName()));
        packageNameView.setText(getPackageName());

        // The IMEI is fetched once for the check and again for the text. When it is empty the
        // whole row is set to GONE, so no blank row takes up space.
        if (CoreUtils.isNotEmpty(CoreUtils.getIMEI(APCoreDebugActivity.this))) {
            imeiView.setText(CoreUtils.getIMEI(APCoreDebugActivity.this));
        } else {
            lyImei.setVisibility(View.GONE);
        }

        // Same pattern as the IMEI row: the device ID is shown only when it is non-empty, and its
        // row is removed from the layout otherwise.
        if (CoreUtils.isNotEmpty(DeviceInfoHelper.getDeviceId(APCoreDebugActivity.this))) {
            deviceIdView.setText(DeviceInfoHelper.getDeviceId(APCoreDebugActivity.this));
        } else {
            lyDevid.setVisibility(View.GONE);
        }

        PrefsHelper prefsHelper = new PrefsHelper(APCoreDebugActivity.this);
        // The default is an empty string, so a missing key counts as empty and hides the second
        // extra row.
        String extraInfo = prefsHelper.getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");

        if (CoreUtils.isNotEmpty(extraInfo)) {
            extraInfoView2.setText(extraInfo);
        } else {
            lyExtra2.setVisibility(View.GONE);
        }

        // The emptiness check uses the local helper, while the displayed text is read again
        // through PrefsHelper.getInstance.
        if (CoreUtils.isNotEmpty(prefsHelper.getString(StringDecoder.decode(new byte[] {},
                                new byte[] {}), ""))) {

            extraInfoView.setText(PrefsHelper.getInstance(APCoreDebugActivity.this)
                .getString(StringDecoder.decode(new byte[] {}, new byte[] {}), ""));
        } else {
            lyExtra.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the target path from the app-specific external files subdirectory plus iconFileName,
     * then writes the bitmap as a JPEG at quality 100, the top of Bitmap.compress's 0–100 scale.
     * Any exception is logged and passed to CoreUtils.handleExceptions, so a failed save never
     * stops initViews.
     */
    private void saveIconToFile(Bitmap drawable) {
        try {
            File root = getExternalFilesDir(StringDecoder.decode(new byte[] {}, new byte[] {}));

            File file = new File(root.getAbsolutePath() + File.separator +
                    iconFileName);

            // An existing file is removed first so the write always starts from a new, empty file.
            if (file.exists()) {
                file.delete();
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(file);
            // JPEG has no alpha channel, so transparent parts of the icon are not preserved in the
            // saved file.
            drawable.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            LogUtils.e(StringDecoder.decode(new byte[] {}, new byte[] {}), "", e);
            CoreUtils.handleExceptions(e);
        }
    }
}
