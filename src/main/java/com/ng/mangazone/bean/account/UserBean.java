/*
 * Carries one account's data as a Serializable value with plain accessors: identity,
 * authentication flag, token, profile, VIP and payment flags, and hints for third-party login. The
 * constructor sets two defaults. Every other int starts at 0 and every object at null. No setter
 * validates, so numbers outside the listed codes are stored as given.
 */
package com.ng.mangazone.bean.account;

import com.ng.mangazone.bean.read.VipBean;
import com.ng.mangazone.entity.read.UserIdTagsEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class UserBean implements Serializable {
	/**
	 * The serialization id is fixed; altering it makes previously serialized UserBean instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 4398858650982347719L;
	private int userId;// 用户uid
	/**
	 * Per the code list beside it, only 1 requires authentication, so the constructor's 0 falls
	 * under "not required".
	 */
	private int authorityType;// 鉴权类型 1 需要鉴权，其他不需要
	private String sign;// crypt值
	private TokenResultBean tokenResult;// token内容
	private String userHeadimageUrl;// 头像地址
	private String userName;// 账户名称
	private String nickName;// 昵称
	private int userType;// 用户类型 1正常用户 2漫初始欢迎用户
	private String message;// 提示信息
	private VipBean vip;// vip信息
	private int isInvolvedInVip; // 是否包含在vip
	// (0:不包括；1:包括)
	private String myVipDescription;// vip描述信息(招募我的合伙人这些信息)
	private int isInvolvedInPayment; // 是否购买过漫初始积分
	private String telephone;// 手机号(第三方登录接口使用)
	private String areaCode; // 区域编码
	/**
	 * Like every int here, this and needMerge start at 0, which by their code lists means no
	 * binding or merge is needed until a value of 1 is set.
	 */
	private int needBindPhone;// 是否需要绑定手机号 0:不需要；1:需要 (第三方登录接口使用)
	private int needMerge;// 是否需要合并 0:不需要；1:需要 (第三方登录接口使用)
	/**
	 * The getter returns this same list object and the setter keeps the caller's reference. Edits
	 * made through either side show up in the bean.
	 */
	private ArrayList<UserIdTagsEntity> idTags; // 用户标签

	/**
	 * A fresh bean describes a normal user that needs no authentication. The authorityType line
	 * only repeats the int default, while userType 1 differs from it.
	 */
	public UserBean() {
		authorityType = 0;
		userType = 1;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public int getAuthorityType() {
		return authorityType;
	}

	public ArrayList<UserIdTagsEntity> getIdTags() {
		return idTags;
	}

	public int getIsInvolvedInPayment() {
		return isInvolvedInPayment;
	}

	public int getIsInvolvedInVip() {
		return isInvolvedInVip;
	}

	public String getMessage() {
		return message;
	}

	public String getMyVipDescription() {
		return myVipDescription;
	}

	public int getNeedBindPhone() {
		return needBindPhone;
	}

	public int getNeedMerge() {
		return needMerge;
	}

	public String getNickName() {
		return nickName;
	}

	public String getSign() {
		return sign;
	}

	public String getTelephone() {
		return telephone;
	}

	public TokenResultBean getTokenResult() {
		return tokenResult;
	}

	public String getUserHeadimageUrl() {
		return userHeadimageUrl;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public int getUserType() {
		return userType;
	}

	public VipBean getVip() {
		return vip;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setAuthorityType(int authorityType) {
		this.authorityType = authorityType;
	}

	public void setIdTags(ArrayList<UserIdTagsEntity> idTags) {
		this.idTags = idTags;
	}

	public void setIsInvolvedInPayment(int isInvolvedInPayment) {
		this.isInvolvedInPayment = isInvolvedInPayment;
	}

	public void setIsInvolvedInVip(int isInvolvedInVip) {
		this.isInvolvedInVip = isInvolvedInVip;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMyVipDescription(String myVipDescription) {
		this.myVipDescription = myVipDescription;
	}

	public void setNeedBindPhone(int needBindPhone) {
		this.needBindPhone = needBindPhone;
	}

	public void setNeedMerge(int needMerge) {
		this.needMerge = needMerge;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setTokenResult(TokenResultBean tokenResult) {
		this.tokenResult = tokenResult;
	}

	public void setUserHeadimageUrl(String userHeadimageUrl) {
		this.userHeadimageUrl = userHeadimageUrl;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setVip(VipBean vip) {
		this.vip = vip;
	}

}
