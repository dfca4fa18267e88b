/*
 * Groups seven configuration sections (ads, barrage, game, global, log, manga payment and opinion)
 * into one serializable object. Each section has a plain getter and setter pair. A section that is
 * never set stays null, so callers must check before dereferencing it.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

public class GlobalConfigBean implements Serializable{
	/**
	 * The fixed serialVersionUID keeps stored or transmitted copies readable after compatible
	 * edits such as adding a field. Changing the number makes older streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2512416097107714241L;
	
	/**
	 * Serializing this bean walks every non-null section, so each section's class must itself be
	 * serializable.
	 */
	private AdConfigBean adConfig;		//广告配置
	private BarrageConfigBean barrageConfig;		//弹幕配置
	private GameConfigBean gameConfig;	    //游戏中心相关配置
	private GlobalConfig globalConfig;	    //全局相关配置
	private LogConfig logConfig;		//日志配置
	private MangaPayConfig mangaPayConfig;		//漫画支付配置
	private OpinionConfigBean opinionConfig;	
		
	public AdConfigBean getAdConfig() {
		return adConfig;
	}
	public BarrageConfigBean getBarrageConfig() {
		return barrageConfig;
	}
	public GameConfigBean getGameConfig() {
		return gameConfig;
	}
	public GlobalConfig getGlobalConfig() {
		return globalConfig;
	}
	public LogConfig getLogConfig() {
		return logConfig;
	}
	public MangaPayConfig getMangaPayConfig() {
		return mangaPayConfig;
	}
	public OpinionConfigBean getOpinionConfig() {
		return opinionConfig;
	}
	public void setAdConfig(AdConfigBean adConfig) {
		this.adConfig = adConfig;
	}
	public void setBarrageConfig(BarrageConfigBean barrageConfig) {
		this.barrageConfig = barrageConfig;
	}
	public void setGameConfig(GameConfigBean gameConfig) {
		this.gameConfig = gameConfig;
	}
	public void setGlobalConfig(GlobalConfig globalConfig) {
		this.globalConfig = globalConfig;
	}
	public void setLogConfig(LogConfig logConfig) {
		this.logConfig = logConfig;
	}
	public void setMangaPayConfig(MangaPayConfig mangaPayConfig) {
		this.mangaPayConfig = mangaPayConfig;
	}
	public void setOpinionConfig(OpinionConfigBean opinionConfig) {
		this.opinionConfig = opinionConfig;
	}

}
