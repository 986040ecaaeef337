/*
 * Gathers static helpers used by chat billing and media code: bit stuffing and Reed-Solomon check
 * words over zxing bit arrays and Aztec Galois fields, a run-length penalty on a zxing ByteMatrix,
 * bounded parsing of JVM system properties, sRGB-aware color blending, geometry, drawable frame
 * lists and argument checks. getSystemPropertyInt and getPositiveSystemPropertyLong both reach
 * getSystemPropertyLong, which parses the text itself and then checks the range. The instance
 * methods carry recharge results over LocalBroadcastManager: sendGpayResultBroadcast wraps a
 * Bundle under one action, receivers added by registerGpayReceiver test it with
 * isGpayResultSuccess, and onPaymentConfirmed posts such a result for Fortumo payments.
 */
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

public class BillingUtils implements FeatureManager.Callback, ItemClassLinker, RefillHost.Listener, ItemCallback {
    /**
     * Set lazily by getInstance under the class lock; volatile so the unlocked read in getInstance
     * sees a fully built object.
     */
    public static volatile BillingUtils instance;

    /**
     * Built eagerly and never the object getInstance returns, so code using this field and code
     * using getInstance hold two different listeners.
     */
    public static final BillingUtils defaultInstance = new BillingUtils();
    /**
     * Thirty-three entries that rise from 4 to 12 and never fall; each one is a word size that
     * generateCheckWords can map to a Galois field.
     */
    public static final int[] blockCounts = new int[]{4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};

    /**
     * True when no cell equal to 1 lies in the given column from row fromRow (inclusive) to toRow
     * (exclusive). Bounds are clamped to the array, so an empty or out-of-range span gives true.
     */
    public static boolean isColumnClear(byte[][] cells, int column, int fromRow, int toRow) {
        // Only the rows are clamped, not column, so column must be a valid index in every scanned
        // row or ArrayIndexOutOfBoundsException escapes.
        for (int row = Math.max(fromRow, 0); row < Math.min(toRow, cells.length); row++) {
            if (cells[row][column] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check over one row, from index from (inclusive) to index to (exclusive), clamped to the
     * array.
     */
    public static boolean isRangeClear(byte[] cells, int from, int to) {
        for (int i = Math.max(from, 0); i < Math.min(to, cells.length); i++) {
            if (cells[i] == 1) {
                return false;
            }
        }
        return true;
    }

    // Words of all ones or all zeros (ignoring the lowest bit) are broken up so that the
    // decoder never sees them; such words consume one input bit less.
    public static BitArray insertStuffBits(BitArray bits, int wordSize) {
        BitArray out = new BitArray();
        int size = bits.getSize();
        // With wordSize = 6 the mask is 0b111110. Input 111111 emits 111110, and 000000 emits
        // 000001. Each of these consumes only 5 bits.
        int mask = (1 << wordSize) - 2;
        for (int start = 0; start < size; start += wordSize) {
            int word = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                int index = start + bit;
                // Positions past the end read as 1, so a short final word is padded with ones;
                // e.g. three leftover bits 010 with wordSize 6 become 010111.
                if (index >= size || bits.get(index)) {
                    word |= 1 << wordSize - 1 - bit;
                }
            }
            int masked = word & mask;
            // All upper bits are ones: the word goes out with a zero low bit, and the input bit
            // that would have filled that low position is read again as the first bit of the next
            // word.
            if (masked == mask) {
                out.appendBits(masked, wordSize);
            } else {
                // A mixed word passes through unchanged and consumes the full wordSize bits; the
                // continue skips the step back below.
                if (masked != 0) {
                    out.appendBits(word, wordSize);
                    continue;
                }
                out.appendBits(word | 1, wordSize);
            }
            start--;
        }
        return out;
    }

    /**
     * Returns the part of text before delimiter. text comes back unchanged when either string is
     * empty or delimiter does not occur. split drops trailing empty parts, so when text equals
     * delimiter no parts remain and the result is null.
     */
    public static String substringBefore(String text, String delimiter) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (TextUtils.isEmpty(delimiter)) {
            return text;
        }
        if (!text.contains(delimiter)) {
            return text;
        }
        // Quoting makes the delimiter literal, so substringBefore("a.b.c", ".") yields "a" instead
        // of "." matching any character.
        String[] split = text.split(java.util.regex.Pattern.quote(delimiter));
        return split.length > 0 ? split[0] : null;
    }

    /**
     * Scores every run of five or more equal cells along rows (isHorizontal true) or columns
     * (isHorizontal false). The amount added per run comes from MessageBuilder.sum with the run
     * length.
     */
    public static int calculateRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int lineCount = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int lineLength = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] cells = matrix.getArray();
        int penalty = 0;
        for (int line = 0; line < lineCount; line++) {
            // Whatever the first cell holds, runLength ends at 1 after it, since a match with the
            // -1 start only increments from 0.
            byte runCell = -1;
            int runLength = 0;
            for (int pos = 0; pos < lineLength; pos++) {
                byte cell;
                if (isHorizontal) {
                    cell = cells[line][pos];
                } else {
                    cell = cells[pos][line];
                }
                if (cell == runCell) {
                    runLength++;
                } else {
                    // A run is scored when a different cell ends it; e.g. the row 1111110 scores
                    // one run of length 6 when the 0 arrives.
                    if (runLength >= 5) {
                        penalty = MessageBuilder.sum(runLength, -5, 3, penalty);
                    }
                    runCell = cell;
                    runLength = 1;
                }
            }
            // The run still open at the end of the line has no differing cell to close it, so it
            // is scored here.
            if (runLength >= 5) {
                penalty = MessageBuilder.sum(runLength, -5, 3, penalty);
            }
        }
        return penalty;
    }

    /**
     * Null when the property is unset or a security manager denies reading it.
     */
    public static final String getSystemProperty(String propertyName) {
        try {
            return System.getProperty(propertyName);
        } catch (SecurityException unused) {
            return null;
        }
    }

    /**
     * Returns value when the property is unset. Otherwise the property must be a decimal long
     * within minValue..maxValue inclusive. Empty text, a lone sign, a non-digit or an
     * out-of-range value throws IllegalStateException.
     */
    public static final long getSystemPropertyLong(String propertyName, long value, long minValue, long maxValue) {
        String systemProperty = getSystemProperty(propertyName);
        // When the property is unset the caller's value is returned as is, with no range check.
        if (systemProperty != null) {
            // Parses the value as a decimal long; stays null when it is not one
            Long longOrNull = null;
            int length = systemProperty.length();
            if (length != 0) {
                char firstChar = systemProperty.charAt(0);
                boolean negative = false;
                boolean valid = true;
                // Digits are summed as a negative number so that Long.MIN_VALUE, which has no
                // positive counterpart, can be reached; limit is the lowest allowed total,
                // -Long.MAX_VALUE unless a minus sign is seen.
                long limit = -Long.MAX_VALUE;
                int index = 1;
                // A first char below '0' must be a sign followed by more text; a lone sign or any
                // other such char is rejected. A first char at or above '0' is left to the digit
                // loop, which rejects non-digits.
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
                            // Example: "-12" drives result through 0, -1, -12 and keeps it; "12"
                            // builds the same -12 and negates it to 12.
                            longOrNull = negative ? result : -result;
                            break;
                        }
                        int digit = Character.digit((int) systemProperty.charAt(index), 10);
                        if (digit < 0) {
                            break;
                        }
                        // limit / 10 is computed only the first time result drops below the
                        // marker; a later drop below that computed bound means one more digit
                        // would overflow.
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
                        // Tests scaled - digitValue >= limit without subtracting first, so the
                        // test cannot overflow; e.g. "9223372036854775808" stops here and is
                        // rejected.
                        if (scaled < limit + digitValue) {
                            break;
                        }
                        result = scaled - digitValue;
                        index++;
                    }
                }
            }
            if (longOrNull == null) {
                throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + systemProperty + '\'').toString());
            }
            value = longOrNull.longValue();
            Long boxedValue = Long.valueOf(value);
            boolean inRange = false;
            if (boxedValue.longValue() >= minValue && boxedValue.longValue() <= maxValue) {
                inRange = true;
            }
            if (!inRange) {
                throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + boxedValue + '\'').toString());
            }
        }
        return value;
    }

    /**
     * Rethrows VM errors, ThreadDeath and LinkageError unchanged; any other throwable, null
     * included, returns normally for the caller to handle.
     */
    public static void rethrowIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        } else if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        } else if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }

    /**
     * A null closeable is a no-op. With no primary failure, an exception from close propagates
     * unwrapped, including checked ones. Otherwise it is attached to cause as suppressed, so the
     * original failure is kept.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable == null) {
                return;
            }
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeError) {
                cause.addSuppressed(closeError);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException type only lets the call sit in a
            // throw, so a checked IOException from close leaves this method as itself.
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
    public void onItemEvent(Object item) {
    }

    @Override
    public void onRefill() {
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Only true enables metadata indexing; false leaves it as it was.
        if (enabled) {
            MetadataIndexer.enable();
        }
    }

    @Override
    public Class getItemClass(Object item) {
        // Items that are not KeyValueMessage fail this cast with ClassCastException; any type
        // other than SentSticker maps to the receiver delegate.
        KeyValueMessage messageObj = (KeyValueMessage) item;
        if (messageObj.type == MessageType.SentSticker)
            return SenderStickerDelegate.class;
        return ReceiverStickerDelegate.class;
    }

    /**
     * Four frames at 250 ms give a repeating 1000 ms cycle; with a null context the drawable has
     * no frames but is still returned.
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

    // Largest distance from the point to the corners of the (0,0)-(width,height) rectangle
    public static float maxCornerDistance(float x, float y, float width, float height) {
        float dist = distance(x, y, 0.0f, 0.0f);
        float dist2 = distance(x, y, width, 0.0f);
        float dist3 = distance(x, y, width, height);
        float dist4 = distance(x, y, 0.0f, height);
        // dist wins only when strictly larger than the other three; otherwise the largest of the
        // rest is taken, and ties still yield the shared maximum. E.g. (1,1) in a 10 by 10 box
        // gives 1.41, 9.06, 12.73 and 9.06, returning 12.73.
        return (!(dist > dist2) || !(dist > dist3) || !(dist > dist4)) ? ((dist2 > dist3 && dist2 > dist4) ? dist2 : (dist3 > dist4 ? dist3 : dist4)) : dist;
    }

    /**
     * Marks square rings centred at (center, center) at every even distance below radius, then
     * six cells near three corners of the ring at distance radius. For center = 5 and radius = 5,
     * rings sit at distances 0, 2 and 4. The extra cells are (0,0), (1,0), (0,1), (10,0), (10,1)
     * and (10,9).
     */
    public static void drawCircle(BitMatrix grid, int center, int radius) {
        int ring;
        for (ring = 0; ring < radius; ring += 2) {
            int pos = center - ring;
            // Each step sets one cell on each of the four sides, giving a square outline of side
            // 2*ring+1; ring 0 sets the centre cell four times.
            while (true) {
                if (pos > center + ring) {
                    break;
                }
                grid.set(pos, center - ring);
                grid.set(pos, center + ring);
                grid.set(center - ring, pos);
                grid.set(center + ring, pos);
                pos++;
            }
        }
        // The loop stops below radius, so the square at distance radius is never drawn whole; only
        // these six cells of it are set.
        grid.set(center - radius, center - radius);
        grid.set((center - radius) + 1, center - radius);
        grid.set(center - radius, (center - radius) + 1);
        grid.set(center + radius, center - radius);
        grid.set(center + radius, (center - radius) + 1);
        grid.set(center + radius, (center + radius) - 1);
    }

    /**
     * Math.hypot avoids overflow in the intermediate squares; e.g. (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.hypot(dx, dy);
    }

    public static final boolean charsEqualIgnoreCase(char first, char second, boolean ignoreCase) {
        boolean equal = true;
        if (first == second) {
            return true;
        }
        // Without ignoreCase only identical chars match, so 'a' and 'A' give false; with it they
        // give true.
        if (!ignoreCase) {
            return false;
        }
        // Comparing upper case and then the lower case of those results also matches letters whose
        // upper-case forms differ but lower-case forms agree.
        first = Character.toUpperCase(first);
        second = Character.toUpperCase(second);
        if (first != second && Character.toLowerCase(first) != Character.toLowerCase(second)) {
            equal = false;
        }
        return equal;
    }

    // Blends two ARGB colors in linear light
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Equal colors come back unchanged without any conversion.
        if (startColor == endColor) {
            return startColor;
        }
        // Alpha skips the sRGB decode and is blended as a plain 0..1 fraction.
        float startA = ((startColor >> 24) & 255) / 255.0f;
        float startR = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
        float startG = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
        float startB = srgbToLinear((startColor & 255) / 255.0f);
        float endR = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float endG = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
        float endB = srgbToLinear((endColor & 255) / 255.0f);
        float a = MathUtils.interpolate(((endColor >> 24) & 255) / 255.0f, startA, fraction, startA);
        float r = MathUtils.interpolate(endR, startR, fraction, startR);
        float g = MathUtils.interpolate(endG, startG, fraction, startG);
        float b = MathUtils.interpolate(endB, startB, fraction, startB);
        float scaledR = linearToSrgb(r) * 255.0f;
        float scaledG = linearToSrgb(g) * 255.0f;
        float scaledB = linearToSrgb(b) * 255.0f;
        // Channels are rounded back to integers and packed as 0xAARRGGBB; an alpha above 127 sets
        // the sign bit of the result.
        int alphaBits = Math.round(a * 255.0f) << 24;
        int rgb = Math.round(scaledR) << 16 | alphaBits | Math.round(scaledG) << 8;
        return Math.round(scaledB) | rgb;
    }

    /**
     * Standard sRGB decode: a linear segment up to 0.04045 and a 2.4 power curve above it; e.g.
     * 0.5 maps to about 0.214.
     */
    public static float srgbToLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((double) ((0.055f + f) / 1.055f), 2.4000000953674316d);
    }

    /**
     * Inverse of srgbToLinear: 0.4166... is 1/2.4 and inputs up to 0.0031308 use the linear
     * segment; e.g. 0.214 maps back to about 0.5.
     */
    public static float linearToSrgb(float f) {
        return f <= 0.0031308f ? 12.92f * f : (float) ((Math.pow((double) f, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Each byte becomes two uppercase hex digits and a space, negative bytes printed unsigned;
     * e.g. {0x0A, -1} gives "0A FF " with a trailing space.
     */
    public static StringBuilder bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            stringBuilder.append(String.format("%02X ", Byte.valueOf(b)));
        }
        return stringBuilder;
    }

    // Appends Reed-Solomon check words to the message words, left-padded to the total bit count
    public static BitArray generateCheckWords(BitArray bits, int totalBits, int wordSize) {
        // The division truncates, so bits past the last whole word are ignored.
        int messageWords = bits.getSize() / wordSize;
        GenericGF field;
        if (wordSize == 4) {
            field = GenericGF.AZTEC_PARAM;
        } else if (wordSize == 6) {
            field = GenericGF.AZTEC_DATA_6;
        } else if (wordSize == 8) {
            field = GenericGF.AZTEC_DATA_8;
        } else if (wordSize == 10) {
            field = GenericGF.AZTEC_DATA_10;
        } else if (wordSize == 12) {
            field = GenericGF.AZTEC_DATA_12;
        } else {
            throw new IllegalArgumentException("Unsupported word size ".concat(String.valueOf(wordSize)));
        }
        ReedSolomonEncoder reedSolomonEncoder = new ReedSolomonEncoder(field);
        int totalWords = totalBits / wordSize;
        int[] words = new int[totalWords];
        int wordCount = bits.getSize() / wordSize;
        for (int wordIndex = 0; wordIndex < wordCount; wordIndex++) {
            int value = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                // Bits are read most significant first; e.g. the six bits 100001 make word 33.
                if (bits.get((wordIndex * wordSize) + bit)) {
                    value |= 1 << ((wordSize - bit) - 1);
                }
            }
            words[wordIndex] = value;
        }
        // encode keeps the first messageWords entries and fills the rest with check words.
        // Example: 12 input bits of 6-bit words with totalBits 40 give 2 message words, 6 total
        // words, 4 check words, 4 zero pad bits and a 40-bit result.
        reedSolomonEncoder.encode(words, totalWords - messageWords);
        int startPad = totalBits % wordSize;
        BitArray out = new BitArray();
        out.appendBits(0, startPad);
        for (int word : words) {
            out.appendBits(word, wordSize);
        }
        return out;
    }

    public static BillingUtils getInstance() {
        // The unlocked check skips the lock once set; the locked re-check stops two racing threads
        // from each building one.
        if (instance == null) {
            synchronized (BillingUtils.class) {
                if (instance == null)
                    instance = new BillingUtils();
            }
        }
        return instance;
    }

    /**
     * Returns a new one-item list holding a delete action labelled from the app string resource;
     * App.instance must be set before the call.
     */
    public static List buildDeleteOptions() {
        String deleteStr = App.instance.getString(R.string.delete);
        ArrayList actionList = new ArrayList();
        actionList.add(new DeleteMessageAction(deleteStr));
        return actionList;
    }

    /**
     * True only when the intent carries the extra_bundle written by sendGpayResultBroadcast and
     * its extra_result is exactly "success"; a missing bundle or result gives false.
     */
    public boolean isGpayResultSuccess(Intent paramIntent) {
        Bundle bundle = paramIntent.getBundleExtra("extra_bundle");
        if (bundle != null && android.text.TextUtils.equals(bundle.getString("extra_result"), "success"))
            return true;
        return false;
    }

    /**
     * Only broadcasts sent through LocalBroadcastManager with this action reach the receiver, such
     * as those from sendGpayResultBroadcast; pair each call with unregisterGpayReceiver.
     */
    public void registerGpayReceiver(BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.live.videochat.india.action_gpay_recharge_result");
        LocalBroadcastManager.getInstance(App.instance).registerReceiver(receiver, intentFilter);
    }

    public void sendGpayResultBroadcast(Bundle paramBundle) {
        Intent intent = new Intent("com.live.videochat.india.action_gpay_recharge_result");
        intent.putExtra("extra_bundle", paramBundle);
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent);
    }

    public void onPaymentConfirmed(ChatMessage chatMessage) {
        PayInfoMessage payInfoMessage = (PayInfoMessage) chatMessage;
        // Messages with no pay type are dropped before any broadcast, refresh or event.
        if (TextUtils.isEmpty(payInfoMessage.payType)) {
            return;
        }
        // Only Fortumo payments, matched case-insensitively, post a success result to gpay
        // receivers; root records that it came from a received pay message.
        if ("Fortumo".equalsIgnoreCase(payInfoMessage.payType)) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_result", "success");
            bundle.putString("extra_msg", "success");
            bundle.putString("root", "receive_pay_message");
            getInstance().sendGpayResultBroadcast(bundle);
        }
        // Every non-empty pay type reaches here, Fortumo or not, so the account refresh and
        // analytics event always follow.
        SessionManager.getInstance().refreshAccountInfo(null);
        // PaymentInfo is parsed from the raw JSON, which is also sent whole as pay_info beside the
        // fields it yields.
        PaymentInfo info = new PaymentInfo(payInfoMessage.payInfoJson);
        String hoverMap = payInfoMessage.payType;
        String receiveMap = payInfoMessage.payInfoJson;
        Map<String, String> params = EventTracker.newEventParams();
        // The puts act on the same map object later passed to sendEvent.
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

    public void unregisterGpayReceiver(BroadcastReceiver receiver) {
        if (receiver == null)
            return;
        try {
            LocalBroadcastManager.getInstance(App.instance).unregisterReceiver(receiver);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * t = 0 gives start and t = 1 gives end; e.g. start 10, end 20, t 0.25 gives 12.5, and t
     * outside 0..1 extrapolates.
     */
    public static float lerp(float start, float end, float t) {
        float oneMinusT = 1f - t;
        return start * oneMinusT + end * t;
    }

    /**
     * Stores the owner under the view_tree_lifecycle_owner id, replacing any earlier tag there;
     * view.getTag with that id reads it back.
     */
    public static void setLifecycleOwnerTag(View view, LifecycleOwner lifecycleOwner) {
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    public static void checkArgument(boolean state, Object errorMsg) {
        if (!state) {
            throw new IllegalArgumentException(String.valueOf(errorMsg));
        }
    }

    /**
     * Zero passes; a negative index throws with no message.
     */
    public static int checkNonNegative(int index) {
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        return index;
    }

    /**
     * Zero or negative property values throw, while the default is returned unchecked when the
     * property is unset.
     */
    public static long getPositiveSystemPropertyLong(String propertyName, long defaultValue) {
        return getSystemPropertyLong(propertyName, defaultValue, 1, Long.MAX_VALUE);
    }

    public static int checkNonNegativeWithMessage(int index, String errorMsg) {
        if (index < 0) {
            throw new IllegalArgumentException((errorMsg));
        }
        return index;
    }

    public static int getSystemPropertyInt(String propertyName, int defaultValue, int minValue, int maxValue, int flags) {
        // flags is a bit mask: bit 4 replaces the minimum with 1 and bit 8 replaces the maximum
        // with Integer.MAX_VALUE. All bounds are ints, so the final cast cannot truncate.
        int min = (flags & 4) != 0 ? 1 : minValue;
        if ((flags & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        // E.g. flags = 12 sets both bits, so the accepted range becomes 1..Integer.MAX_VALUE
        // whatever bounds were passed.
        return (int) getSystemPropertyLong(propertyName, defaultValue, min, maxValue);
    }

    /**
     * Returns value so the check can be used inline. A null message reads "null".
     */
    public static Object requireNonNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void checkState(boolean state, String errorMsg) {
        if (!state) {
            throw new IllegalStateException(errorMsg);
        }
    }

    /**
     * A fresh array is built on each call, so a caller can change it without affecting others.
     */
    public static int[] getSendVoiceAnimFrames() {
        return new int[]{R.drawable.send_voice_anim_1, R.drawable.send_voice_anim_2, R.drawable.send_voice_anim_3};
    }

    public static int[] getReceiveVoiceAnimFrames() {
        return new int[]{R.drawable.receiver_voice_anim_1, R.drawable.receiver_voice_anim_2,
                R.drawable.receiver_voice_anim_3};
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check runs and the throwable leaves
        // unwrapped; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
