/*
 * Encrypts barcode text with an RSA public key read from a classpath resource and returns the
 * ciphertext as Base64. encryptData calls getPublicKey, which opens the resource, passes the
 * stream to getCGSSecretKey to parse the modulus and exponent, then closes it. The key is reloaded
 * on every call and no state is shared.
 */
package velsatia.gov.cgs.wszm.barcode;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;

import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;

import sun.misc.BASE64Encoder;

/**
 * <p>
 * Title: 乘用车条码内容加密解密工具类
 * </p>
 * <p>
 * Description: 对待编码的乘用车条码信息内容进行加密；用国税局的公钥进行加密
 * </p>
 * 
 */
class EncryptTool {

	/**
	 * 用国税总局的公钥对数据进行加密
	 * 
	 * @param content
	 * @param charset
	 * @return
	 */
	public static String encryptData(String content, String charset) {
		RSAEngine cipher = new RSAEngine();
		cipher.init(true, getPublicKey());
		int blockSize = cipher.getInputBlockSize();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			byte[] inputs = content.getBytes(charset);
			// The last chunk is shortened to what remains: with a block size of 127 and 300 input
			// bytes, chunks start at 0, 127 and 254, and the last is 46 bytes. Empty content gives
			// no blocks and an empty result.
			for (int pos = 0; pos < inputs.length; pos += blockSize) {
				int bufferLength = blockSize;
				if (pos + blockSize > inputs.length) {
					bufferLength = inputs.length - pos;
				}
				byte[] temp = cipher.processBlock(inputs, pos, bufferLength);
				// Encrypted blocks are appended in input order, so the output is their plain
				// concatenation.
				bos.write(temp);
			}
		} catch (Exception e) {
			// An unknown charset name or a cipher failure surfaces as an unchecked exception that
			// carries the cause.
			throw new RuntimeException("加密错误", e);
		}
		BASE64Encoder base64Encoder = new BASE64Encoder();
		return base64Encoder.encode(bos.toByteArray());
	}

	/**
	 * 获取国家总局的公钥提供外面加密
	 * 
	 * @return
	 */
	private static RSAKeyParameters getPublicKey() {
		RSAKeyParameters publicKey = null;
		// The name is resolved through the class loader, so the file must sit at the classpath
		// root.
		String filename = "cgsPublicKey.key";
		InputStream keyReaderStream = EncryptTool.class.getClassLoader()
				.getResourceAsStream(filename);
		if (keyReaderStream != null) {
			try {
				publicKey = getCGSSecretKey(keyReaderStream);
			} finally {
				try {
					keyReaderStream.close();
				} catch (IOException ex) {
				}
				keyReaderStream = null;
			}
		} else {
			throw new RuntimeException("没有找到公钥文件！");
		}
		return publicKey;
	}

	/**
	 * 将输入流中的公钥读取出来
	 * 
	 * @param stream
	 * @return
	 */
	private static RSAKeyParameters getCGSSecretKey(InputStream stream) {
		RSAKeyParameters publicKey = null;
		// The key file is read with the platform default charset.
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		try {
			//跳过文件开头的29行
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			reader.readLine();
			//获取公钥的格式串
			String formatStr = reader.readLine();
			String modulusStr = reader.readLine();
			String exponentStr = reader.readLine();
			BigInteger modulus = new BigInteger(modulusStr.split("=")[1]);
			BigInteger exponent = new BigInteger(exponentStr.split("=")[1]);
			if (formatStr.equals("private")) {
				publicKey = new RSAKeyParameters(true, modulus, exponent);
			} else if (formatStr.equals("public")) {
				publicKey = new RSAKeyParameters(false, modulus, exponent);
			} else {
				throw new RuntimeException("file format is error!");
			}
		} catch (IOException ignore) {
		}
		// Null if an IOException occurred while reading.
		return publicKey;
	}
	
}
