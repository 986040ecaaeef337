/*
 * Converts stored chat messages into typed view models and writes view-side changes back for
 * persistence. toViewModel picks a ChatMessage subclass from the numeric message type. Only when a
 * sender is present does it fill that object from the message's key-value attributes, attach a
 * parser chosen by category ID, and derive the sent, read and state fields. getPreviewText turns a
 * view model into a one-line preview. sendMessage copies read, translation, path and pay fields
 * back onto the wrapped Message and dispatches it on a background scheduler, and sendMessageAsync
 * runs it through an RxJava pipeline bound to a lifecycle. Small helpers read price and boolean
 * attributes, defaulting on absent or malformed values.
 */
package app.chat.message2;

import android.content.res.Resources;
import android.text.TextUtils;

import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;

import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.utility.TextHelper;
import com.live.videochat.utility.ClipboardUtils;

import java.io.File;

import channel.ChannelMessageParser;

import moderation.MessageFlags;

import request.RequestHelper;

import app.callbacks.DispatchCallback;

import app.chat.model.ChatMessage;
import app.chat.model.ChatMessageExtra;
import app.chat.model.MessageType;

import app.chat.message3.MessageConsumer;

import app.chat.answer.ParsedAnswerMessage;

import chat.message.ActionMessage;
import chat.message.CountedMessage;
import chat.message.EmptyPayloadMessage;
import chat.message.HintMessage;
import chat.message.KeyValueMessage;
import chat.message.LabelMessage;
import chat.message.LanguageMessage;
import chat.message.MessageDraft;
import chat.message.MuteMessage;
import chat.message.PayInfoMessage;
import chat.message.PositionMessage;
import chat.message.ShareCardMessage;
import chat.message.ShareLinkMessage;
import chat.message.StoryQuestionMessage;
import chat.message.TimedMessage;
import chat.message.TokenMessage;
import chat.message.TranslateState;
import chat.message.UserStatusMessage;

import app.callback2.GenericConsumer;
import app.callback2.ThrowableConsumer;

import com.trello.rxlifecycle2.LifecycleTransformer;
import reactive.ObservableFactory;
import reactive.ApiCall;
import io.reactivex.disposables.Disposable;
import operators.CallableTask;

import schedulers.SchedulerHolder;

import privatechat.PrivateMessageParser;

import org.json.JSONObject;

public final class MessageUtils {

    /**
     * Wraps the message in an ApiCall and maps it through sendMessage inside a CallableTask. The
     * mapper catches every Exception from sendMessage and turns it into a false result, so the
     * success consumer receives true or false instead of those errors reaching the failure
     * consumer.
     */
    public static Disposable sendMessageAsync(ChatMessage message, LifecycleTransformer<Boolean> lifecycle, GenericConsumer<Boolean> success, ThrowableConsumer failure) {
        io.reactivex.functions.Function<Object, Boolean> mapper = item -> {
            try {
                MessageUtils.sendMessage((ChatMessage) item);
                return true;
            } catch (Exception ex) {
                return false;
            }
        };
        return RequestHelper.subscribe(new CallableTask<>(ApiCall.of(message), mapper), lifecycle, success, failure);
    }

    /**
     * Returns null for a null message. An object is created for every type, but its fields are
     * filled only when getSender() is non-null; without a sender the caller gets a bare subclass
     * instance with default fields.
     */
    public static ChatMessage toViewModel(Message message) {
        if (message == null) {
            return null;
        }
        ChatMessage chatMessage = null;
        // Type 0 splits on pay-type: a value that isNotBlank rejects gives a LanguageMessage, and
        // any other value gives a PayInfoMessage. The same test is repeated when fields are
        // filled, so both places must change together or the later cast fails.
        if (message.getType() == 0) {
            if(!ClipboardUtils.isNotBlank((String) message.valueForKey("pay-type"))) {
                chatMessage = new LanguageMessage();
            }else{
                chatMessage = new PayInfoMessage();
            }
        } else if (message.getType() == 6) {
            chatMessage = new KeyValueMessage();
        } else if (message.getType() == 3) {
            chatMessage = new TimedMessage();
        } else if (message.getType() == 2) {
            chatMessage = new CountedMessage();
        } else if (message.getType() == 16) {
            chatMessage = new MuteMessage();
        } else if (message.getType() == 10 || message.getType() == 11 || message.getType() == 12) {
            chatMessage = new PositionMessage();
        } else if (message.getType() == 13) {
            chatMessage = new UserStatusMessage();
        } else if (message.getType() == 17) {
            chatMessage = new TokenMessage();
        } else if (message.getType() == 18) {
            chatMessage = new ShareLinkMessage();
        } else if (message.getType() == 19) {
            chatMessage = new MessageDraft();
        } else if (message.getType() == 20) {
            chatMessage = new LabelMessage();
        } else if (message.getType() == 22) {
            chatMessage = new HintMessage();
        } else if (message.getType() == 23) {
            chatMessage = new LanguageMessage();
        } else if (message.getType() == 21) {
            chatMessage = new ActionMessage();
        } else if (message.getType() == 36) {
            chatMessage = new StoryQuestionMessage();
        } else if (message.getType() == 46) {
            chatMessage = new EmptyPayloadMessage();
        }else if(message.getType() == 302){
            chatMessage = new ShareCardMessage();
        } else {
            chatMessage = new LanguageMessage();
        }
        if (message.getSender() != null) {
            int sendType = -1;
            // The category ID is stored as time and selects the parser. If reading it throws,
            // sendType stays -1 and the private parser is used, and the catch lets the conversion
            // continue.
            try {
                sendType = message.getCategoryID();
                chatMessage.time = sendType;
            } catch (Exception ex) {
            }

            MessageConsumer user = null;
            // Category 100 uses ChannelMessageParser, 1 uses ParsedAnswerMessage, and anything
            // else uses PrivateMessageParser; the parser consumes the whole message before it is
            // stored as user.
            switch (sendType){
                case 100:
                    user = new ChannelMessageParser();
                    break;
                case 1:
                    user = new ParsedAnswerMessage();
                    break;
                default:
                    user = new PrivateMessageParser();
            }
            user.accept(message);
            chatMessage.user = user;
            // isMe chooses between the Sent and Received variants of each view type below, and
            // later decides whether the stored send status is mapped at all.
            boolean isForMe = message.getSender().isMe();
            if (message.getType() == 0) {
                if(!ClipboardUtils.isNotBlank((String) message.valueForKey("pay-type"))) {
                    LanguageMessage languageMessage = (LanguageMessage) chatMessage;
                    languageMessage.type = isForMe ? MessageType.SentText : MessageType.ReceivedText;
                    languageMessage.messageId = (String) message.valueForKey("text");
                    languageMessage.translatedText = message.getTranslateText_sns();
                    if (ClipboardUtils.isNotBlank(languageMessage.translatedText)) {
                        languageMessage.translateState = TranslateState.TranslateSuccess;
                    } else {
                        languageMessage.translateState = TranslateState.NoTranslate;
                    }
                    languageMessage.sourceLanguage = (String) message.valueForKey("text-action");
                    languageMessage.sourceText = (String) message.valueForKey("text-jid");
                    // A missing or malformed sensitive_info JSON leaves translator unset instead
                    // of failing the conversion.
                    try {
                        String temp = (String) message.valueForKey("sensitive_info");
                        languageMessage.translator = new Gson().fromJson(temp, MessageFlags.class);
                    } catch (Exception ex) {
                    }
                }else{
                    PayInfoMessage languageMessage = (PayInfoMessage) chatMessage;
                    languageMessage.type = isForMe ? MessageType.SentText : MessageType.ReceivedText;
                    languageMessage.messageId = (String) message.valueForKey("text");
                    languageMessage.payType = (String) message.valueForKey("pay-type");
                    languageMessage.payInfoJson = (String) message.valueForKey("pay-info");

                }
            } else if (message.getType() == 6) {
                KeyValueMessage kvMessage = (KeyValueMessage) chatMessage;
                kvMessage.value = (String) message.valueForKey("sticker-url");
                kvMessage.key = (String) message.valueForKey("res-id");
                kvMessage.type = isForMe ? MessageType.SentSticker : MessageType.ReceivedSticker;
                kvMessage.extraValue = (String) message.valueForKey("text");
            } else if (message.getType() == 3) {
                TimedMessage tkMessage = (TimedMessage) chatMessage;
                tkMessage.type = isForMe ? MessageType.SentVoice : MessageType.ReceivedVoice;
                // Requires audio-length to be a decimal number string; otherwise parseLong throws
                // NumberFormatException out of toViewModel.
                tkMessage.timestamp = Long.parseLong((String) message.valueForKey("audio-length"));
                tkMessage.read2 = false;
                tkMessage.resourcesPath = message.getResourcesPath();
                // String concatenation turns a missing attribute into the text null rather than a
                // null field; picture, video and label URLs use the same idiom.
                tkMessage.audioUrl = message.valueForKey("audio-url") + "";
            } else if (message.getType() == 2) {
                CountedMessage countedMessage = (CountedMessage) chatMessage;
                countedMessage.type = isForMe ? MessageType.SentPicture : MessageType.ReceivedPicture;
                countedMessage.thumbnailPath = message.getThumbnailResourcesPath();
                countedMessage.thumbnailUrl = message.valueForKey("thumbnail-url") + "";
                countedMessage.resourcesPath = message.getResourcesPath();
                countedMessage.imageUrl = message.valueForKey("image-url") + "";
                // visible mirrors isNeedPay and count holds the pay price, which is 0 when
                // pay-price is absent or unparsable.
                countedMessage.visible = message.isNeedPay();
                countedMessage.count = getPayPrice(message);
            } else if (message.getType() == 16) {
                MuteMessage muteMessage = (MuteMessage) chatMessage;
                muteMessage.type = isForMe ? MessageType.SentShortVideo : MessageType.ReceivedShortVideo;
                muteMessage.thumbnailPath = message.getThumbnailResourcesPath();
                muteMessage.thumbnailUrl = message.valueForKey("thumbnail-url") + "";
                muteMessage.resourcesPath = message.getResourcesPath();
                muteMessage.videoUrl = message.valueForKey("video-url") + "";
                muteMessage.muted = message.isNeedPay();
                muteMessage.level = getPayPrice(message);
            } else if (message.getType() == 10 || message.getType() == 11 || message.getType() == 12) {
                PositionMessage pMessage = (PositionMessage) chatMessage;
                pMessage.type = isForMe ? MessageType.SentVideoCall : MessageType.ReceivedVideoCall;
                // Type 10 gives position 0 and reads the text as a timeout: "45" gives 45, blank
                // text keeps the default, and unparsable text sets 0. Type 11 gives 1. Type 12
                // gives 3 when rejected parses as true and 2 otherwise.
                if (message.getType() == 10) {
                    pMessage.position = 0;
                    try {
                        String time = message.getText();
                        if (ClipboardUtils.isNotBlank(time)) {
                            pMessage.timeout = Long.parseLong(time);
                        }
                    } catch (Exception ex) {
                        pMessage.timeout = 0;
                    }
                } else if (message.getType() == 11) {
                    pMessage.position = 1;
                } else if (message.getType() == 12) {
                    String busy = (String) message.valueForKey("rejected");
                    if (Boolean.parseBoolean(busy)) {
                        pMessage.position = 3;
                    } else {
                        pMessage.position = 2;
                    }
                }
            }else if(message.getType() == 13){
                UserStatusMessage statusMessage = (UserStatusMessage) chatMessage;
                statusMessage.userId = (String) message.valueForKey("gift-id");
                // For own messages the price and vip attributes are cast directly, so they must be
                // an Integer and a Boolean. Received messages get 0 and false without reading
                // them.
                statusMessage.status = isForMe ? (int) message.valueForKey("gift-price") : 0;
                statusMessage.vip = isForMe ? (boolean) message.valueForKey("gift-vip") : false;
                Object online = message.valueForKey("message-gift-isaskfor");
                // online keeps its default unless the attribute is an actual Boolean.
                if (online instanceof Boolean) {
                    statusMessage.online = (boolean) online;
                }
                statusMessage.nickname = (String) message.valueForKey("gift_source");
                statusMessage.signature = (String) message.valueForKey("sid");
                statusMessage.type = isForMe ? MessageType.SentGift : MessageType.ReceivedGift;
                // lastSeen stays -1 unless for-msg-id is a Long or numeric text. For example,
                // "1700" becomes 1700, while "abc" is logged and leaves -1.
                long lastSeen = -1;
                try {
                    Object object = message.valueForKey("for-msg-id");
                    if (object instanceof Long) {
                        lastSeen = (long) object;
                    } else if (object != null) {
                        lastSeen = Long.parseLong(object.toString());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                statusMessage.lastSeen = lastSeen;
            }else if(message.getType() == 17){
                TokenMessage statusMessage = (TokenMessage) chatMessage;
                // The text comes from string resources reached through the application instance;
                // the received form formats in the sender's display name.
                Resources resources = App.instance.getResources();
                String name = TextHelper.getDisplayUserName(message.getSender());
                statusMessage.token = isForMe ? resources.getString(R.string.invite_video_chat_sent_text) : resources.getString(R.string.invite_video_chat_received_text, name);
                statusMessage.type = isForMe ? MessageType.SentInviteVideoChat : MessageType.ReceivedInviteVideoChat;

            }else if(message.getType() == 18){
                ShareLinkMessage linkMessage = (ShareLinkMessage) chatMessage;
                // ManagerMsg is set regardless of isMe, so sent and received share one view type.
                linkMessage.type = MessageType.ManagerMsg;
                linkMessage.shareTitle = (String) message.valueForKey("text");
                linkMessage.subtitle = (String) message.valueForKey("message-title");
                linkMessage.iconUrl = (String) message.valueForKey("text-action");
                // checked changes only when message-pop is a real Boolean; text such as "true" is
                // ignored here, unlike in getMessageFlag.
                Object object = message.valueForKey("message-pop");
                if(object instanceof Boolean){
                    linkMessage.checked = (boolean) object;
                }
            } else if(message.getType() == 19){
                MessageDraft messageDraft = (MessageDraft) chatMessage;
                messageDraft.extra = message.getTextString();
                messageDraft.content = (String) message.valueForKey("gift-id");
                messageDraft.type = isForMe ? MessageType.SendDemandGift : MessageType.ReceivedDemandGift;
                messageDraft.enabled = getMessageFlag("is_activity", message);
                messageDraft.selected = getMessageFlag("message-reply", message);
                // type2 keeps its default when gift-price is missing or not an integer string.
                try{
                    messageDraft.type2 = Integer.parseInt((String) message.valueForKey("gift-price"));
                }catch (Exception ex){
                }
            } else if(message.getType() == 20){
                LabelMessage notice = (LabelMessage) chatMessage;
                notice.code = message.getTextString();
                notice.type = isForMe? MessageType.SendPicAskforGift : MessageType.ReceivedPicAskforGift;
                notice.thumbnailPath = message.getThumbnailResourcesPath();
                notice.thumbnailUrl = message.valueForKey("thumbnail-url") + "";
                notice.resourcesPath = message.getResourcesPath();
                notice.hidden = getMessageFlag("message-reply", message);
                notice.imageUrl = message.valueForKey("image-url") + "";
                notice.label = message.valueForKey("gift-id") + "";
            } else if(message.getType() == 22){
                HintMessage notice = (HintMessage) chatMessage;
                notice.hint = (String) message.valueForKey("text");
                String jid = (String) message.valueForKey("jid");
                String liveId = (String) message.valueForKey("liveId");
                String sid = (String) message.valueForKey("sid");
            }else if(message.getType() == 23){
                LanguageMessage textMessage = (LanguageMessage) chatMessage;
                textMessage.type = isForMe ? MessageType.SentText : MessageType.ReceivedText;
                textMessage.messageId = (String) message.valueForKey("text");
                textMessage.translatedText = message.getTranslateText_sns();
                if (ClipboardUtils.isNotBlank(textMessage.translatedText)) {
                    textMessage.translateState = TranslateState.TranslateSuccess;
                } else {
                    textMessage.translateState = TranslateState.NoTranslate;
                }
            }else if(message.getType() == 21){
                ActionMessage actionMessage = (ActionMessage) chatMessage;
                actionMessage.type = MessageType.JumpMsg;
                actionMessage.name = (String) message.valueForKey("text");
                actionMessage.tag = (String) message.valueForKey("text-action");
                String content = (String) message.valueForKey("content");
                // A missing or invalid content string makes the JSONObject constructor throw; the
                // exception is swallowed and payload stays unset.
                try{
                    actionMessage.payload = new JSONObject(content);
                }catch (Exception ex){}
            }else if(message.getType() == 36){
                StoryQuestionMessage actionMessage = (StoryQuestionMessage) chatMessage;
                actionMessage.type = MessageType.StoryQuestion;
                actionMessage.translatedText = message.getTranslateText_sns();
                actionMessage.messageId = (String) message.valueForKey("text");
                if (ClipboardUtils.isNotBlank(actionMessage.translatedText)) {
                    actionMessage.translateState = TranslateState.TranslateSuccess;
                } else {
                    actionMessage.translateState = TranslateState.NoTranslate;
                }
            }else if(message.getType() == 46){
                EmptyPayloadMessage actionMessage = (EmptyPayloadMessage) chatMessage;
                actionMessage.type = MessageType.StoryCall;
            }else if(message.getType() == 302){
                ShareCardMessage webMessage = (ShareCardMessage) chatMessage;
                webMessage.type = MessageType.WebJumpMsg;
                // String.valueOf turns each missing attribute into the text null rather than a
                // null field.
                webMessage.link = String.valueOf(message.valueForKey("webUrl"));
                webMessage.url = String.valueOf(message.valueForKey("imageUrl"));
                webMessage.description = String.valueOf(message.valueForKey("messageTitle"));
                webMessage.cover = String.valueOf(message.valueForKey("messageText"));
            }else {
                LanguageMessage languageMessage = (LanguageMessage) chatMessage;
                languageMessage.type = isForMe ? MessageType.SentText : MessageType.ReceivedText;
                languageMessage.messageId = (String) message.valueForKey("text");
                languageMessage.translatedText = message.getTranslateText_sns();
                if (ClipboardUtils.isNotBlank(languageMessage.translatedText)) {
                    languageMessage.translateState = TranslateState.TranslateSuccess;
                } else {
                    languageMessage.translateState = TranslateState.NoTranslate;
                }
            }
            // These common fields are set for every type once a sender exists: sent comes from the
            // sync flag, and localId comes from the message date in milliseconds.
            chatMessage.sent = isSyncFromServer(message);
            chatMessage.entityId = message.getEntityID();
            chatMessage.message = message;
            chatMessage.localId = message.getDate().getMillis();
            // Own messages map stored status 0 and 2 to state 4, 1 to 2, 3 to 3, and null or any
            // other value to 1; received messages always get 6. The initial 2 is overwritten on
            // every path.
            int state = 2;
            long time = message.getDate().getMillis();
            // Maps the stored send status of own messages to the view state
            if (isForMe) {
                Integer status = message.getStatusOrNull();
                switch (status == null ? -1 : status) {
                    case 0:
                        state = 4;
                        break;
                    case 1:
                        state = 2;
                        break;
                    case 2:
                        state = 4;
                        break;
                    case 3:
                        state = 3;
                        break;
                    default:
                        state = 1;
                        break;
                }
            } else {
                state = 6;
            }
            chatMessage.state = state;
            chatMessage.read = message.wasPlayed_sns();
        }
        return chatMessage;
    }

    public static AnchorVideoInfo toAnchorVideoInfo(MuteMessage short_video) {
        // Each source prefers the local file when its path is non-empty and the file exists, and
        // otherwise uses the remote URL; for example, a deleted cached video falls back to
        // videoUrl.
        String thumbnailPath = TextUtils.isEmpty(short_video.thumbnailPath) || !new File(short_video.thumbnailPath).exists() ? short_video.thumbnailUrl : short_video.thumbnailPath;
        String path = !TextUtils.isEmpty(short_video.resourcesPath) && new File(short_video.resourcesPath).exists() ? short_video.resourcesPath : short_video.videoUrl;
        return new AnchorVideoInfo(thumbnailPath, path, null, true);
    }

    /**
     * Text comes only from the types checked below, mostly Received variants. Sent and
     * unrecognised types, like a null argument, give an empty string.
     */
    public static String getPreviewText(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return "";
        } else if (chatMessage.type == MessageType.ReceivedText) {

            LanguageMessage languageMessage = (LanguageMessage) chatMessage;
            MessageFlags flags = languageMessage.translator;
            // When the translator flags ask for replacement, the flags' result is shown instead of
            // the original text.
            if (flags != null && flags.shouldReplace()) {
                return languageMessage.translator.result;
            }
            return languageMessage.messageId;
        } else if (chatMessage.type == MessageType.ReceivedInviteVideoChat) {

            return App.instance.getResources().getString(R.string.invite_video_chat_message);
        } else if (chatMessage.type == MessageType.ReceivedVoice) {

            return App.instance.getResources().getString(R.string.voice_message);
        } else if (chatMessage.type == MessageType.ReceivedVideoCall) {

            // Position 2, set for type 12 without a rejection, gets the missed-call text; other
            // call positions get the generic video text.
            if (chatMessage instanceof PositionMessage && ((PositionMessage) chatMessage).position == 2) {
                return App.instance.getResources().getString(R.string.notify_anchor_missed_call);
            }

            return App.instance.getResources().getString(R.string.video_message);
        } else if (chatMessage.type == MessageType.ReceivedPicture || chatMessage.type == MessageType.ReceivedPicAskforGift) {

            return App.instance.getResources().getString(R.string.image_message);
        } else if (chatMessage.type == MessageType.ReceivedSticker) {

            return App.instance.getResources().getString(R.string.sticker_message);
        } else if (chatMessage.type == MessageType.ReceivedGift) {

            return App.instance.getResources().getString(R.string.gift_message);
        } else if (chatMessage.type == MessageType.ReceivedShortVideo) {

            return App.instance.getResources().getString(R.string.short_video_message);
        } else if (chatMessage.type == MessageType.ManagerMsg) {
            return ((ShareLinkMessage) chatMessage).shareTitle;
        }else if(chatMessage.type == MessageType.ReceivedDemandGift){
            return ((MessageDraft)chatMessage).extra;
        }else if(chatMessage.type == MessageType.JumpMsg){
            return ((ActionMessage)chatMessage).name;
        }else if (chatMessage.type == MessageType.StoryQuestion) {
            return ((StoryQuestionMessage)chatMessage).messageId;
        }else if (chatMessage.type == MessageType.StoryCall) {
            return App.instance.getResources().getString(R.string.notify_anchor_missed_call);
        }else if(chatMessage.type == MessageType.WebJumpMsg){
            return ((ShareCardMessage) chatMessage).cover;
        }
        return "";
    }


    /**
     * Accepts an Integer or any value whose text parses as an int, so "30" gives 30. Null or bad
     * text such as "abc" is logged and yields 0.
     */
    public static int getPayPrice(Message message) {
        try {
            Object object = message.valueForKey("pay-price");
            if (object instanceof Integer) {
                return (int) object;
            } else {
                return Integer.parseInt(object.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * A missing attribute reaches toString and throws; the exception is caught, logged and
     * reported as false. Boolean values are returned as they are, and text counts only when it
     * parses as true.
     */
    public static boolean isSyncFromServer(Message message) {
        try {
            Object object = message.valueForKey("message-sync-from-Server");
            if (object instanceof Boolean) {
                return (boolean) object;
            } else {
                return Boolean.parseBoolean(object.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Reads a boolean attribute stored either as a Boolean or as text. Boolean.parseBoolean
     * accepts only "true" ignoring case, so null, "yes" and "1" all give false.
     */
    public static boolean getMessageFlag(String flag, Message message){
        try {
            Object object = message.valueForKey(flag);
            if (object instanceof Boolean) {
                return (boolean) object;
            } else if (object != null) {
                return Boolean.parseBoolean(object.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Copies view-side state back onto the wrapped Message before dispatching it with code 8.
     */
    public static void sendMessage(ChatMessage value) {
        Message message = value.getMessage();
        if (message != null) {
            message.setIsPlayed_sns(value.read);
            if (value instanceof LanguageMessage) {
                message.setTranslateText_sns(((LanguageMessage) value).translatedText);
            }
            // Local file and thumbnail paths are written back so later conversions can prefer the
            // cached files.
            if (value instanceof ChatMessageExtra) {
                ChatMessageExtra chatMessageExtra = (ChatMessageExtra) value;
                message.setResourcesPath(chatMessageExtra.resourcesPath);
                message.setThumbnailResourcesPath(chatMessageExtra.thumbnailPath);
            }
            // needPay is written from visible or muted, the same fields toViewModel filled from
            // isNeedPay, so a round trip keeps the flag.
            if(value instanceof CountedMessage){
                message.setNeedPay(( (CountedMessage)value).visible);
            }
            if(value instanceof MuteMessage){
                message.setNeedPay(( (MuteMessage)value).muted);
            }
        }
        // subscribeOn moves the dispatch to the background scheduler, and its result goes to a new
        // MessageMapperObserver.
        ObservableFactory.create(new DispatchCallback(message, 8)).subscribeOn(SchedulerHolder.background).subscribe(new MessageMapperObserver());
    }

}
