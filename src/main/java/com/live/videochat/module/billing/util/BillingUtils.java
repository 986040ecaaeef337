package com.live.videochat.module.billing.util;

import builder.MessageBuilder;


import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.PaymentInfo;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;


import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import refill.RefillHost;

import com.google.zxing.qrcode.encoder.ByteMatrix;

import app.chat.model.ChatMessage;
import app.chat.model.MessageType;

import chat.message.PayInfoMessage;
import chat.message.KeyValueMessage;

import app.chat.action2.DeleteMessageAction;

import com.live.videochat.utility.DimenUtils;

import itemtype.ItemClassLinker;

import app.analytics3.EventTracker;

import params.EventParams;

import app.message.MathUtils;

import app.chat.sticker.ReceiverStickerDelegate;
import app.chat.sticker.SenderStickerDelegate;

import app.account.SessionManager;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.reedsolomon.GenericGF;


import com.facebook.appevents.aam.MetadataIndexer;

import com.facebook.internal.FeatureManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import callback.ItemCallback;

/**
 * Groups static helpers with a singleton that posts payment results and maps chat items to sticker
 * delegates. The start, stop, item and refill callbacks do nothing.
 */
public class BillingUtils implements FeatureManager.Callback, ItemClassLinker, RefillHost.Listener, ItemCallback {
    public static volatile BillingUtils instance;

    public static final BillingUtils defaultInstance = new BillingUtils();
    public static final int[] blockCounts = new int[]{4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};

    /**
     * True when no cell equal to 1 lies in column i from row i2 (inclusive) to i3 (exclusive).
     * Bounds are clamped to the array, so an empty or out-of-range span gives true.
     */
    public static boolean isColumnClear(byte[][] bArr, int i, int i2, int i3) {
        for (int i5 = Math.max(i2, 0); i5 < Math.min(i3, bArr.length); i5++) {
            if (bArr[i5][i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check over one row, from i (inclusive) to i2 (exclusive), clamped to the array.
     */
    public static boolean isRangeClear(byte[] bArr, int i, int i2) {
        for (int i4 = Math.max(i, 0); i4 < Math.min(i2, bArr.length); i4++) {
            if (bArr[i4] == 1) {
                return false;
            }
        }
        return true;
    }

    // Words of all ones or all zeros (ignoring the lowest bit) are broken up so that the
    // decoder never sees them; such words consume one input bit less.
    public static BitArray insertStuffBits(BitArray bits, int i) {
        BitArray out = new BitArray();
        int i2 = bits.getSize();
        // With i = 6 the mask is 0b111110. Input 111111 emits 111110, and 000000 emits 000001.
        // Each of these consumes only 5 bits.
        int mask = (1 << i) - 2;
        for (int i4 = 0; i4 < i2; i4 += i) {
            int word = 0;
            for (int i5 = 0; i5 < i; i5++) {
                int index = i4 + i5;
                // Bits past the end of the input read as 1, so the last word is padded with ones.
                if (index >= i2 || bits.get(index)) {
                    word |= 1 << i - 1 - i5;
                }
            }
            int masked = word & mask;
            if (masked == mask) {
                out.appendBits(masked, i);
            } else {
                if (masked != 0) {
                    out.appendBits(word, i);
                    continue;
                }
                out.appendBits(word | 1, i);
            }
            // Reached only for stuffed words. The next word starts one bit earlier, so the bit
            // pushed out by the stuff bit is not lost.
            i4--;
        }
        return out;
    }

    /**
     * Returns the part of str before str2. str comes back unchanged when either string is empty or
     * str2 does not occur. split drops trailing empty parts, so when str equals str2 no parts
     * remain and the result is null.
     */
    public static String substringBefore(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (TextUtils.isEmpty(str2)) {
            return str;
        }
        if (!str.contains(str2)) {
            return str;
        }
        String[] split = str.split(java.util.regex.Pattern.quote(str2));
        return split.length > 0 ? split[0] : null;
    }

    /**
     * Scores every run of five or more equal cells along rows (z true) or columns (z false). The
     * amount added per run comes from MessageBuilder.sum with the run length.
     */
    public static int calculateRunPenalty(ByteMatrix matrix, boolean z) {
        int i = z ? matrix.getHeight() : matrix.getWidth();
        int i2 = z ? matrix.getWidth() : matrix.getHeight();
        byte[][] cells = matrix.getArray();
        int i5 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            // Starting at -1 makes the first 0 or 1 cell of each line open a new run.
            byte b = -1;
            int i6 = 0;
            for (int i7 = 0; i7 < i2; i7++) {
                byte cell;
                if (z) {
                    cell = cells[i3][i7];
                } else {
                    cell = cells[i7][i3];
                }
                if (cell == b) {
                    i6++;
                } else {
                    if (i6 >= 5) {
                        i5 = MessageBuilder.sum(i6, -5, 3, i5);
                    }
                    b = cell;
                    i6 = 1;
                }
            }
            // A run that reaches the end of the line is scored here, because the inner loop scores
            // a run only when a different cell follows it.
            if (i6 >= 5) {
                i5 = MessageBuilder.sum(i6, -5, 3, i5);
            }
        }
        return i5;
    }

    /**
     * Returns null instead of throwing when reading the property is denied.
     */
    public static final String getSystemProperty(String str) {
        try {
            return System.getProperty(str);
        } catch (SecurityException unused) {
            return null;
        }
    }

    /**
     * Returns j when the property is unset. Otherwise the value must be a decimal long within
     * j2..j3 inclusive. Empty text, a lone sign, a non-digit or an out-of-range value throws
     * IllegalStateException.
     */
    public static final long getSystemPropertyLong(String str, long j, long j2, long j3) {
        String systemProperty = getSystemProperty(str);
        if (systemProperty != null) {
            // Parses the value as a decimal long; stays null when it is not one
            Long longOrNull = null;
            int length = systemProperty.length();
            if (length != 0) {
                char firstChar = systemProperty.charAt(0);
                boolean negative = false;
                boolean valid = true;
                // Digits accumulate as a negative number, so Long.MIN_VALUE, which has no positive
                // counterpart, can be parsed. "-12" builds -1, then -12, and returns -12. "12"
                // builds the same values and returns 12.
                long limit = -Long.MAX_VALUE;
                int index = 1;
                // A first char below '0' must be '+' or '-' followed by more text. Any other first
                // char is read as a digit.
                if (Integer.compare(firstChar, 48) < 0) {
                    if (length == 1) {
                        valid = false;
                    } else if (firstChar == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                    } else if (firstChar != '+') {
                        valid = false;
                    }
                } else {
                    index = 0;
                }
                if (valid) {
                    long result = 0L;
                    // Marker value until the real bound is computed on first need
                    long limitBeforeMul = -256204778801521550L;
                    while (true) {
                        if (index >= length) {
                            longOrNull = negative ? result : -result;
                            break;
                        }
                        int digit = Character.digit((int) systemProperty.charAt(index), 10);
                        if (digit < 0) {
                            break;
                        }
                        // Before multiplying by 10, result must not be below limit / 10, or the
                        // product would overflow.
                        if (result < limitBeforeMul) {
                            if (limitBeforeMul != -256204778801521550L) {
                                break;
                            }
                            limitBeforeMul = limit / 10;
                            if (result < limitBeforeMul) {
                                break;
                            }
                        }
                        long scaled = result * 10;
                        long digitValue = digit;
                        // Rejects a digit that would take result below limit, e.g.
                        // "9223372036854775808" without a minus sign.
                        if (scaled < limit + digitValue) {
                            break;
                        }
                        result = scaled - digitValue;
                        index++;
                    }
                }
            }
            if (longOrNull == null) {
                throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + systemProperty + '\'').toString());
            }
            j = longOrNull.longValue();
            Long valueOf = Long.valueOf(j);
            boolean z = false;
            if (valueOf.longValue() >= j2 && valueOf.longValue() <= j3) {
                z = true;
            }
            if (!z) {
                throw new IllegalStateException(("System property '" + str + "' should be in range " + j2 + ".." + j3 + ", but is '" + valueOf + '\'').toString());
            }
        }
        return j;
    }

    /**
     * VM errors, ThreadDeath and LinkageError propagate. Any other throwable returns normally for
     * the caller to handle.
     */
    public static void rethrowIfFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        } else if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        } else if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    /**
     * A null closeable is a no-op. With no primary failure, an exception from close propagates
     * unwrapped, including checked ones. Otherwise it is attached to th as suppressed, so the
     * original failure is kept.
     */
    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable == null) {
                return;
            }
            if (th == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onStartEvent() {
    }

    @Override
    public void onStopEvent() {
    }

    @Override
    public void onItemEvent(Object paramObject) {
    }

    @Override
    public void onRefill() {
    }

    /**
     * Only true starts the EventIndexer; false leaves it as it is. Skipped while CrashShield
     * reports the class as crashing, and failures go to CrashShield instead of the caller.
     */
    @Override
    public void onCompleted(boolean paramBoolean) {
        if (paramBoolean) {
            MetadataIndexer.enable();
        }
    }

    /**
     * item must be a KeyValueMessage. Only SentSticker maps to the sender delegate; every other
     * type maps to the receiver delegate.
     */
    @Override
    public Class getItemClass(Object item) {
        KeyValueMessage messageObj = (KeyValueMessage) item;
        if (messageObj.type == MessageType.SentSticker)
            return SenderStickerDelegate.class;
        return ReceiverStickerDelegate.class;
    }

    /**
     * A null context gives an empty animation. Four frames of 250 ms make a one-second loop.
     */
    public static AnimationDrawable createRecordAnimation(Context context) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        if (context != null) {
            animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.message_chat_anim_record_frame1), 250);
            animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.message_chat_anim_record_frame2), 250);
            animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.message_chat_anim_record_frame3), 250);
            animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.message_chat_anim_record_frame4), 250);
        }
        animationDrawable.setOneShot(false);
        return animationDrawable;
    }

    // Largest distance from the point to the corners of the (0,0)-(f3,f4) rectangle
    public static float maxCornerDistance(float f, float f2, float f3, float f4) {
        float dist = distance(f, f2, 0.0f, 0.0f);
        float dist2 = distance(f, f2, f3, 0.0f);
        float dist3 = distance(f, f2, f3, f4);
        float dist4 = distance(f, f2, 0.0f, f4);
        // Ties fall through to later candidates that hold the same distance, so the maximum is
        // still returned.
        return (!(dist > dist2) || !(dist > dist3) || !(dist > dist4)) ? ((dist2 > dist3 && dist2 > dist4) ? dist2 : (dist3 > dist4 ? dist3 : dist4)) : dist;
    }

    /**
     * Marks square rings centred at (i, i) at every even distance below i2, then six cells near
     * three corners of the ring at distance i2. For i = 5 and i2 = 5, rings sit at distances 0, 2
     * and 4. The extra cells are (0,0), (1,0), (0,1), (10,0), (10,1) and (10,9).
     */
    public static void drawCircle(BitMatrix grid, int i, int i2) {
        int i3;
        for (i3 = 0; i3 < i2; i3 += 2) {
            int i4 = i - i3;
            while (true) {
                if (i4 > i + i3) {
                    break;
                }
                grid.set(i4, i - i3);
                grid.set(i4, i + i3);
                grid.set(i - i3, i4);
                grid.set(i + i3, i4);
                i4++;
            }
        }
        grid.set(i - i2, i - i2);
        grid.set((i - i2) + 1, i - i2);
        grid.set(i - i2, (i - i2) + 1);
        grid.set(i + i2, i - i2);
        grid.set(i + i2, (i - i2) + 1);
        grid.set(i + i2, (i + i2) - 1);
    }

    public static float distance(float f, float f2, float f3, float f4) {
        float f5 = f3 - f;
        float f6 = f4 - f2;
        return (float) Math.hypot(f5, f6);
    }

    public static final boolean charsEqualIgnoreCase(char c, char c2, boolean z) {
        boolean z2 = true;
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        c = Character.toUpperCase(c);
        c2 = Character.toUpperCase(c2);
        // Some character pairs match only after upper-casing and then lower-casing, so both forms
        // are compared.
        if (c != c2 && Character.toLowerCase(c) != Character.toLowerCase(c2)) {
            z2 = false;
        }
        return z2;
    }

    // Blends two ARGB colors in linear light
    public static int interpolateColor(float f, int i, int i2) {
        if (i == i2) {
            return i;
        }
        // Alpha is blended directly; only red, green and blue go through the linear conversion.
        // Equal colors return early without rounding.
        float startA = ((i >> 24) & 255) / 255.0f;
        float startR = srgbToLinear(((i >> 16) & 255) / 255.0f);
        float startG = srgbToLinear(((i >> 8) & 255) / 255.0f);
        float startB = srgbToLinear((i & 255) / 255.0f);
        float endR = srgbToLinear(((i2 >> 16) & 255) / 255.0f);
        float endG = srgbToLinear(((i2 >> 8) & 255) / 255.0f);
        float endB = srgbToLinear((i2 & 255) / 255.0f);
        float a = MathUtils.interpolate(((i2 >> 24) & 255) / 255.0f, startA, f, startA);
        float r = MathUtils.interpolate(endR, startR, f, startR);
        float g = MathUtils.interpolate(endG, startG, f, startG);
        float b = MathUtils.interpolate(endB, startB, f, startB);
        float r2 = linearToSrgb(r) * 255.0f;
        float g2 = linearToSrgb(g) * 255.0f;
        float b2 = linearToSrgb(b) * 255.0f;
        int alphaBits = Math.round(a * 255.0f) << 24;
        int rgb = Math.round(r2) << 16 | alphaBits | Math.round(g2) << 8;
        return Math.round(b2) | rgb;
    }

    /**
     * sRGB decoding with a linear segment up to 0.04045, e.g. 0.5 gives about 0.214. linearToSrgb
     * is its inverse, using exponent 1/2.4.
     */
    public static float srgbToLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((double) ((0.055f + f) / 1.055f), 2.4000000953674316d);
    }

    public static float linearToSrgb(float f) {
        return f <= 0.0031308f ? 12.92f * f : (float) ((Math.pow((double) f, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Each byte becomes two upper-case hex digits plus a space, so {0x0A, (byte) 0xFF} gives "0A
     * FF " with a trailing space.
     */
    public static StringBuilder bytesToHex(byte[] bArr) {
        StringBuilder stringBuilder = new StringBuilder(bArr.length * 2);
        for (byte valueOf : bArr) {
            stringBuilder.append(String.format("%02X ", Byte.valueOf(valueOf)));
        }
        return stringBuilder;
    }

    // Appends Reed-Solomon check words to the message words, left-padded to the total bit count
    public static BitArray generateCheckWords(BitArray bits, int i, int i2) {
        int messageWords = bits.getSize() / i2;
        GenericGF field;
        if (i2 == 4) {
            field = GenericGF.AZTEC_PARAM;
        } else if (i2 == 6) {
            field = GenericGF.AZTEC_DATA_6;
        } else if (i2 == 8) {
            field = GenericGF.AZTEC_DATA_8;
        } else if (i2 == 10) {
            field = GenericGF.AZTEC_DATA_10;
        } else if (i2 == 12) {
            field = GenericGF.AZTEC_DATA_12;
        } else {
            throw new IllegalArgumentException("Unsupported word size ".concat(String.valueOf(i2)));
        }
        ReedSolomonEncoder reedSolomonEncoder = new ReedSolomonEncoder(field);
        int i3 = i / i2;
        int[] words = new int[i3];
        int i4 = bits.getSize() / i2;
        for (int i5 = 0; i5 < i4; i5++) {
            int i6 = 0;
            for (int i7 = 0; i7 < i2; i7++) {
                if (bits.get((i5 * i2) + i7)) {
                    i6 |= 1 << ((i2 - i7) - 1);
                }
            }
            words[i5] = i6;
        }
        reedSolomonEncoder.encode(words, i3 - messageWords);
        int startPad = i % i2;
        BitArray out = new BitArray();
        out.appendBits(0, startPad);
        for (int word : words) {
            out.appendBits(word, i2);
        }
        return out;
    }

    /**
     * Double-checked locking; volatile lets other threads see a fully built instance. The result
     * is a different object from defaultInstance.
     */
    public static BillingUtils getInstance() {
        if (instance == null) {
            synchronized (BillingUtils.class) {
                if (instance == null)
                    instance = new BillingUtils();
            }
        }
        return instance;
    }

    public static List buildDeleteOptions() {
        String deleteStr = App.instance.getString(R.string.delete);
        ArrayList actionList = new ArrayList();
        actionList.add(new DeleteMessageAction(deleteStr));
        return actionList;
    }

    /**
     * True only when the "extra_bundle" extra holds "extra_result" equal to "success". A missing
     * bundle gives false.
     */
    public boolean isGpayResultSuccess(Intent paramIntent) {
        Bundle bundle = paramIntent.getBundleExtra("extra_bundle");
        if (bundle != null && android.text.TextUtils.equals(bundle.getString("extra_result"), "success"))
            return true;
        return false;
    }

    /**
     * Listens on the same action that sendGpayResultBroadcast sends, so receivers registered here
     * get those results.
     */
    public void registerGpayReceiver(BroadcastReceiver paramBroadcastReceiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.live.videochat.india.action_gpay_recharge_result");
        LocalBroadcastManager.getInstance(App.instance).registerReceiver(paramBroadcastReceiver, intentFilter);
    }

    public void sendGpayResultBroadcast(Bundle paramBundle) {
        Intent intent = new Intent("com.live.videochat.india.action_gpay_recharge_result");
        intent.putExtra("extra_bundle", paramBundle);
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent);
    }

    /**
     * chatMessage must be a PayInfoMessage. An empty payType does nothing at all. Only Fortumo
     * posts a success result; the account refresh and the event happen for every non-empty pay
     * type.
     */
    public void onPaymentConfirmed(ChatMessage chatMessage) {
        PayInfoMessage payInfoMessage = (PayInfoMessage) chatMessage;
        if (TextUtils.isEmpty(payInfoMessage.payType)) {
            return;
        }
        if ("Fortumo".equalsIgnoreCase(payInfoMessage.payType)) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_result", "success");
            bundle.putString("extra_msg", "success");
            bundle.putString("root", "receive_pay_message");
            getInstance().sendGpayResultBroadcast(bundle);
        }
        SessionManager.getInstance().refreshAccountInfo(null);
        PaymentInfo info = new PaymentInfo(payInfoMessage.payInfoJson);
        String hoverMap = payInfoMessage.payType;
        String receiveMap = payInfoMessage.payInfoJson;
        Map<String, String> params = EventTracker.newEventParams();
        // The cast requires newEventParams to return an EventParams, or a ClassCastException is
        // thrown.
        EventParams eventParams = (EventParams) params;
        eventParams.put("pay_type", hoverMap);
        eventParams.put("pay_info", receiveMap);
        eventParams.put("fortumo_product_id", info.sku);
        eventParams.put("payment_code", info.payment_code);
        eventParams.put("service_id", info.service_id);
        eventParams.put("user_id", info.user_id);
        eventParams.put("billing_type", info.billing_type);
        eventParams.put("price", info.price);
        eventParams.put("coins", info.gems);
        eventParams.put("country", info.country);
        eventParams.put("operator", info.operator);
        eventParams.put("msg_id", info.message_id);
        EventTracker.sendEvent("event_report_receive_pay_confirm_message", params);
    }

    /**
     * A null receiver is ignored. Exceptions from unregistering are printed, not thrown.
     */
    public void unregisterGpayReceiver(BroadcastReceiver paramBroadcastReceiver) {
        if (paramBroadcastReceiver == null)
            return;
        try {
            LocalBroadcastManager.getInstance(App.instance).unregisterReceiver(paramBroadcastReceiver);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * t is not clamped: 0 gives the first value, 1 the second, and lerp(2, 6, 0.25) = 3.
     */
    public static float lerp(float paramFloat1, float paramFloat2, float paramFloat3) {
        float f = 1f - paramFloat3;
        return paramFloat1 * f + paramFloat2 * paramFloat3;
    }

    public static void setLifecycleOwnerTag(View paramView, LifecycleOwner paramLifecycleOwner) {
        paramView.setTag(R.id.view_tree_lifecycle_owner, paramLifecycleOwner);
    }

    public static void checkArgument(boolean state, Object errorMsg) {
        if (!state) {
            throw new IllegalArgumentException(String.valueOf(errorMsg));
        }
    }

    public static int checkNonNegative(int index) {
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        return index;
    }

    /**
     * The range starts at 1, so a zero or negative value throws.
     */
    public static long getPositiveSystemPropertyLong(String str, long j) {
        return getSystemPropertyLong(str, j, 1, Long.MAX_VALUE);
    }

    public static int checkNonNegativeWithMessage(int index, String errorMsg) {
        if (index < 0) {
            throw new IllegalArgumentException((errorMsg));
        }
        return index;
    }

    public static int getSystemPropertyInt(String str, int i, int i2, int i3, int i4) {
        // i4 is a flag mask: bit 4 replaces the minimum with 1 and bit 8 replaces the maximum with
        // Integer.MAX_VALUE. All bounds are ints, so the final cast cannot truncate.
        int i5 = (i4 & 4) != 0 ? 1 : i2;
        if ((i4 & 8) != 0) {
            i3 = Integer.MAX_VALUE;
        }
        return (int) getSystemPropertyLong(str, i, i5, i3);
    }

    /**
     * Returns obj so the check can be used inline. A null message reads "null".
     */
    public static Object requireNonNull(Object obj, Object obj2) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(obj2));
        }
        return obj;
    }

    public static void checkState(boolean state, String errorMsg) {
        if (!state) {
            throw new IllegalStateException(errorMsg);
        }
    }

    public static int[] getSendVoiceAnimFrames() {
        return new int[]{R.drawable.send_voice_anim_1, R.drawable.send_voice_anim_2, R.drawable.send_voice_anim_3};
    }

    public static int[] getReceiveVoiceAnimFrames() {
        return new int[]{R.drawable.receiver_voice_anim_1, R.drawable.receiver_voice_anim_2,
                R.drawable.receiver_voice_anim_3};
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
