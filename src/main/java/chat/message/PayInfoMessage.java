/*
 * Language message that adds a pay type and the pay info JSON string to the inherited text and
 * translation data.
 */
package chat.message;

/**
 * 支付数据相关
 */
public final class PayInfoMessage extends LanguageMessage {
	/**
	 * 支付类型
	 */
	public String payType = null;

	/**
	 * PayInfo 的 Json 字符串
	 */
	public String payInfoJson = null;

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("PayInfoMessage{");
		sb.append("payType='").append(payType).append('\'');
		sb.append(", payInfoJson='").append(payInfoJson).append('\'');
		// The parent's toString is appended after a newline, and the closing brace comes last.
		sb.append("\n super = ").append(super.toString()).append('}');
		return sb.toString();
	}
}
