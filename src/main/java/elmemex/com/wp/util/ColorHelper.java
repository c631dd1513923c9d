/*
 * Holds fixed opaque colors as Android ARGB ints, every value starting with alpha 0xff, in two
 * forms: an indexed palette in colorArray and fifty numbered fields. From color10 to color50 each
 * field equals colorArray at one less than its number, while color1 to color9 differ from the
 * array's first entries.
 */
package elmemex.com.wp.util;

public class ColorHelper {
	/**
	 * The palette has 50 entries and repeats some values, for example 0xffd3d3d3 at indices 12, 46
	 * and 47, so picking colors by index can give equal neighbours or repeats.
	 */
	public static int colorArray[] = new int[]{0xff509eed, 0xff26cdd8, 0xffffd54a, 0xffff934b, 0xffff7272, 0xfffa75c4, 0xff3941d7, 0xffb367ff,
			0xff6885f2, 0xffbc8f8f, 0xffd2691e, 0xffd2b48c, 0xffd3d3d3, 0xffd8bfd8, 0xffda70d6, 0xffdaa520, 0xffdb7093, 0xffdc143c,
			0xffdcdcdc, 0xffdda0dd, 0xffdeb887, 0xffe0ffff, 0xffe6e6fa, 0xffe9967a, 0xffee82ee, 0xffeee8aa, 0xfff08080, 0xfff0e68c,
			0xfff0f8ff, 0xfff0fff0, 0xfff0ffff, 0xfff4a460, 0xfff5deb3, 0xfff5f5dc, 0xfff5fffa, 0xfff8f8ff, 0xfffa8072, 0xffba55d3,
			0xffbc8f8f, 0xffbdb76b, 0xffc0c0c0, 0xffc71585, 0xffcd5c5c, 0xffcd853f, 0xffd2691e, 0xffd2b48c, 0xffd3d3d3, 0xffd3d3d3,
			0xffd8bfd8, 0xffda70d6};

	public static int color1 = 0xfff7c467;
	public static int color2 = 0xff618bfe;
	public static int color3 = 0xff9bcb84;
	public static int color4 = 0xffc8e07e;
	public static int color5 = 0xffff1493;
	public static int color6 = 0xffff00ff;
	/**
	 * Same value as color6, so the two render identically.
	 */
	public static int color7 = 0xffff00ff;
	public static int color8 = 0xffff0000;//红色
	public static int color9 = 0xffadd8e6;
	/**
	 * Trace of the field-to-array rule: color10 is 0xffbc8f8f, the value at colorArray[9];
	 * likewise color50 equals colorArray[49].
	 */
	public static int color10 = 0xffbc8f8f;
	public static int color11 = 0xffd2691e;
	public static int color12 = 0xffd2b48c;
	public static int color13 = 0xffd3d3d3;
	public static int color14 = 0xffd8bfd8;
	public static int color15 = 0xffda70d6;
	public static int color16 = 0xffdaa520;
	public static int color17 = 0xffdb7093;
	public static int color18 = 0xffdc143c;
	public static int color19 = 0xffdcdcdc;
	public static int color20 = 0xffdda0dd;
	public static int color21 = 0xffdeb887;
	public static int color22 = 0xffe0ffff;
	public static int color23 = 0xffe6e6fa;
	public static int color24 = 0xffe9967a;
	public static int color25 = 0xffee82ee;
	public static int color26 = 0xffeee8aa;
	public static int color27 = 0xfff08080;
	public static int color28 = 0xfff0e68c;
	public static int color29 = 0xfff0f8ff;
	public static int color30 = 0xfff0fff0;
	public static int color31 = 0xfff0ffff;
	public static int color32 = 0xfff4a460;
	public static int color33 = 0xfff5deb3;
	public static int color34 = 0xfff5f5dc;
	public static int color35 = 0xfff5fffa;
	public static int color36 = 0xfff8f8ff;
	public static int color37 = 0xfffa8072;
	public static int color38 = 0xffba55d3;
	public static int color39 = 0xffbc8f8f;
	public static int color40 = 0xffbdb76b;
	public static int color41 = 0xffc0c0c0;
	public static int color42 = 0xffc71585;
	public static int color43 = 0xffcd5c5c;
	public static int color44 = 0xffcd853f;
	public static int color45 = 0xffd2691e;
	public static int color46 = 0xffd2b48c;
	public static int color47 = 0xffd3d3d3;
	/**
	 * Equal to color47, matching the doubled entry at colorArray[46] and colorArray[47].
	 */
	public static int color48 = 0xffd3d3d3;
	public static int color49 = 0xffd8bfd8;
	public static int color50 = 0xffda70d6;

}
