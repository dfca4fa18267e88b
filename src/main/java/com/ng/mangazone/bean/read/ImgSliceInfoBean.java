/*
 * Holds picture-slicing data as a mode number plus a list of int-array coordinates, with a
 * toString for logging.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图片切片坐标信息
 */
public class ImgSliceInfoBean implements Serializable{

	private static final long serialVersionUID = -6805349990704757785L;
	
	private int t;		//图片模式
	private ArrayList<int[]> ci;		//图片坐标
	
	public ArrayList<int[]> getCi() {
		return ci;
	}
	public int getT() {
		return t;
	}
	public void setCi(ArrayList<int[]> ci) {
		this.ci = ci;
	}
	public void setT(int t) {
		this.t = t;
	}
	@Override
	public String toString() {
		// ArrayList's toString prints each int[] element as "[I@" followed by a hex hash, not the
		// numbers inside. The coordinate values therefore do not appear in this string.
		return "ImgSliceInfoBean [t=" + t + ", ci="
				+ ci + "]";
	}

}
