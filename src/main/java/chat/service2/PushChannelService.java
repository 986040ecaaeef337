package chat.service2;

/**
 * Both calls return a boolean result for the given token.
 */
public interface PushChannelService {

    /**
     * 订阅推送频道
     *
     * @param token 待订阅的token
     */
    boolean subscribeToPushChannel(String token);

    /**
     * 取消token订阅
     *
     * @param token 待取消的token
     */
    boolean unsubscribeToPushChannel(String token);



}
