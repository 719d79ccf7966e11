/*
 * Scans configured folders on external storage for media, uses each file's header to find pictures
 * or videos, renames them to a matching .jpg or .mp4 name and shows them in a grid of three-image
 * rows. onCreate wires helpers, reads Firebase Storage settings, loads stored remote config or
 * registers listeners for it, loads ads and consent, goes fullscreen and asks for notification and
 * storage access. Tapping the pictures or videos card calls showMediaList, sometimes behind a
 * rewarded ad. showMediaList fills the shared scannedFiles set through scanDirectory and
 * queryMediaStore before filtering with getRenamedFileName. The third card opens a dialog built
 * from the socialSources and crossMarketingMap config.
 */
package com.zenrarix.unhideitpro;

import helpers.PermissionHelper;
import support.DialogFactory;

import common.RewardEarnedListener;

import app.ads.AcceptAllFileFilter;
import app.ads.AdsManager;
import app.ads.ConsentListener;
import app.ads.DismissClickListener;
import app.ads.ConfigListener;
import app.ads.PrefSaver;
import app.ads.ExitDialogListener;
import app.ads.ExitPrompt;
import app.ads.ImageLoadTask;
import app.ads.MediaSectionOpener;
import app.ads.PackageInstaller;
import ads.RefreshTask;
import app.ads.RewardedLoadCallback;
import app.ads.ShareClickListener;
import app.ads.UpdateInfoListener;
import app.ads.UpdateFlow;
import app.ads.ViewClickListener;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import utils.WindowUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.consent_sdk.zza;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import remote.ConfigFetcher;

import config.ConfigSource;

import com.google.firebase.storage.FirebaseStorage;

/**
 * Registers itself as the touch listener of the three home cards, so every card tap goes through
 * onTouch.
 */
public class FullscreenActivity extends AppCompatActivity implements View.OnTouchListener {
    public static final int NO_FLAGS = 0;
    public LinearLayout mediaLayout;
    public CircularProgressDrawable progressDrawable;
    public Handler refHandler;
    public RefreshTask refreshTask;
    /**
     * Set when the most recent tile closed a row of three; showMediaList reads it after the loop
     * to decide whether leftover tiles still need their own row.
     */
    public boolean rowFilled;
    /**
     * Text split on "#" into four segments, the middle two further split on "<Insta>" and "<Fb>",
     * giving the icon URLs and links of the social row in the other-apps dialog.
     */
    public String socialSources;
    public TextView statusText;
    public String mediaPaths;
    public ConfigFetcher configFetcher;
    public PermissionHelper permissionHelper;
    public PackageInstaller adManager;
    public UpdateFlow updateHelper;
    public DialogFactory viewFactory;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * A TreeMap, so the other-apps dialog lists its entries in key order.
     */
    public TreeMap<String, Object> crossMarketingMap = new TreeMap<>();
    /**
     * Filled by scanDirectory and queryMediaStore; a set, so a file reached twice is listed once,
     * and showMediaList replaces it before each scan.
     */
    public HashSet<File> scannedFiles = new HashSet<>();
    /**
     * Added to the back-press dispatcher in onCreate, so back presses go to it rather than
     * straight to the default handling.
     */
    public final ExitPrompt backCallback = new ExitPrompt(this);

    /**
     * Detects the real media type from the file header and returns the new file name,
     * or null when the file does not match the requested type.
     */
    public static String getRenamedFileName(String path, String fileName, String type) {
        // Spaces and dots become underscores before "_jpg" and "_mp4" are stripped, so "a.jpg"
        // gives "a" and then "a.jpg" or "a.mp4" by type; "a.b.jpg" gives "a_b" plus the new
        // extension.
        // Both are stripped in any letter case, so "a.JPG" gives "a" too.
        String baseName = fileName.replaceAll("[ .]", "_").replaceAll("(?i)_jpg", "").replaceAll("(?i)_mp4", "");
        // The new extension depends only on type: "Pictures" in any case gives ".jpg", every other
        // value gives ".mp4".
        String newName = baseName + (type.equalsIgnoreCase("Pictures") ? ".jpg" : ".mp4");
        // first tells whether the header is a video container; second is only checked for null,
        // and is null when the header matched nothing or the file could not be read.
        Pair<Boolean, String> result;
        try (FileInputStream stream = new FileInputStream(path)) {
            byte[] header = new byte[12];
            // A file shorter than 12 bytes is treated like an image, so it can be listed under
            // "Pictures" but never under videos.
            if (stream.read(header) != 12) {
                result = new Pair<>(Boolean.FALSE, replaceExtension(path, ".jpg"));
            } else {
                // "ftyp" box (MP4/MOV), "RIFF" (AVI) or EBML (MKV/WebM)
                boolean isFtyp = header[4] == 102 && header[5] == 116 && header[6] == 121 && header[7] == 112;
                // Checks bytes 0 to 3, while the ftyp check uses bytes 4 to 7, since that marker
                // follows a four-byte size field.
                boolean isRiff = header[0] == 82 && header[1] == 73 && header[2] == 70 && header[3] == 70;
                boolean isEbml = header[0] == 26 && header[1] == 69 && header[2] == (byte) 223
                        && header[3] == (byte) 163;
                // JPEG, PNG or GIF
                boolean isImage = header[0] == -1 && header[1] == -40 && header[2] == -1
                        || header[0] == -119 && header[1] == 80 && header[2] == 78 && header[3] == 71
                        || header[0] == 71 && header[1] == 73 && header[2] == 70 && header[3] == 56;
                // Video markers are tested before image ones, so a header matching both counts as
                // video.
                if (isFtyp || isRiff || isEbml) {
                    result = new Pair<>(Boolean.TRUE, replaceExtension(path, ".mp4"));
                } else if (isImage) {
                    result = new Pair<>(Boolean.FALSE, replaceExtension(path, ".jpg"));
                } else {
                    // An unrecognised header leaves second null, so the method returns null for
                    // both types.
                    result = new Pair<>(Boolean.FALSE, null);
                }
            }
        } catch (IOException e) {
            // A file that cannot be opened or read is treated as unrecognised and yields null.
            result = new Pair<>(Boolean.FALSE, null);
        }
        // For a videos request, only a video header counts; "clip.mp4" with an ftyp header gives
        // "clip_mp4", then "clip", then "clip.mp4".
        if (result.first && !type.equalsIgnoreCase("Pictures") && result.second != null) {
            return newName;
        }
        // For a "Pictures" request, an image header or a short file counts; "my_jpg_file.png"
        // becomes "my_jpg_file_png", then "my_file_png", then "my_file_png.jpg".
        if (type.equalsIgnoreCase("Pictures") && !result.first && result.second != null) {
            return newName;
        }
        return null;
    }

    /**
     * Drops a trailing dot plus letters and digits in any case, then appends extension: "a/b.JPG"
     * gives "a/b.mp4", while "dir.v2/file" has no match and gives "dir.v2/file.mp4".
     */
    public static String replaceExtension(String path, String extension) {
        return path.replaceFirst("(?i)\\.[a-z0-9]+$", "") + extension;
    }

    /**
     * Everything runs once per activity instance; the config fields start null here, so the
     * stored-preference branches below decide whether a value is loaded now or awaited.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tying the callback to this activity as lifecycle owner makes it active only while the
        // activity is started.
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        this.configFetcher = new ConfigFetcher(2);
        this.permissionHelper = new PermissionHelper(this, this);
        this.adManager = new PackageInstaller(this, this);
        this.updateHelper = new UpdateFlow(this);
        this.viewFactory = new DialogFactory(this, 1);
        // Mode 0 opens the "MyPref" file privately; the editor is kept in a field for later
        // writes.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", 0);
        this.prefs = pref;
        this.prefsEditor = pref.edit();
        setContentView(R.layout.activity_fullscreen);
        // A Handler created without a Looper binds to the current thread's looper, here the main
        // thread, so the refresh task later runs on the UI thread.
        this.refHandler = new Handler();
        // Stroke 5 and radius 30 size the spinner; it is started at once so it already animates
        // wherever it is shown.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(this);
        this.progressDrawable = progressDrawable;
        progressDrawable.setStrokeWidth(5.0f);
        progressDrawable.setCenterRadius(30.0f);
        this.progressDrawable.start();
        FirebaseApp app = FirebaseApp.getInstance();
        Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.");
        Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.");
        app.b();
        FirebaseOptions options = app.c;
        String storageBucket = options.f;
        FirebaseStorage storage;
        if (storageBucket == null) {
            storage = FirebaseStorage.a(app, null);
        } else {
            try {
                app.b();
                storage = FirebaseStorage.a(app, WindowUtils.parseStorageUri("gs://" + options.f));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:".concat(storageBucket), e);
                // A bucket string that cannot be parsed stops onCreate with an exception after
                // logging the raw value.
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
        String bucket = storage.a;
        // An empty bucket value ends onCreate with an exception, so the screen never finishes
        // setting up without one.
        if (TextUtils.isEmpty(bucket)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        Uri storageUri = new Uri.Builder().scheme("gs").authority(bucket).path("/").build();
        Preconditions.checkNotNull(storageUri, "uri must not be null");
        Preconditions.checkArgument(TextUtils.isEmpty(bucket) || storageUri.getAuthority().equalsIgnoreCase(bucket),
                "The supplied bucketname does not match the storage bucket of the current instance.");
        Preconditions.checkArgument(storageUri != null, "storageUri cannot be null");
        Preconditions.checkArgument(true, "FirebaseApp cannot be null");
        ((ConfigSource) this.configFetcher.appConfig).addListener(new ConfigListener(new PrefSaver(this, 0), 3));
        // Each config value comes from preferences when a copy is stored; only when none is stored
        // is a listener attached to the fetcher's source, so the value arrives later.
        if (this.socialSources == null && !this.prefs.contains("socialSources")) {
            ((ConfigSource) this.configFetcher.socialSourcesConfig)
                    .addListener(new ConfigListener(new PrefSaver(this, 1), 1));
        } else if (this.socialSources == null && this.prefs.contains("socialSources")) {
            this.socialSources = this.prefs.getString("socialSources", null);
        }
        // Until this value is set, showMediaList scans nothing.
        if (this.mediaPaths == null && !this.prefs.contains("mediaPaths")) {
            ((ConfigSource) this.configFetcher.mediaPathsConfig)
                    .addListener(new ConfigListener(new PrefSaver(this, 2), 2));
        } else if (this.mediaPaths == null && this.prefs.contains("mediaPaths")) {
            this.mediaPaths = this.prefs.getString("mediaPaths", null);
        }
        // The stored copy is a JSON object of string values, merged into the map only when the map
        // is still empty.
        if (this.crossMarketingMap.isEmpty() && !this.prefs.contains("crossMarketing")) {
            ((ConfigSource) this.configFetcher.crossMarketingConfig)
                    .addListener(new ConfigListener(new PrefSaver(this, 3), 0));
        } else if (this.crossMarketingMap.isEmpty() && this.prefs.contains("crossMarketing")) {
            HashMap hashMap = new HashMap();
            // A missing key falls back to "{}", which adds no entries.
            String crossMarketing = this.prefs.getString("crossMarketing", new JSONObject().toString());
            try {
                JSONObject jSONObject = new JSONObject(crossMarketing);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Each value is cast to String, so stored values must be JSON strings.
                    hashMap.put(next, (String) jSONObject.get(next));
                }
            } catch (JSONException ignored) {
            }
            // Malformed JSON throws before any key is read, so the map stays empty.
            this.crossMarketingMap.putAll(hashMap);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.statusText = findViewById(R.id.txtStatus);
        CardView cardView = findViewById(R.id.cdr_pictures);
        CardView cardView2 = findViewById(R.id.cdr_videos);
        CardView cardView3 = findViewById(R.id.cdr_others_apps);
        this.mediaLayout = findViewById(R.id.mediaview);
        // The same activity handles all three cards; onTouch tells them apart by view id.
        cardView3.setOnTouchListener(this);
        cardView2.setOnTouchListener(this);
        cardView.setOnTouchListener(this);
        AdsManager.loadBanner(this, findViewById(R.id.full_banner), "YOUR_BANNER_AD_UNIT_ID", AdSize.FULL_BANNER);
        AdsManager.loadBanner(this, findViewById(R.id.adLayout_Rect), "YOUR_RECTANGLE_AD_UNIT_ID", AdSize.MEDIUM_RECTANGLE);
        // The consent information is kept in a static field of AdsManager; the same listener
        // object is passed for both listener arguments of the update request.
        AdsManager.consentInfo = zza.zza(this).zzb();
        ConsentListener consentListener = new ConsentListener((Activity) this, (Context) this);
        AdsManager.consentInfo.requestConsentInfoUpdate(this, consentListener, consentListener);
        Window window = getWindow();
        // Read once here and reused for the fullscreen, notification and storage branches below.
        int sdkInt = Build.VERSION.SDK_INT;
        // SDK 30 and up use the insets controller; older versions fall back to the legacy flag
        // word 5894 for immersive fullscreen.
        if (sdkInt >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            window.getDecorView().setSystemUiVisibility(5894);
        }
        // The listener is built with mode 1 here and mode 0 in onResume, so the first check and
        // later ones are handled apart.
        UpdateFlow updateHelper = this.updateHelper;
        updateHelper.manager.getAppUpdateInfo()
                .addOnSuccessListener(new UpdateInfoListener(updateHelper, 1));
        PermissionHelper permissionHelper = this.permissionHelper;
        String message;
        // Notification permission exists only from SDK 33; below that nothing is requested.
        if (sdkInt >= 33) {
            Activity activity = (Activity) permissionHelper.activity;
            if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                    Log.d("PermissionHelper", "Explain why notification permission is needed.");
                }
                // Request code 1001 is matched in onRequestPermissionsResult; the request goes out
                // even when a rationale should be shown, which is only logged.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
            } else {
                message = "Notification permission already granted.";
                Log.d("PermissionHelper", message);
            }
        } else {
            message = "Notification permission not required for SDK < 33";
            Log.d("PermissionHelper", message);
        }
        // On SDK 30 and up, storage is settled by all-files access alone; the early return skips
        // the request when it is already held.
        if (sdkInt >= 30) {
            if (Environment.isExternalStorageManager()) {
                return;
            }
        } else {
            Activity activity = (Activity) this.permissionHelper.activity;
            // Below SDK 30, both read and write must be granted (0 is PERMISSION_GRANTED) to skip
            // the request; one missing permission is enough to ask again.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0
                    && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                return;
            }
        }
        // Reached only when the needed storage access is missing.
        this.permissionHelper.requestStoragePermissions();
    }

    /**
     * Stops the pending refresh so it does not fire while the activity is in the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Guards the first pause when no task was posted yet.
        if (this.refHandler == null || this.refreshTask == null) {
            return;
        }
        // Only the task stored by the latest onResume is removed, since each resume replaces the
        // field.
        this.refHandler.removeCallbacks(this.refreshTask);
    }

    /**
     * Only logs outcomes; nothing here retries a request or changes what the screen shows.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String message;
        // An empty result array means the request was interrupted, so it is logged as a cancel and
        // the request code is not checked.
        if (grantResults.length == 0) {
            message = "Permission request cancelled.";
        } else {
            switch (requestCode) {
                // Only the first result is checked, as the request carries a single permission.
                case 1001:
                    Log.d("PermissionHelper",
                            grantResults[0] == 0 ? "Notification permission granted." : "Notification permission denied.");
                    return;
                // Every result must be granted; one denial in the array flips the message and
                // stops the loop.
                case 1002: {
                    String storageMessage = "Storage permissions granted.";
                    for (int result : grantResults) {
                        if (result != 0) {
                            storageMessage = "Storage permission denied.";
                            break;
                        }
                    }
                    Log.d("PermissionHelper", storageMessage);
                    return;
                }
                // The grant array is ignored here; access is read again from Environment, and
                // below SDK 30 nothing is logged.
                case 1003:
                    if (Build.VERSION.SDK_INT >= 30) {
                        Log.d("PermissionHelper",
                                Environment.isExternalStorageManager() ? "Full storage access granted."
                                        : "Full storage access denied.");
                    }
                    return;
                // Any other code falls through to the warning below.
                default:
                    message = "Unknown permission request code.";
                    break;
            }
        }
        Log.w("PermissionHelper", message);
    }

    /**
     * Runs after onCreate and on every return to the foreground, so the update check and the
     * refresh timer restart each time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        UpdateFlow updateHelper = this.updateHelper;
        updateHelper.manager.getAppUpdateInfo()
                .addOnSuccessListener(new UpdateInfoListener(updateHelper, 0));
        // A fresh task per resume, so onPause can cancel exactly the one posted here.
        this.refreshTask = new RefreshTask(this, 0);
        // The task first runs one minute (60000 ms) after resuming, unless onPause removes it
        // first.
        this.refHandler.postDelayed(this.refreshTask, 60000L);
    }

    /**
     * Handles touches on the three cards; returning false leaves the touch unconsumed, so the
     * view's own handling still runs.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RewardedAd rewardedAd;
        if (view.getId() == R.id.cdr_pictures) {
            // When the stored int equals 30, the section opens behind a rewarded ad; otherwise the
            // list opens directly.
            if (this.prefs.getInt("appRefreshEventVersion", 0) == 30) {
                MediaSectionOpener mediaSectionOpener = new MediaSectionOpener(this, 0);
                rewardedAd = AdsManager.rewardedAd;
                // With an ad already loaded it is shown and the opener is handed to the reward
                // listener; the list is not opened on this path here.
                if (rewardedAd != null) {
                    rewardedAd.show(this, new RewardEarnedListener(this, mediaSectionOpener, 2));
                } else {
                    // With no ad loaded, a load is started and this tap opens nothing.
                    RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedLoadCallback());
                }
            } else {
                showMediaList("Pictures");
            }
        } else if (view.getId() == R.id.cdr_videos) {
            // Same gate as the pictures card, with opener mode 1 and the "Videos" list.
            if (this.prefs.getInt("appRefreshEventVersion", 0) == 30) {
                MediaSectionOpener mediaSectionOpener2 = new MediaSectionOpener(this, 1);
                rewardedAd = AdsManager.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.show(this, new RewardEarnedListener(this, mediaSectionOpener2, 2));
                } else {
                    RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedLoadCallback());
                }
            } else {
                showMediaList("Videos");
            }
        } else if (view.getId() == R.id.cdr_others_apps) {
            // The dialog content is one vertical layout: a button at index 0, the social row at 1,
            // then image and caption pairs, then a closing button.
            AlertDialog.Builder dialogBuilder = this.viewFactory.createDialog("हमारे अन्य एप", null, null, 0);
            LinearLayout linearLayout = new LinearLayout(this.viewFactory.context);
            linearLayout.setOrientation(1);
            linearLayout.setHorizontalGravity(1);
            Button button = new Button(this);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-2, -2);
            buttonParams.addRule(5);
            buttonParams.addRule(12);
            linearLayout.addView(button, 0, buttonParams);
            LinearLayout socialLayout = new LinearLayout(this.viewFactory.context);
            socialLayout.setOrientation(0);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(300, 300);
            socialLayout.setHorizontalGravity(7);
            // Before the config arrives the list is empty and the social row stays empty.
            String[] split = this.socialSources == null ? new String[0] : this.socialSources.split("#");
            String str = null;
            String str2 = null;
            String str3 = null;
            // Each icon uses the link parsed from the segment before it:
            // "L1#I1<Insta>L2#I2<Fb>L3#I3" makes I1 open L1, I2 open L2 and I3 open L3.
            for (int i2 = 0; i2 < split.length; i2++) {
                if (i2 == 0) {
                    str3 = split[i2].trim();
                } else if (i2 == 1) {
                    // Segment 1 must contain "<Insta>": part 0 is the icon URL, part 1 the link
                    // for the next icon.
                    String[] instaParts = split[i2].split("<Insta>");
                    String iconUrl = instaParts[i2 - 1].trim();
                    View itemView = this.viewFactory.createImageView(null, iconUrl);
                    itemView.setLayoutParams(iconParams);
                    itemView.setOnClickListener(new ShareClickListener(this, str3, 1));
                    ViewGroup itemGroup = new LinearLayout(this);
                    itemGroup.addView(itemView);
                    // Icons go in at i2 - 1, so the three social icons fill indexes 0, 1 and 2 of
                    // the row.
                    socialLayout.addView(itemGroup, i2 - 1);
                    str2 = split[i2].split("<Insta>")[i2].trim();
                } else if (i2 == 2) {
                    // Segment 2 must contain "<Fb>", split the same way as segment 1.
                    String iconUrl = split[i2].split("<Fb>")[i2 - 2].trim();
                    View itemView2 = this.viewFactory.createImageView(null, iconUrl);
                    itemView2.setLayoutParams(iconParams);
                    itemView2.setOnClickListener(new ShareClickListener(this, str2, 2));
                    ViewGroup itemGroup2 = new LinearLayout(this);
                    itemGroup2.addView(itemView2);
                    socialLayout.addView(itemGroup2, i2 - 1);
                    str = split[i2].split("<Fb>")[i2 - 1].trim();
                } else if (i2 == 3) {
                    // The last segment holds only an icon URL; its link came from segment 2.
                    String iconUrl = split[i2].trim();
                    View itemView3 = this.viewFactory.createImageView(null, iconUrl);
                    itemView3.setLayoutParams(iconParams);
                    itemView3.setOnClickListener(new ShareClickListener(this, str, 3));
                    ViewGroup itemGroup3 = new LinearLayout(this);
                    itemGroup3.addView(itemView3);
                    socialLayout.addView(itemGroup3, i2 - 1);
                }
            }
            linearLayout.addView(socialLayout, 1);
            // Entries start after the button at 0 and the social row at 1.
            int i3 = 2;
            for (Map.Entry<String, Object> entry : this.crossMarketingMap.entrySet()) {
                // Only keys containing "all" are shown; other entries are skipped.
                if (entry.getKey().contains("all")) {
                    // The value needs at least three "$"-separated parts: caption HTML, link, icon
                    // URL.
                    String[] split2 = entry.getValue().toString().split("\\$");
                    String str4 = split2[0];
                    String str5 = split2[1];
                    String trim2 = split2[2].trim();
                    View itemView4 = this.viewFactory.createImageView(null, trim2);
                    int[] margins = {0, 0, 0, 0};
                    ViewGroup.MarginLayoutParams marginParams = new LinearLayout.LayoutParams(220, 220);
                    marginParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
                    itemView4.setLayoutParams(marginParams);
                    itemView4.setOnClickListener(new ShareClickListener(this, str5, 4));
                    // Each entry takes two slots, image then caption; two entries fill 2 to 5 and
                    // the closing button goes to 6.
                    int i4 = i3 + 1;
                    linearLayout.addView(itemView4, i3);
                    Context context = this.viewFactory.context;
                    TextView htmlText = new TextView(context);
                    // Mode 0 is Html.FROM_HTML_MODE_LEGACY, so the caption markup is rendered
                    // rather than shown as text.
                    htmlText.setText(Html.fromHtml(str4, 0));
                    htmlText.setTextColor(ContextCompat.getColor(context, R.color.caption_text));
                    htmlText.setPadding(0, 0, 0, 10);
                    htmlText.setClickable(true);
                    htmlText.setGravity(1);
                    htmlText.setOnClickListener(new ShareClickListener(this, str5, 0));
                    i3 += 2;
                    linearLayout.addView(htmlText, i4);
                }
            }
            View itemView5 = new Button(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            buttonParams.addRule(5);
            buttonParams.addRule(12);
            // i3 now points just past the last pair, so this button closes the list.
            linearLayout.addView(itemView5, i3, layoutParams);
            dialogBuilder.setTitle("हमारे अन्य एप");
            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(linearLayout);
            dialogBuilder.setView(scrollView);
            // The positive button only dismisses; the neutral one goes to a listener built with
            // this activity and mode 2.
            dialogBuilder.setPositiveButton("Exit", new DismissClickListener(0));
            dialogBuilder.setNeutralButton("Rate us", new ExitDialogListener(this, 2));
            dialogBuilder.create().show();
        }
        return false;
    }

    /**
     * Recursively adds every file under directory to scannedFiles, descending into each
     * subdirectory it lists.
     */
    public final void scanDirectory(File directory) {
        String state = Environment.getExternalStorageState();
        // Stops before any file access unless external storage is mounted.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            Log.e("TAG", "Storage not accessible: " + state);
            return;
        }
        if (!directory.exists()) {
            Log.e("TAG", "Directory does not exist: " + directory.getAbsolutePath());
            return;
        }
        if (!directory.canRead()) {
            Log.e("TAG", "Cannot read directory (permission denied)");
            return;
        }
        // Entries the filter rejects are neither added nor descended into.
        File[] files = directory.listFiles(new AcceptAllFileFilter());
        // A null listing means the directory could not be read; from SDK 30 the media index is
        // asked for the same folder instead.
        if (files == null) {
            Log.e("TAG", "listFiles returned null (critical permission issue)");
            if (Build.VERSION.SDK_INT >= 30) {
                queryMediaStore(directory);
                return;
            }
            return;
        }
        // An empty listing also falls back to the media index from SDK 30, as files may exist yet
        // be hidden from direct listing.
        if (files.length == 0) {
            Log.w("TAG", "Directory is empty (or files are hidden from app)");
            if (Build.VERSION.SDK_INT >= 30) {
                queryMediaStore(directory);
                return;
            }
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDirectory(file);
            } else {
                // Only plain files are kept; directories are walked, not stored.
                this.scannedFiles.add(file);
            }
        }
    }

    /**
     * Scans, filters, renames and shows files for type, replacing whatever the media area showed
     * before; it renames files on disk each time it runs.
     */
    public final void showMediaList(String type) {
        // A new set per call, so files from an earlier scan or another type do not carry over.
        this.scannedFiles = new HashSet<>();
        ArrayList<File> arrayList = new ArrayList<>();
        // mediaPaths is a comma-separated list of paths relative to the external storage root.
        // Before the config has arrived it is null and nothing is scanned.
        for (String path : this.mediaPaths == null ? new String[0] : this.mediaPaths.split(",")) {
            scanDirectory(new File(Environment.getExternalStorageDirectory(), path));
        }
        // The lowercased name is used only to decide membership; files with an unknown header, a
        // path containing ".thumb" in any case, or a name yielding "nomedia" are left out.
        for (File file : this.scannedFiles) {
            String fileName = file.getName().toLowerCase();
            String newName = getRenamedFileName(file.getAbsolutePath(), fileName, type);
            if (newName != null && !newName.contains(".thumb") && !file.getAbsolutePath().toLowerCase().contains(".thumb")
                    && !newName.contains("nomedia")) {
                arrayList.add(file);
            }
        }
        // Files keep the order of the filtered list, which follows the set's iteration order.
        ArrayList<File> renamedFiles = new ArrayList<>();
        int index = 0;
        for (File file : arrayList) {
            // The renamed target is computed again from the original name, keeping its case; when
            // the rename fails and the file is still there, it is listed under its own name.
            File target = new File(file.getParent(), getRenamedFileName(file.getAbsolutePath(), file.getName(), type));
            if (!file.renameTo(target)) {
                File parentFile = file.getParentFile();
                Objects.requireNonNull(parentFile);
                if (parentFile.exists() && file.exists()) {
                    target = file;
                }
            }
            // Inserting at index, which equals the list size, appends.
            renamedFiles.add(index, target);
            index++;
        }
        // Old rows are cleared first, so each call shows only this scan's results.
        this.mediaLayout.removeAllViews();
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(0);
        // With no files, the status text reports none and a single launcher image fills the media
        // area.
        if (renamedFiles.isEmpty()) {
            this.statusText.setText("Media Files : " + ("No " + type.toLowerCase() + " found! "));
            ImageView emptyView = this.viewFactory.createImageView(getResources().getDrawable(R.drawable.ic_launcher_foreground), null);
            this.mediaLayout.addView(emptyView, 0);
            return;
        }
        // The count is of renamed files, so it matches the number of tiles below.
        this.statusText.setText("Media Files : " + (renamedFiles.size() + " records found! "));
        int i2 = 0;
        int i3 = 0;
        // Tiles are laid out three per row: the third tile of a row moves the collected tiles into
        // a new row added to the media area.
        for (File file2 : renamedFiles) {
            ImageView view = this.viewFactory.createImageView(null, null);
            view.setMinimumWidth(200);
            view.setMinimumHeight(200);
            view.setOnClickListener(new ViewClickListener(this, 0));
            view.setPadding(5, 5, 5, 5);
            // runOnUiThread runs the loader at once when already on the UI thread, otherwise posts
            // it, so images may fill in after the grid is built.
            runOnUiThread(new ImageLoadTask(this, type, view, file2));
            linearLayout2.addView(view, i2);
            // Index 2 is the third tile; after moving the row, i2 is reset to 0 and not
            // incremented, so the next tile starts a row.
            if (i2 == 2) {
                this.rowFilled = true;
                LinearLayout linearLayout3 = new LinearLayout(this);
                linearLayout3.setOrientation(0);
                int i4 = 0;
                // Each child is detached from its current parent before being added to the new
                // row, since a view can have only one parent.
                while (linearLayout2.getChildCount() != 0) {
                    View childAt = (ImageView) linearLayout2.getChildAt(0);
                    if (childAt.getParent() != null) {
                        ((LinearLayout) childAt.getParent()).removeView(childAt);
                    }
                    linearLayout3.addView(childAt, i4);
                    i4++;
                }
                // i3 counts rows already placed, so rows keep their order in the media area.
                this.mediaLayout.addView(linearLayout3, i3);
                linearLayout2.removeAllViews();
                i3++;
                i2 = 0;
            } else {
                this.rowFilled = false;
            }
            // Seven files give rows after the third and sixth tiles, with i2 back to 1 after the
            // seventh.
            if (!this.rowFilled) {
                i2++;
            }
        }
        // When the last tile closed a row nothing is left over; six files give exactly two rows.
        if (this.rowFilled) {
            return;
        }
        // Put the remaining images of an incomplete row into their own row
        LinearLayout linearLayout4 = new LinearLayout(this.viewFactory.context);
        // Here the remaining one or two tiles, such as the seventh of seven, are moved into a
        // final row in the same way.
        linearLayout4.setOrientation(0);
        int i5 = 0;
        while (linearLayout2.getChildCount() != 0) {
            View childAt2 = (ImageView) linearLayout2.getChildAt(0);
            if (childAt2.getParent() != null) {
                ((LinearLayout) childAt2.getParent()).removeView(childAt2);
            }
            linearLayout4.addView(childAt2, i5);
            i5++;
        }
        // The leftover row goes after all full rows.
        this.mediaLayout.addView(linearLayout4, i3);
    }

    /**
     * Adds files the media index lists under rootDir to scannedFiles; scanDirectory uses it when a
     * folder cannot be listed directly.
     */
    public final void queryMediaStore(File rootDir) {
        Uri collection = MediaStore.Files
                .getContentUri("external");
        // A null projection returns every column, which includes the data path read below.
        String[] projection = null;
        String selection = MediaStore.Files
                .FileColumns.DATA + " LIKE ?";
        // The pattern "<root>/%" matches every indexed entry below rootDir at any depth, not just
        // its direct children.
        String[] selectionArgs = new String[]{
                rootDir.getAbsolutePath() + "/%"};

        // try-with-resources closes the cursor even when reading a row fails.
        try (Cursor cursor = getContentResolver().query(
                collection,
                projection,
                selection,
                selectionArgs,
                null)) {

            // The query can return null, in which case nothing is added.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path =
                            cursor.getString(cursor.getColumnIndex(
                                    MediaStore.Files
                                            .FileColumns.DATA));

                    File file = new File(path);
                    // Index rows whose file no longer exists on disk are skipped.
                    if (file.exists()) {
                        scannedFiles.add(file);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure of the query or of reading rows is logged and ends the lookup, keeping
            // files already added.
            Log.e("TAG", "MediaStore query failed", e);
        }
    }
}
