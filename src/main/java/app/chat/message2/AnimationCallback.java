package app.chat.message2;

/**
 * 动画的处理相关接口
 */
public interface AnimationCallback {
}
