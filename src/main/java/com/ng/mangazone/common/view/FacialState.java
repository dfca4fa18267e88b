/*
 * Groups facial items under titles and pairs the group list with a descriptor listener for the
 * facial view. Both are plain fields with no checks.
 */
package com.ng.mangazone.common.view;

import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.bean.read.FacialBean;

import java.util.ArrayList;

public class FacialState implements BaseMarker {

	/**
	 * An inner, non-static class, so each group has to be created through an outer FacialState
	 * instance, as in state.new FacialGroup().
	 */
	public class FacialGroup {
		private ArrayList<FacialBean> items;
		private String title;
		private int index = -1;

		public ArrayList<FacialBean> getItems() {
			return items;
		}

		public String getTitle() {
			return title;
		}

		public int getIndex() {
			return index;
		}

		public void setItems(ArrayList<FacialBean> items) {
			this.items = items;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	private ArrayList<FacialGroup> groups;
	private FacialView.FacialDescriptorListener listener;

	public FacialView.FacialDescriptorListener getListener() {
		return this.listener;
	}

	public ArrayList<FacialGroup> getGroups() {
		return groups;
	}

	public void setListener(FacialView.FacialDescriptorListener listener) {
		this.listener = listener;
	}

	public void setGroups(ArrayList<FacialGroup> groups) {
		this.groups = groups;
	}
}
