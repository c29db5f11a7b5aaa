/*
 * 替代品：代替 JDK 8 中的同名内部类 sun.misc.BASE64Encoder（JDK 17 已无此类）。
 * 只含 EncryptTool 调用的 encode(byte[])，交给 java.util.Base64 的 MIME 编码器完成。
 */
package sun.misc;

import java.util.Base64;

/**
 * Base64 编码器（RFC 2045，每行 76 个字符）
 */
public class BASE64Encoder {

	/**
	 * 将字节数组编码为 Base64 字符串
	 * 
	 * @param data 待编码的字节
	 * @return Base64 字符串
	 */
	public String encode(byte[] data) {
		// Lines end in CRLF here; the JDK class used the platform separator.
		return Base64.getMimeEncoder().encodeToString(data);
	}
}
