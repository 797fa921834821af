package com.tnkfactory.ad;

/**
 * Stand-in for the TNK ad network's layout settings: the ad wall's columns, its layout resource and
 * the ids of its title and list.
 */
public class TnkLayout {
	public final AdWall adwall = new AdWall();

	public static class AdWall {
		public int numColumnsPortrait;
		public int numColumnsLandscape;
		public int layout;
		public int idTitle;
		public int idList;
		public boolean showFooter;
	}
}
