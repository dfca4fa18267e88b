/*
 * Has the same shape as the slice-info bean with short field names, but with full names here. type
 * is the picture mode and coordinateInfo is a list of int-array coordinates, with a toString for
 * logging.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图片切片坐标信息
 */
public class MHRImgSliceInfoBean implements Serializable{

	/**
	 * This has the same serialVersionUID value as ImgSliceInfoBean. Java matches a stream by class
	 * name as well as by UID, so neither class accepts the other's serialized data.
	 */
	private static final long serialVersionUID = -6805349990704757785L;

	private int type;		//图片模式
	private ArrayList<int[]> coordinateInfo;		//图片坐标

	public ArrayList<int[]> getCoordinateInfo() {
		return coordinateInfo;
	}
	public int getType() {
		return type;
	}
	public void setCoordinateInfo(ArrayList<int[]> coordinateInfo) {
		this.coordinateInfo = coordinateInfo;
	}
	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// coordinateInfo is rendered through ArrayList's toString, so each int[] appears as a
		// "[I@"-and-hash token rather than its numbers.
		return "MHRImgSliceInfoBean{" +
				"type=" + type +
				", coordinateInfo=" + coordinateInfo +
				'}';
	}
}
