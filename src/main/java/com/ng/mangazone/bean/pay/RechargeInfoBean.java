package com.ng.mangazone.bean.pay;

import java.io.Serializable;
import java.util.List;

/**
 * One payment channel with the products it sells.
 */
public class RechargeInfoBean implements Serializable {

	private static final long serialVersionUID = 3643591903047413152L;

	/**
	 * 描述
	 */
	private String description;

	/**
	 * 展示名称
	 */
	private String displayName;

	/**
	 * 华为支付服务目录
	 */
	private String huaWeiPayServiceCatalog;

	/**
	 * Icon的URL
	 */
	private String iconUrl;

	/**
	 * 通道服务
	 */
	private String name;

	/**
	 * 充值商品
	 */
	private List<RechargeGoodsBean> rechargeGoods;

	/**
	 * 支付项副标题
	 */
	private String subscript;

	/**
	 * 支持代理服务类型
	 */
	private int supportProxyType;

	public String getDescription() {
		return description;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getHuaWeiPayServiceCatalog() {
		return huaWeiPayServiceCatalog;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getName() {
		return name;
	}

	public List<RechargeGoodsBean> getRechargeGoods() {
		return rechargeGoods;
	}

	public String getSubscript() {
		return subscript;
	}

	public int getSupportProxyType() {
		return supportProxyType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setHuaWeiPayServiceCatalog(String huaWeiPayServiceCatalog) {
		this.huaWeiPayServiceCatalog = huaWeiPayServiceCatalog;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRechargeGoods(List<RechargeGoodsBean> rechargeGoods) {
		this.rechargeGoods = rechargeGoods;
	}

	public void setSubscript(String subscript) {
		this.subscript = subscript;
	}

	public void setSupportProxyType(int supportProxyType) {
		this.supportProxyType = supportProxyType;
	}

}
