/*
 * One Rx Function class uses its type field to pick among five mappings, each exposed as a shared
 * constant. The mappings read image bounds, filter an anchor list, wrap a hot-anchor response,
 * pass an error on, and refresh chat thread items. Each case casts its input to the type it
 * expects, so using a constant on the wrong stream throws ClassCastException.
 */
package app.ui;

import android.graphics.BitmapFactory;

import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;
import java.util.List;

import chat.model2.ChatThreadItem;

import io.reactivex.functions.Function;

public final class ResultTransformer implements Function {
    public static final ResultTransformer BITMAP_SIZE;
    public static final ResultTransformer LIST_MAPPER;
    public static final ResultTransformer ANCHOR_LIST_HOT;
    public static final ResultTransformer ERROR_MAPPER;
    public static final ResultTransformer PRELOAD_LIST;

    static {
        BITMAP_SIZE = new ResultTransformer(0);
        LIST_MAPPER = new ResultTransformer(1);
        ANCHOR_LIST_HOT = new ResultTransformer(2);
        ERROR_MAPPER = new ResultTransformer(3);
        PRELOAD_LIST = new ResultTransformer(4);
    }

    /**
     * Values 0 to 3 select the matching cases in apply; any other value goes to the thread-list
     * case.
     */
    public final int type;

    public ResultTransformer(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object value) throws Exception {
        switch (this.type) {
            case 0:
                // Reads only the image bounds to get its height/width ratio.
                File file = (File) value;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds fills outWidth and outHeight without allocating pixels;
                // decodeFile then returns null, and that return value is ignored here.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                // For an image 1080 wide and 1920 high, the ratio is 1920/1080, about 1.78.
                return new ImageHelper.ImageInfo(file, (((float) 1) * ((float) options.outHeight)) / ((float) options.outWidth));
            case 1:
                return ApiHelper.filterBlockedAnchors((List) value);
            case 2:
                return new app.discovery.model.HotAnchorList((VCProto.AnchorListHotResponse) value);
            case 3:
                // An error mapper for onErrorResumeNext: the error is passed on unchanged.
                return io.reactivex.Observable.error((Throwable) value);
            default:
                // Items are refreshed in place and the same list is returned; null entries are
                // skipped.
                List list = (List) value;
                for (ChatThreadItem chatThreadItem : (List<ChatThreadItem>) list) {
                    if (chatThreadItem != null) {
                        chatThreadItem.refreshDerivedState();
                    }
                }
                return list;
        }
    }
}
