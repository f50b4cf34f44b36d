/*
 * About-page content bean of four strings with getter/setter pairs and no defaults, so any field
 * the reply omits stays null and each must be null-checked before display.
 */
package com.wellebex.netbus.v1.response.menu;

/**
 * 关于我们：医院图标、简介、免责声明、评价地址
 */
public class AboutMsgRes {

	private String logo;
	private String remark;
	private String statement;
	private String evaluation;

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatement() {
		return statement;
	}

	public void setStatement(String statement) {
		this.statement = statement;
	}

	public String getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(String evaluation) {
		this.evaluation = evaluation;
	}
}
