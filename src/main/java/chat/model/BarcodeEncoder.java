package chat.model;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import actionmode.EnumNames;

import app.chat.model.MessageType;

import app.chat.video.ReceiverVideoAdapter;
import app.chat.video.SenderVideoAdapter;

import app.util3.ChatUtils;

import bytes.BytesResource;

import chat.message.MuteMessage;

import common.BaseCommonFragment;

import datamatrix.Encoder;
import datamatrix.EncoderContext;

import app.resource2.Resource;
import gif.GifDrawable;

import handler.Callback;

import options.LoadOptions;

import transcode.ResourceTranscoder;

import util.ByteBufferUtils;

public class BarcodeEncoder
 implements ResourceTranscoder, com.bumptech.glide.manager.OooOO0O_2, Encoder, Callback {
   public static void checkNotNullMessage(Object value, String name) {
       if(value == null) {
           IllegalStateException exception = new IllegalStateException(EnumNames.concatStrings(name, " must not be null"));
           BarcodeEncoder.sanitizeStackTrace(exception, BarcodeEncoder.class.getName());
           throw exception;
       }
   }

    public static void checkNotNull(Object value) {
        if(value == null) {
            NullPointerException exception = new NullPointerException();
            BarcodeEncoder.sanitizeStackTrace(exception, BarcodeEncoder.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullWithMessage(Object value, String name) {
        if(value == null) {
            String message = EnumNames.concatStrings(name, " must not be null");
            NullPointerException exception = new NullPointerException(message);
            BarcodeEncoder.sanitizeStackTrace(exception, BarcodeEncoder.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if(value == null) {
            String message = BarcodeEncoder.buildNullMessage(name);
            NullPointerException exception = new NullPointerException(message);
            BarcodeEncoder.sanitizeStackTrace(exception, BarcodeEncoder.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullArgument(Object value, String name) {
        if(value == null) {
            String message = BarcodeEncoder.buildNullMessage(name);
            IllegalArgumentException exception = new IllegalArgumentException(message);
            BarcodeEncoder.sanitizeStackTrace(exception, BarcodeEncoder.class.getName());
            throw exception;
        }
    }

    public static String buildNullMessage(String parameterName) {
        // Frame 4 is the method whose parameter was null.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + element.getClassName() + "." + element.getMethodName() + ", parameter " + parameterName;
    }

    public static Throwable sanitizeStackTrace(Throwable throwable, String packageName) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int length = stack.length;

        // Drops every frame up to and including the last one from the given class
        int index = -1;
        for (int i = 0; i < length; i++) {
            if (packageName.equals(stack[i].getClassName())) {
                index = i;
            }
        }

        throwable.setStackTrace(Arrays.copyOfRange(stack, index + 1, length));

        return throwable;
    }

   public static void throwUninitialized(String propertyName) {
       String message = EnumNames.concatThreeStrings("lateinit property ", propertyName, " has not been initialized");
       BaseCommonFragment exception = new BaseCommonFragment(message);
       BarcodeEncoder.sanitizeStackTrace(exception, BarcodeEncoder.class.getName());
       throw exception;
   }

   @Override
   public Resource transcode(Resource resource, LoadOptions options) {
       ByteBuffer buffer = ((GifDrawable) resource.get()).state.frameLoader.decoder.getData().asReadOnlyBuffer();
       AtomicReference bufferRef = ByteBufferUtils.bufferRef;
       ByteBufferUtils.SafeArray safeArray;
       if (!buffer.isReadOnly() && buffer.hasArray()) {
           safeArray = new ByteBufferUtils.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
       } else {
           safeArray = null;
       }
       byte[] bytes;
       if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
           bytes = buffer.array();
       } else {
           ByteBuffer readOnly = buffer.asReadOnlyBuffer();
           bytes = new byte[readOnly.limit()];
           ((Buffer) readOnly).position(0);
           readOnly.get(bytes);
       }

       return new BytesResource(bytes);
   }

    @Override
    public Class getAdapterClass(Object item) {
        return ((MuteMessage) item).messageType == MessageType.SentShortVideo ? SenderVideoAdapter.class : ReceiverVideoAdapter.class;
    }

    @Override
    public void reset() {
    }

    @Override
    public void encodeSegment(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while(context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;
            int lastCharSize = this.encodeChar(c, buffer);
            // Every three values take two codewords
            int unwritten = buffer.length() / 3 << 1;

            int curCodewordCount = context.getCodewordCount() + unwritten;
            context.updateSymbolInfo(curCodewordCount);
            int available = context.symbolInfo.dataCapacity - curCodewordCount;
            if(!context.hasMoreCharacters()) {
                StringBuilder removed = new StringBuilder();
                if(buffer.length() % 3 == 2 && (available < 2 || available > 2)) {
                    lastCharSize = this.backtrack(context, buffer, removed, lastCharSize);
                }

                while(buffer.length() % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                    lastCharSize = this.backtrack(context, buffer, removed, lastCharSize);
                }

                break;
            }

            if(buffer.length() % 3 == 0 && ChatUtils.chooseMode(context.message, context.pos, this.getStepSize()) != this.getStepSize()) {
                context.newEncoding = 0;
                break;
            }
        }

        this.finishEncoding(context, buffer);
    }

    public int backtrack(EncoderContext context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        buffer.delete(buffer.length() - lastCharSize, buffer.length());
        --context.pos;
        int charSize = this.encodeChar(context.getCurrentChar(), removed);
        context.symbolInfo = null;
        return charSize;
    }

    public int encodeChar(char c, StringBuilder buffer) {
        if(c == 32) {
            buffer.append('\u0003');
            return 1;
        }

        if(c >= 48 && (c <= 57)) {
            buffer.append(((char)(c - 48 + 4)));
            return 1;
        }

        if(c >= 65 && (c <= 90)) {
            buffer.append(((char)(c - 65 + 14)));
            return 1;
        }

        if(c < 32) {
            buffer.append('\u0000');
            buffer.append(c);
            return 2;
        }

        if(c >= 33 && (c <= 47)) {
            buffer.append('\u0001');
            buffer.append(((char)(c - 33)));
            return 2;
        }

        if(c >= 58 && (c <= 64)) {
            buffer.append('\u0001');
            buffer.append(((char)(c - 58 + 15)));
            return 2;
        }

        if(c >= 91 && (c <= 95)) {
            buffer.append('\u0001');
            buffer.append(((char)(c - 91 + 22)));
            return 2;
        }

        if(c >= 96 && (c <= 127)) {
            buffer.append('\u0002');
            buffer.append(((char)(c - 96)));
            return 2;
        }

        // Characters above 127 are written as an upper shift followed by the low character
        buffer.append("\u0001\u001e");
        return this.encodeChar(((char)(c - 128)), buffer) + 2;
    }

    public int getStepSize() {
        return 1;
    }

    public void finishEncoding(EncoderContext context, StringBuilder buffer) {
        int unwritten = buffer.length() / 3;
        unwritten <<= 1;
        int rest = buffer.length() % 3;

        int curCodewordCount = context.getCodewordCount() + unwritten;
        context.updateSymbolInfo(curCodewordCount);
        int available = context.symbolInfo.dataCapacity - curCodewordCount;
        if(rest == 2) {
            buffer.append('\u0000');
            while(buffer.length() >= 3) {
                BarcodeEncoder.writeTriplet(context, buffer);
            }

            if(context.hasMoreCharacters()) {
                context.writeCodeword('\u00FE');
            }
        }
        else if(available == 1 && rest == 1) {
            while(buffer.length() >= 3) {
                BarcodeEncoder.writeTriplet(context, buffer);
            }

            if(context.hasMoreCharacters()) {
                context.writeCodeword('\u00FE');
            }

            --context.pos;
        }
        else {
            if(rest != 0) {
                throw new IllegalStateException("Unexpected case. Please report!");
            }

            while(buffer.length() >= 3) {
                BarcodeEncoder.writeTriplet(context, buffer);
            }

            if(available > 0 || context.hasMoreCharacters()) {
                context.writeCodeword('\u00FE');
            }
        }

        context.newEncoding = 0;
    }

    // Packs three values into two codewords
    public static void writeTriplet(EncoderContext context, StringBuilder buffer) {
        int high = (buffer.charAt(0) * 1600 + buffer.charAt(1) * 40 + buffer.charAt(2) + 1) / 256;
        int low = (buffer.charAt(0) * 1600 + buffer.charAt(1) * 40 + buffer.charAt(2) + 1) % 256;
        context.writeCodewords(new String(new char[]{((char)high), ((char)low)}));
        buffer.delete(0, 3);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int compareInts(int first, int second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }
}
