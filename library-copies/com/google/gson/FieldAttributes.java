/*
 * One class takes several roles, chosen by $r8$classId, and holds one untyped field whose type
 * depends on the constructor: a reflection Field, a signal generator, telemetry data, an app-set
 * client, a Context, a view overlay, or a new deque or list. zza() treats field as a Context and
 * loads flag overrides from a text file, but only on eng or userdebug builds with dev or test
 * keys; on other builds it returns zzib.zza without touching disk. The zzb(Object) and
 * zza(Throwable) callbacks handle a webview initialization outcome: success logs a line, and
 * failure reports the throwable and passes its message to zzv.zzy, using field as the zzv. None of
 * the shown methods read $r8$classId.
 */
package com.google.gson;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzah;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzcik;
import com.google.android.gms.internal.ads.zzfwm;
import com.google.android.gms.internal.appset.zzp;
import com.google.android.gms.internal.measurement.zzha;
import com.google.android.gms.internal.measurement.zzhg;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzid;
import com.google.android.gms.internal.measurement.zzie;
import com.google.android.gms.internal.measurement.zzif;
import com.google.android.material.internal.ViewOverlayImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FieldAttributes implements zzfwm, RemoteCall, zzif, ViewOverlayImpl {
    /**
     * Values 0 to 6 come from the typed constructors, and the int constructor stores whatever
     * value it is given.
     */
    public final int $r8$classId;
    /**
     * The field is not final, and zza() and zza(Throwable) cast it to Context and zzv without
     * checking the tag.
     */
    public Object field;

    public FieldAttributes(Context context) {
        this.$r8$classId = 5;
        this.field = context;
    }

    /* Reads the hermetic flag overrides file on debug builds signed with test keys. */
    @Override
    public Object zza() {
        Context context = (Context) this.field;
        // Reading zzhy.zzd makes sure class zzhy is initialized; the value itself is discarded.
        Object unused = zzhy.zzd;
        String buildType = Build.TYPE;
        String buildTags = Build.TAGS;
        zzid overrides;
        // Both tests must pass. Example: type userdebug with tags release-keys fails the key test,
        // so zzib.zza is returned and no file is read.
        if ((!buildType.equals("eng") && !buildType.equals("userdebug")) || (!buildTags.contains("dev-keys") && !buildTags.contains("test-keys"))) {
            overrides = zzib.zza;
        } else {
            // When zzha.zza() is true and the context is not already device-protected, the
            // directory is resolved through a device-protected storage context.
            if (zzha.zza() && !context.isDeviceProtectedStorage()) {
                context = context.createDeviceProtectedStorageContext();
            }
            // Disk reads and writes are allowed for this thread during the lookup. The finally
            // block restores the policy saved here, which undoes both permissions.
            StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
            try {
                StrictMode.allowThreadDiskWrites();
                File candidate;
                try {
                    // getDir creates the phenotype_hermetic directory if it is missing. A
                    // RuntimeException here is logged as no data dir and treated as no file.
                    candidate = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                } catch (RuntimeException e) {
                    Log.e("HermeticFileOverrides", "no data dir", e);
                    candidate = null;
                }
                zzid fileResult;
                if (candidate != null && candidate.exists()) {
                    fileResult = new zzie(candidate);
                } else {
                    fileResult = zzib.zza;
                }
                if (!fileResult.zzb()) {
                    overrides = zzib.zza;
                } else {
                    File overridesFile = (File) fileResult.zza();
                    try {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(overridesFile)));
                        zzhg parsed;
                        try {
                            HashMap sections = new HashMap();
                            HashMap decodedValues = new HashMap();
                            // Each line holds three space-separated parts: section, encoded key and encoded value
                            while (true) {
                                String line = bufferedReader.readLine();
                                if (line == null) {
                                    break;
                                }
                                // The limit of 3 keeps any further spaces inside the value.
                                // Example: "sec a%20b x y" gives section sec, key "a b" and raw
                                // value "x y"; a line with fewer parts is logged as Invalid and
                                // skipped.
                                String[] parts = line.split(" ", 3);
                                if (parts.length == 3) {
                                    String section = new String(parts[0]);
                                    String key = Uri.decode(new String(parts[1]));
                                    // Decoded values are cached by raw text, so repeated values
                                    // share one String. A value is cached only if it is shorter
                                    // than 1024 chars or Uri.decode returned the same instance.
                                    String value = (String) decodedValues.get(parts[2]);
                                    if (value == null) {
                                        String rawValue = new String(parts[2]);
                                        value = Uri.decode(rawValue);
                                        if (value.length() < 1024 || value == rawValue) {
                                            decodedValues.put(rawValue, value);
                                        }
                                    }
                                    // A later line with the same section and key overwrites the
                                    // earlier value, because put replaces it.
                                    if (!sections.containsKey(section)) {
                                        sections.put(section, new HashMap());
                                    }
                                    ((Map) sections.get(section)).put(key, value);
                                } else {
                                    StringBuilder sb = new StringBuilder(42);
                                    sb.append("Invalid: ");
                                    sb.append(line);
                                    Log.e("HermeticFileOverrides", sb.toString());
                                }
                            }
                            String valueOf = String.valueOf(overridesFile.toString());
                            Log.i("HermeticFileOverrides", valueOf.length() != 0 ? "Parsed ".concat(valueOf) : new String("Parsed "));
                            parsed = new zzhg(sections);
                        } catch (Throwable th) {
                            // On a failure while reading, the reader is closed, and a close
                            // failure is attached through reflective addSuppressed, with
                            // reflection errors ignored. The original throwable is then rethrown.
                            try {
                                bufferedReader.close();
                            } catch (Throwable th2) {
                                try {
                                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                                } catch (Exception ignored) {
                                }
                            }
                            throw th;
                        }
                        bufferedReader.close();
                        // The parsed map becomes the result only after a clean read and close. An
                        // IOException from opening, reading or closing is turned into an unchecked
                        // RuntimeException.
                        overrides = new zzie(parsed);
                    } catch (IOException e2) {
                        throw new RuntimeException(e2);
                    }
                }
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskReads);
            }
        }
        return overrides;
    }

    @Override
    public void zzb(Object obj) {
        // The result is cast but not otherwise used; success only writes a log line.
        zzah initResult = (zzah) obj;
        zze.zze("Initialized webview successfully for SDKCore.");
    }

    public FieldAttributes(zzv signalGenerator) {
        this.$r8$classId = 2;
        this.field = signalGenerator;
    }

    public FieldAttributes(TelemetryData telemetryData) {
        this.$r8$classId = 3;
        this.field = telemetryData;
    }

    public FieldAttributes(zzp appSetClient) {
        this.$r8$classId = 4;
        this.field = appSetClient;
    }

    /**
     * The view's overlay is stored, not the view, and a null view throws NullPointerException
     * here.
     */
    public FieldAttributes(View view) {
        this.$r8$classId = 6;
        this.field = view.getOverlay();
    }

    /**
     * Tag 7 gets an empty ArrayList and every other value an empty ArrayDeque. Because the tag is
     * stored as passed, this constructor can also set values used by the typed constructors.
     */
    public FieldAttributes(int i) {
        this.$r8$classId = i;
        if (i != 7) {
            this.field = new ArrayDeque();
        } else {
            this.field = new ArrayList();
        }
    }

    public FieldAttributes(Field field) {
        this.$r8$classId = 0;
        this.field = field;
    }

    @Override
    public void zza(Throwable th) {
        // The throwable is reported under the initializeWebViewForSignalCollection label. Its
        // message, which getMessage may return as null, goes to zzv.zzy with the sgf and
        // sgf_reason strings, and the failure is logged last.
        zzcik reporterSource = zzt.zza.zzh;
        zzcct.zzb(reporterSource.zze_2, reporterSource.zzf).zzd(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        zzv.zzy((zzv) this.field, "sgf", "sgf_reason", th.getMessage());
        zze.zzh("Failed to initialize webview for loading SDKCore. ", th);
    }
}
