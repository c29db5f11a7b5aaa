package velsatia.gov.cgs.wszm.barcode;

/**
 * <p>
 * Title: 乘用车完税证明单证信息
 * </p>
 * <p>
 * Description: 乘用车完税证明单证信息
 * </p>
 * 
 */
public class TaxForm {

	// 纳税人名称
	public String payerName;//1

	// 身份证明号码
	public String IdNumber;//2

	// 机动车种类代码
	public String categoryCode;//3

	// 发动机号
	public String engineNumber;//4

	// 车辆识别代码
	public String vin;//5

	// 厂牌型号
	public String brandModel;//6

	// 整备质量
	public String weight;//7

	// 核定载客
	public String seats;//8

	// 排气量
	public String cc;//9

	// 增值税发票代码
	public String invoiceCode;//10

	// 增值税发票号码
	public String invoiceNumber;//11

	// 不含税价格
	public String invoicePrice;//12

	// 购置日期
	public String purchaseOn;//13

	// 计税价格
	public String taxableAmount;//14

	// 完税凭证号
	public String voucherNumber;//15

	// 监制章号
	public String provingNumber;//16

	// 减免税证明编号
	public String exemptID;//17

	// 地市级国税机关代码
	public String orgCode;//18

	// 旧平台完税证号
	public String oldProvingNumber;//19
	
}
