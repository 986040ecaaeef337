/*
 * Reports to analytics which local apps can handle a payment channel's intent URI, and whether
 * configured apps and their components are installed and enabled. getSupportedPackages resolves
 * the channel's URI against installed activities, sends one event with every resolved package and
 * one with the filtered list, and returns that filtered list. reportInstalledPackages walks the
 * app list held in the session's main info, probes each configured package and component through
 * the package manager, and sends one component-state event per outcome. reportUninstalledPackage
 * is the shared event for a package the package manager cannot find. All methods are static and
 * keep no state of their own.
 */
package app.intent;

import params.EventParams;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.SessionManager;

import reactive.ApiCall;
import functions.ResultConsumer;
import schedulers.SchedulerHolder;
import app.analytics3.EventTracker;


public final class InstalledAppReporter {
    /**
     * Sends an app-component event with isInstalled set to "false"; it is sent when a package
     * lookup fails with NameNotFoundException or yields no package info.
     */
    public static void reportUninstalledPackage(String packageName, String source) {
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("source", source);
        eventParams.put("packageName", packageName);
        eventParams.put("isInstalled", "false");
        EventTracker.reportAppComponentState(eventParams);
    }

    /**
     * Returns null when the channel is null, it has no intent config, its URI fails to parse, or
     * no activity resolves. Otherwise it returns the resolved packages minus the block list,
     * without duplicates, in resolution order; that list is empty when every match is blocked.
     */
    public static List<String> getSupportedPackages(Context context, VCProto.PaymentChannel paymentChannel, String source) {
        ArrayList<String> supportedPackages = null;
        if (paymentChannel == null) {
            return null;
        }
        VCProto.IntentConfig intentConfig = paymentChannel.intentConfig;
        if (intentConfig != null) {
            // Block-list checks are exact string matches against the config's package names.
            List<String> blockList = Arrays.asList(intentConfig.appBlockList);
            Intent resolveIntent;
            try {
                // URI_INTENT_SCHEME parses "intent:" URIs; from API 22 URI_ANDROID_APP_SCHEME also
                // accepts "android-app:" URIs.
                resolveIntent = Intent.parseUri(intentConfig.uRI, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME : Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                // A malformed URI leaves the intent null, so no events are sent and null is
                // returned.
                e.printStackTrace();
                resolveIntent = null;
            }
            if (resolveIntent != null) {
                // Flag 0 asks for every activity matching the intent, not only those in the
                // default category.
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
                String url = intentConfig.uRI;
                Map<String, String> newEventParams = EventTracker.newEventParams();
                if (list != null) {
                    try {
                        // Each package name is added in its own try, so one bad entry drops only
                        // itself. This first event lists every match, duplicates and blocked
                        // packages included.
                        JsonArray jsonArray = new JsonArray();
                        for (ResolveInfo resolveInfo : list) {
                            try {
                                jsonArray.add(resolveInfo.activityInfo.packageName);
                            } catch (Exception ignored) {
                            }
                        }
                        ((EventParams) newEventParams).put("resolve_packages", jsonArray.toString());
                    } catch (Throwable ignored) {
                    }
                }
                ((EventParams) newEventParams).put("url", url);
                ((EventParams) newEventParams).put("channel_name", paymentChannel.channelName);
                ((EventParams) newEventParams).put("channel_type", paymentChannel.channelType);
                // The source key is left out when the caller passes null or an empty string.
                if (!TextUtils.isEmpty(source)) {
                    ((EventParams) newEventParams).put("source", source);
                }
                EventTracker.sendEvent("event_intent_resolved_packages", newEventParams);
                // An empty match list skips the second event and leaves the result null.
                if (!list.isEmpty()) {
                    supportedPackages = new ArrayList<>();
                    for (ResolveInfo resolveInfo : list) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        // Example: resolved packages [A, B, A, C] with block list [B] yield [A,
                        // C]; the second A is dropped because contains is checked before adding.
                        if (!blockList.contains(packageName) && !supportedPackages.contains(packageName)) {
                            supportedPackages.add(packageName);
                        }
                    }
                    // The second event mirrors the first field by field, but its resolve_packages
                    // holds only the filtered list.
                    String supportUrl = intentConfig.uRI;
                    Map<String, String> supportEventParams = EventTracker.newEventParams();
                    try {
                        JsonArray supportedJson = new JsonArray();
                        for (String packageName : supportedPackages) {
                            try {
                                supportedJson.add(packageName);
                            } catch (Exception ignored) {
                            }
                        }
                        ((EventParams) supportEventParams).put("resolve_packages", supportedJson.toString());
                    } catch (Throwable ignored) {
                    }
                    ((EventParams) supportEventParams).put("url", supportUrl);
                    ((EventParams) supportEventParams).put("channel_name", paymentChannel.channelName);
                    ((EventParams) supportEventParams).put("channel_type", paymentChannel.channelType);
                    if (!TextUtils.isEmpty(source)) {
                        ((EventParams) supportEventParams).put("source", source);
                    }
                    EventTracker.sendEvent("event_intent_support_packages", supportEventParams);
                }
            }
        }
        return supportedPackages;
    }

    public static void reportInstalledPackages(Context context, String source) {
        // The checks run in the consumer subscribed to this ApiCall chain, scheduled on
        // SchedulerHolder.IO_SCHEDULER, so their thread depends on that scheduler; the emitted
        // value itself is ignored and the context is held by the consumer.
        ApiCall.create(1).schedule(SchedulerHolder.IO_SCHEDULER).schedule(SchedulerHolder.IO_SCHEDULER).subscribe(new ResultConsumer() {
            @Override
            public final void accept(Object value) throws Exception {
                // The session's main info is read when the consumer runs; if it is not loaded by
                // then, nothing is reported.
                VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().mainInfo;
                if (mainInfoResponse != null) {
                    VCProto.AppInfo[] appInfos = mainInfoResponse.appInfo;
                    if (appInfos != null && appInfos.length != 0) {
                        for (VCProto.AppInfo appInfo : appInfos) {
                            // Entries with an empty package name or no component names are skipped
                            // without any event.
                            if (!TextUtils.isEmpty(appInfo.packageName)) {
                                if (appInfo.componentName != null && appInfo.componentName.length != 0) {
                                    PackageInfo packageInfo;
                                    try {
                                        // Disabled components are included so that
                                        // packageInfo.activities also lists disabled activities
                                        // and their enabled flag can be reported; before N the
                                        // older flag name serves the same purpose.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            packageInfo = context.getPackageManager().getPackageInfo(appInfo.packageName, PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS);
                                        } else {
                                            packageInfo = context.getPackageManager().getPackageInfo(appInfo.packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_DISABLED_COMPONENTS);
                                        }
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                        // A missing package yields one uninstalled event for the
                                        // package, not one per component.
                                        InstalledAppReporter.reportUninstalledPackage(appInfo.packageName, source);
                                        continue;
                                    } catch (Exception e) {
                                        // Any other failure sends an event carrying the exception
                                        // message, or "not_found" when the message is empty, with
                                        // no isInstalled key, and moves on to the next app.
                                        e.printStackTrace();
                                        String packageName = appInfo.packageName;
                                        String message = e.getMessage();
                                        if (TextUtils.isEmpty(message)) {
                                            message = "not_found";
                                        }
                                        HashMap<String, String> errorParams = new HashMap<>();
                                        errorParams.put("source", source);
                                        errorParams.put("packageName", packageName);
                                        errorParams.put("message", message);
                                        EventTracker.reportAppComponentState(errorParams);
                                        continue;
                                    }
                                    if (packageInfo == null) {
                                        InstalledAppReporter.reportUninstalledPackage(appInfo.packageName, source);
                                    } else {
                                        // One event is sent per non-empty component name, each
                                        // built from the same package fields.
                                        for (String componentClassName : appInfo.componentName) {
                                            if (!TextUtils.isEmpty(componentClassName)) {
                                                HashMap<String, String> eventParams = new HashMap<>();
                                                eventParams.put("isInstalled", "true");
                                                eventParams.put("packageName", appInfo.packageName);
                                                eventParams.put("componentName", componentClassName);
                                                eventParams.put("version_code", String.valueOf(packageInfo.versionCode));
                                                eventParams.put("version_name", packageInfo.versionName);
                                                eventParams.put("source", source);
                                                // activityEnable comes from the manifest activity
                                                // whose class name matches exactly; the first match
                                                // wins, and "not_found" fills in when none matches
                                                // or the activity list is null.
                                                if (packageInfo.activities != null) {
                                                    for (ActivityInfo activity : packageInfo.activities) {
                                                        if (activity.name.equals(componentClassName)) {
                                                            eventParams.put("activityEnable", String.valueOf(activity.enabled));
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (!eventParams.containsKey("activityEnable")) {
                                                    eventParams.put("activityEnable", "not_found");
                                                }
                                                // Both lookups share one try, so if getActivityInfo
                                                // throws after getComponentEnabledSetting succeeded,
                                                // the setting is kept and only activityInfoEnabled
                                                // falls back to "not_found" below.
                                                try {
                                                    ComponentName componentName = new ComponentName(appInfo.packageName, componentClassName);
                                                    eventParams.put("componentEnabledSetting", String.valueOf(context.getPackageManager().getComponentEnabledSetting(componentName)));
                                                    // The flag value differs on N and later from earlier
                                                    // versions, following the same split as the
                                                    // getPackageInfo call above.
                                                    ActivityInfo activityInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getPackageManager().getActivityInfo(componentName, 131584) : context.getPackageManager().getActivityInfo(componentName, 66048);
                                                    if (activityInfo != null) {
                                                        eventParams.put("activityInfoEnabled", String.valueOf(activityInfo.enabled));
                                                    } else {
                                                        eventParams.put("activityInfoEnabled", "not_found");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // These fallbacks make sure both keys exist before
                                                // isEnabled is derived from them.
                                                if (!eventParams.containsKey("componentEnabledSetting")) {
                                                    eventParams.put("componentEnabledSetting", "not_found");
                                                }
                                                if (!eventParams.containsKey("activityInfoEnabled")) {
                                                    eventParams.put("activityInfoEnabled", "not_found");
                                                }
                                                // applicationEnable reports the whole application's
                                                // enabled flag, separate from the component's own
                                                // state.
                                                try {
                                                    if (packageInfo.applicationInfo != null) {
                                                        eventParams.put("applicationEnable", String.valueOf(packageInfo.applicationInfo.enabled));
                                                    } else {
                                                        eventParams.put("applicationEnable", "not_found");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    eventParams.put("applicationEnable", "not_found");
                                                }
                                                String activityInfoEnabled = String.valueOf(eventParams.get("activityInfoEnabled"));
                                                String enabledSetting = String.valueOf(eventParams.get("componentEnabledSetting"));
                                                // "0" is the default state, so the manifest's enabled flag decides
                                                if (!enabledSetting.equals("0")) {
                                                    // Only setting 1 (explicitly enabled) gives true
                                                    // here; 2 and above are disabled states, and
                                                    // "not_found" also gives false. Example: setting "0"
                                                    // with activityInfoEnabled "true" gives true, while
                                                    // setting "3" gives false whatever the manifest
                                                    // says.
                                                    if (!enabledSetting.equals("1")) {
                                                        eventParams.put("isEnabled", "false");
                                                    } else {
                                                        eventParams.put("isEnabled", "true");
                                                    }
                                                } else if ("true".equals(activityInfoEnabled)) {
                                                    eventParams.put("isEnabled", "true");
                                                } else {
                                                    eventParams.put("isEnabled", "false");
                                                }
                                                // Each component event carries isInstalled, package,
                                                // component, version, source, the four enabled
                                                // probes and the derived isEnabled.
                                                EventTracker.reportAppComponentState(eventParams);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, new ResultConsumer() {
            // Errors from the chain are only printed; the completion action does nothing.
            @Override
            public final void accept(Object error) throws Exception {
                ((Throwable) error).printStackTrace();
            }
        }, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }
}
