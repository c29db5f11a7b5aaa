package velsatia.gov.cgs.wszm.barcode;

/**
 * <p>
 * Title: 生成乘用车完税证明二维条码内容信息
 * </p>
 * <p>
 * Description: 依据完税证明的信息内容生成相应的二维码内容
 * </p>
 * 
 */
public class ProvingManager {

	/**
	 * 获取二维码内容
	 * 
	 * @param taxForm 完税证明
	 * @param fpdm 金税盘机器编号
	 * @return 加密后的单证内容
	 */
	public String getBarCodeContent(TaxForm taxForm, String fpdm) {
		String encryptData = null;
		// The 19 fields are joined by CRLF in this fixed order, with no trailing separator. A
		// value that contains CRLF shifts every later field.
		String splitStr = "\r\n";
		StringBuffer buf = new StringBuffer();
		// 纳税人名称
		buf.append(taxForm.payerName);
		buf.append(splitStr);
		// 身份证明号码
		buf.append(taxForm.IdNumber);
		buf.append(splitStr);
		// 机动车种类代码
		buf.append(taxForm.categoryCode);
		buf.append(splitStr);
		// 发动机号
		buf.append(taxForm.engineNumber);
		buf.append(splitStr);
		// 车辆识别代码
		buf.append(taxForm.vin);
		buf.append(splitStr);
		// 厂牌型号
		buf.append(taxForm.brandModel);
		buf.append(splitStr);
		// 整备质量
		buf.append(taxForm.weight);
		buf.append(splitStr);
		// 核定载客
		buf.append(taxForm.seats);
		buf.append(splitStr);
		// 排气量
		buf.append(taxForm.cc);
		buf.append(splitStr);
		// 增值税发票代码
		buf.append(taxForm.invoiceCode);
		buf.append(splitStr);
		// 增值税发票号码
		buf.append(taxForm.invoiceNumber);
		buf.append(splitStr);
		// 不含税价格
		buf.append(taxForm.invoicePrice);
		buf.append(splitStr);
		// 购置日期
		buf.append(taxForm.purchaseOn);
		buf.append(splitStr);
		// 计税价格
		buf.append(taxForm.taxableAmount);
		buf.append(splitStr);
		// 完税凭证号
		buf.append(taxForm.voucherNumber);
		buf.append(splitStr);
		// 监制章号
		buf.append(taxForm.provingNumber);
		buf.append(splitStr);
		// 减免税类别编码
		buf.append(taxForm.exemptID == null ? "" : taxForm.exemptID);
		buf.append(splitStr);
		// 地市级国税机关代码
		buf.append(taxForm.orgCode);
		buf.append(splitStr);
		// 旧平台完税证号
		buf.append(taxForm.oldProvingNumber == null ? "" : taxForm.oldProvingNumber);
		// 对数据进行加密
		encryptData = EncryptTool.encryptData(buf.toString(), "gbk");

		// The text is encoded as GBK before encryption, and "<%" and "%>" wrap the Base64 result.
		return new StringBuffer("<%").append(encryptData).append("%>")
				.toString();
	}
}
