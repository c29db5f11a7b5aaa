/*
 * Runs a sample: fills every TaxForm field except exemptID and oldProvingNumber, which
 * getBarCodeContent then writes as empty strings. It builds the encrypted barcode content and
 * prints it wrapped in "<%" and "%>". It needs cgsPublicKey.key on the classpath, or getPublicKey
 * throws.
 */
package velsatia.gov.cgs.wszm.barcode.test;

import velsatia.gov.cgs.wszm.barcode.ProvingManager;
import velsatia.gov.cgs.wszm.barcode.TaxForm;

/**
 * 测试类
 */
public class Test {

	public static void main(String[] args) {
		TaxForm taxForm=new TaxForm();//单证信息
		
		//厂牌型号
		taxForm.brandModel="cpxh";
		//机动车种类代码
		taxForm.categoryCode="04";
		//排气量
		taxForm.cc="cc";
		//发动机号
		taxForm.engineNumber="12222";
		//身份证明号码
		taxForm.IdNumber="22222222222";
		//增值税发票代码
		taxForm.invoiceCode="33232";
		//增值税发票号码
		taxForm.invoiceNumber="32332";
		//不含税价格
		taxForm.invoicePrice="22323232";
		//地市级国税机关代码
		taxForm.orgCode="11000000";
		//纳税人名称
		taxForm.payerName="dada";
		//监制章号
		taxForm.provingNumber="344343434";
		//购置日期
		taxForm.purchaseOn="20130405";
		//核定载客
		taxForm.seats="5";
		//计税价格
		taxForm.taxableAmount="11100";
		//车辆识别代码
		taxForm.vin="vin333";
		//完税凭证号
		taxForm.voucherNumber="22222222222";
		//整备质量
		taxForm.weight="2323";
		ProvingManager p=new ProvingManager();
		String s=p.getBarCodeContent(taxForm, "ASFDSJUOILJ12343");
		System.out.println(s);
	}

}
