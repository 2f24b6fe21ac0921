package fennevio.apps.snapshoter.utils;

/**
 * RawImage is an image with data in raw format.<br>
 * It supports only RGB or RGBA format. <br>
 */

public final class RawImage {
	/** Bits per pixel */
	public int bpp;
	/** Number of alpha bits */
	public int alphaLength;
	/** Offset of the alpha bits */
	public int alphaOffset;
	/** Number of red bits */
	public int redLength;
	/** Offset of the red bits */
	public int redOffset;
	/** Number of green bits */
	public int greenLength;
	/** Offset of the green bits */
	public int greenOffset;
	/** Number of blue bits */
	public int blueLength;
	/** Offset of the blue bits */
	public int blueOffset;
	/** Width of the image */
	public int width;
	/** Height of the image */
	public int height;
	/** Size of the image pixel data */
	public int dataSize;
	/**
	 * Not read by the capture code.
	 */
	public int padding;
	/** Color data */
	public byte[] pixels;
}
