/*
 * Runs the download work through a delegate that this service owns and forwards Android's bind,
 * start and destroy callbacks to. onCreate first publishes the service as the shared
 * AppContext.context, then copies the minimum progress step and time from DownloadProperties into
 * RetryingLoader, but only when running in the downloader process. Outside that process the thrown
 * IllegalAccessException is printed and both settings are skipped. createDelegate stores the
 * delegate in strongDelegate and exposes it through delegateRef, and onBind and onStartCommand
 * rebuild it if that reference is empty.
 */
package com.live.videochat.module.download.services;

import app.common.chat.util.AppContext;
import functions.ResultConsumer;
import eventparams.ParamMap;
import core.app.module.component.download.service.AlphaUpdateListener;
import core.app.module.component.download.util.DownloadProperties;
import app.material.download.util.RetryingLoader;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.lang.ref.WeakReference;

@SuppressLint("Registered")
public class FileDownloadService extends Service {
    /**
     * Adds nothing of its own, so it behaves exactly like the parent under a separate class name.
     */
    static public class SharedMainProcessService extends FileDownloadService {
    }

    /**
     * Weak view of the delegate, which is kept alive by strongDelegate; onBind and onStartCommand
     * recreate it when get() returns null.
     */
    public WeakReference<AlphaUpdateListener> delegateRef;

    /**
     * Holds the only strong reference shown here, so delegateRef stays filled for as long as this
     * service is alive; each createDelegate call replaces it.
     */
    private AlphaUpdateListener strongDelegate;

    @Override
    public IBinder onBind(Intent intent) {
        if (delegateRef.get() == null) createDelegate();
        return delegateRef.get().bind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the isDownloaderProcess checks, which read AppContext.context.
        AppContext.context = this;
        try {
            int minProgressStep = DownloadProperties.Holder.INSTANCE.minProgressStep;
            // Progress settings only take effect inside the downloader process.
            if (!RetryingLoader.isDownloaderProcess(AppContext.context)) {
                throw new IllegalAccessException("This value is used in the :filedownloader process, so set this value in your process is without effect. You can add 'process.non-separate=true' in 'filedownloader.properties' to share the main process to FileDownloadService. Or you can configure this value in 'filedownloader.properties' by 'download.min-progress-step'.");
            }
            RetryingLoader.minProgressStep = minProgressStep;

            long minProgressTime = DownloadProperties.Holder.INSTANCE.minProgressTime;
            if (!RetryingLoader.isDownloaderProcess(AppContext.context)) {
                throw new IllegalAccessException("This value is used in the :filedownloader process, so set this value in your process is without effect. You can add 'process.non-separate=true' in 'filedownloader.properties' to share the main process to FileDownloadService. Or you can configure this value in 'filedownloader.properties' by 'download.min-progress-time'.");
            }
            RetryingLoader.minProgressTime = minProgressTime;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Runs even when the settings were rejected, so a delegate exists before any bind or start
        // command arrives.
        createDelegate();
    }

    @Override
    public void onDestroy() {
        if (delegateRef.get() != null) delegateRef.get().onDestroy();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (delegateRef.get() == null) createDelegate();
        final AlphaUpdateListener delegate = delegateRef.get();
        if (delegate != null) delegate.handleStartCommand(intent, flags, startId);
        // START_STICKY asks Android to restart the service after it is killed, and a restart can
        // deliver a null intent to the delegate.
        return START_STICKY;
    }

    public final void createDelegate() {
        ParamMap paramMap = new ParamMap();
        // The delegate gets only a weak reference back to this service plus a new ParamMap, and
        // any previous delegate is dropped.
        strongDelegate = new ResultConsumer(new WeakReference<>(this), paramMap);
        delegateRef = new WeakReference<>(strongDelegate);
    }
}
