/*
 * Checks that ProvingManager.getBarCodeContent returns RSA-encrypted, Base64 text wrapped in <% %>
 * markers. The test does this by decrypting the result with a test private key and comparing it to
 * the form values joined with CRLF. Index i of the array fills the i-th form field and the i-th
 * expected line, so field order matters. The test runs twice, the second time with two fields
 * null.
 */
package velsatia.gov.cgs.wszm.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Base64;

import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.junit.Test;

/**
 * 测试二维码内容：用测试私钥解密后应还原为按顺序以回车换行连接的 19 项单证信息
 */
public class ProvingManagerTest {

	@Test
	public void barCodeContentDecryptsToFormFields() throws Exception {
		// These values give the expected decrypted text when joined with CRLF.
		String[] fields = { "张三丰", "110101198001011234", "04", "E8812345", "LSVAB4186E2012345",
				"大众汽车牌SVW7183LJD", "1320", "5", "1.8", "1100131140", "01234567", "128205.13",
				"20130405", "128205", "311001300012345", "344343434", "0", "11000000", "3110013000001" };
		TaxForm form = new TaxForm();
		form.payerName = fields[0];
		form.IdNumber = fields[1];
		form.categoryCode = fields[2];
		form.engineNumber = fields[3];
		form.vin = fields[4];
		form.brandModel = fields[5];
		form.weight = fields[6];
		form.seats = fields[7];
		form.cc = fields[8];
		form.invoiceCode = fields[9];
		form.invoiceNumber = fields[10];
		form.invoicePrice = fields[11];
		form.purchaseOn = fields[12];
		form.taxableAmount = fields[13];
		form.voucherNumber = fields[14];
		form.provingNumber = fields[15];
		form.exemptID = fields[16];
		form.orgCode = fields[17];
		form.oldProvingNumber = fields[18];

		assertEquals(String.join("\r\n", fields), decrypt(new ProvingManager().getBarCodeContent(form, "ASFDSJUOILJ12343")));

		// 未设置的减免税证明编号、旧平台完税证号应为空项，而不是文字 null
		form.exemptID = null;
		form.oldProvingNumber = null;
		// Blanking entries 16 and 18 keeps the expected string in step with the null form fields.
		fields[16] = "";
		fields[18] = "";
		assertEquals(String.join("\r\n", fields), decrypt(new ProvingManager().getBarCodeContent(form, "ASFDSJUOILJ12343")));
	}

	/**
	 * 检查 <%…%> 包装，Base64 解码后用测试私钥按 128 字节一块解密，返回 GBK 文本
	 */
	private static String decrypt(String content) throws Exception {
		assertTrue(content.startsWith("<%") && content.endsWith("%>"));
		// The MIME decoder accepts the line breaks that MIME encoding inserts.
		byte[] encrypted = Base64.getMimeDecoder().decode(content.substring(2, content.length() - 2));
		// Each RSA block is 128 bytes, and this text needs at least two blocks.
		assertEquals(0, encrypted.length % 128);
		assertTrue(encrypted.length > 128);

		RSAEngine cipher = new RSAEngine();
		cipher.init(false, privateKey());
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		// Blocks are decrypted in order and appended, so the GBK text is rebuilt in sequence.
		for (int pos = 0; pos < encrypted.length; pos += 128) {
			plain.write(cipher.processBlock(encrypted, pos, 128));
		}
		return plain.toString("GBK");
	}

	/**
	 * 读取测试私钥：跳过开头 29 行后为 private、modulus=、exponent= 三行
	 */
	private static RSAKeyParameters privateKey() throws Exception {
		try (InputStream in = ProvingManagerTest.class.getResourceAsStream("/cgsPrivateKey.key")) {
			// Zero-based indexes 29 to 31 are the 30th to 32nd lines, and split("=")[1] keeps the
			// text after the first '='.
			String[] lines = new String(in.readAllBytes(), "UTF-8").split("\n");
			assertEquals("private", lines[29]);
			return new RSAKeyParameters(true, new BigInteger(lines[30].split("=")[1]),
					new BigInteger(lines[31].split("=")[1]));
		}
	}
}
