/*
 * Captures the screen as an Android Bitmap by trying up to four root-based methods in turn and
 * stopping at the first one that yields a bitmap: the screencap command, a native screenshot
 * client that reports its own pixel format, a second native client read as RGBA_8888, and
 * AdbFramebuffer. The listener gets Before once, then Prepared when a method has pixel data in
 * hand. saveToPng writes the result as PNG or JPEG and checks whether it is a single flat colour.
 * The outcome of the latest call is held in static fields read through getLastError and getBlank,
 * so concurrent calls overwrite each other's results.
 */
package fennevio.apps.snapshoter.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tiny.lib.misc.ExFactory;
import unnamed.BinaryCommandResult;
import unnamed.RootSession;
import unnamed.TinyLog;

@SuppressWarnings ( "ResultOfMethodCallIgnored" )
public final class Screenshoter {

	// Holds an AdbFramebuffer ErrorState name, "OTHER2" or "save.failed"; capture clears it on
	// entry, saveToPng only ever sets it.
	private static String lastError;
	// True only when saveToPng found every pixel equal to the top-left one; both public methods
	// reset it.
	private static boolean blank;

	/**
	 * @return null — ошибка
	 */
	public static Bitmap capture ( final RootSession rootSession, final CaptureListener callback, final boolean skipRawScreencaps )
	{
		lastError = null;
		Bitmap bitmap = null;
		blank = false;

		// Before is sent even when every method later fails, so listeners cannot treat it as a
		// promise of Prepared.
		if ( callback != null ) callback.onResult( CaptureStage.Before, null );

		// Захват через screencap
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
			// screencap is tried only from API 17 (JELLY_BEAN_MR1) on; a null here just moves on
			// to the next method.
			bitmap = Screenshoter.captureViaScreencap( callback );
			if ( bitmap == null ) {
				TinyLog.logErrorFormat( "Screencap failed" );
			}
		}

		// Захват командой screenshot
		if ( bitmap == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ) {
			// The launcher gets the package name, the client library name and an empty third
			// argument.
			final String clientCommand = String.format( "/data/data/%1$s/lib/librun.so %1$s %2$s %3$s", ExFactory.getPackageName(), "libscreenshot-client.so", "" ); //$NON-NLS-1$


			// execBinary keeps text output in stdout and the pixel bytes in binaryData; the first
			// stdout line must be the header.
			final BinaryCommandResult result = rootSession.execBinary( clientCommand );
			if ( !result.isSuccess() ) {
				bitmap = null;
			}
			else {
				if ( ( result.stdout.size() > 0 ) && ( result.binaryData != null ) ) {
					final String signature = result.stdout.get( 0 );
					// The whole line must match, e.g. "SCREEN:1 720 1280" gives format 1
					// (PixelFormat.RGBA_8888), width 720, height 1280.
					final Pattern p = Pattern.compile( "SCREEN:(\\d+) (\\d+) (\\d+)" ); //$NON-NLS-1$
					final Matcher m = p.matcher( signature );
					if ( m != null && m.matches() ) {
						final int format = Integer.parseInt( m.group( 1 ) );
						final int width = Integer.parseInt( m.group( 2 ) );
						final int height = Integer.parseInt( m.group( 3 ) );
						TinyLog.logDebugFormat( "Screenshot size %dx%d", width, height ); //$NON-NLS-1$

						if ( callback != null ) callback.onResult( CaptureStage.Prepared, null );

						// decodeRaw returns null for a format it does not map, which lets the next
						// method run.
						bitmap = decodeRaw( format, width, height, result.binaryData );
					}
					else {
						TinyLog.logDebugFormat( "screenshot client signature failed: %s", signature ); //$NON-NLS-1$
						bitmap = null;
					}
				}
				else {
					bitmap = null;
				}
			}
			if ( bitmap == null ) {
				TinyLog.logErrorFormat( "ScreenshotClient failed" );
			}
		}

		// Захват напрямую с framebuffer'а
		if ( bitmap == null && !skipRawScreencaps ) {
			final String screenshotClientCommand = String.format( "/data/data/%1$s/lib/librun.so %1$s %2$s %3$s", ExFactory.getPackageName(), "libscreenshot-client2.so", "zz" ); //$NON-NLS-1$


			final BinaryCommandResult result = rootSession.execBinary( screenshotClientCommand );
			if ( !result.isSuccess() ) {
				bitmap = null;
			}
			else {
				if ( ( result.stdout.size() > 0 ) && ( result.binaryData != null ) ) {
					final String signature = result.stdout.get( 0 );
					final Pattern p = Pattern.compile( "SCREEN:(\\d+) (\\d+) (\\d+)" ); //$NON-NLS-1$
					final Matcher m = p.matcher( signature );
					if ( m != null && m.matches() ) {
						// The header's format field is ignored here; the bytes are always read as
						// RGBA_8888.
						final int width = Integer.parseInt( m.group( 2 ) );
						final int height = Integer.parseInt( m.group( 3 ) );
						TinyLog.logDebugFormat( "Screenshot size %dx%d", width, height ); //$NON-NLS-1$

						if ( callback != null ) callback.onResult( CaptureStage.Prepared, null );

						bitmap = decodeRaw( PixelFormat.RGBA_8888, width, height, result.binaryData );
					}
					else {
						TinyLog.logDebugFormat( "screenshot client signature failed: %s", signature ); //$NON-NLS-1$
						bitmap = null;
					}
				}
				else {
					bitmap = null;
				}
			}
			if ( bitmap == null ) {
				TinyLog.logErrorFormat( "RawImage failed" );
			}
		}

		// Захват через AdbFramebuffer
		if ( bitmap == null ) {
			// Last fallback, tried whenever all earlier methods gave no bitmap.
			final AdbFramebuffer afb = new AdbFramebuffer();
			RawImage rawImage = afb.fetchScreenshot( rootSession );
			if ( rawImage != null ) {

				if ( callback != null ) callback.onResult( CaptureStage.Prepared, null );

				TinyLog.logDebugFormat( "Taken screen.screen image: " + rawImage.width + "x" + rawImage.height +
						" bpp=" + rawImage.bpp + ", " +
						" A=" + rawImage.alphaLength + "|" + rawImage.alphaOffset +
						" R=" + rawImage.redOffset + "|" + rawImage.redLength +
						" G=" + rawImage.greenOffset + "|" + rawImage.greenLength +
						" B=" + rawImage.blueOffset + "|" + rawImage.blueLength +
						" dataSize=" + rawImage.dataSize );
				// Pixel data must be non-empty and exactly dataSize bytes long before any Bitmap
				// is made.
				if ( rawImage.pixels == null || rawImage.dataSize == 0 || rawImage.pixels.length != rawImage.dataSize ) {
					TinyLog.logErrorFormat( "RawImage have inconsistent state for Bitmap creation" );
					bitmap = null;
				}
				else {
					Bitmap.Config config = null;
					// Only 32 and 16 bpp map to a config; anything else leaves config null and the
					// bitmap null.
					switch ( rawImage.bpp ) {
						case 32: {
							config = Bitmap.Config.ARGB_8888;
						}
						break;

						case 16: {
							config = Bitmap.Config.RGB_565;
						}
						break;

						default: {
							TinyLog.logErrorFormat( "Unsupported bpp=%s, (%d;%d;%d)", rawImage.bpp, rawImage.width, rawImage.height, rawImage.pixels.length );
							bitmap = null;
						}
						break;
					}
					if ( config != null ) {
						bitmap = Bitmap.createBitmap( rawImage.width, rawImage.height, config );
						// 16 bpp data is copied as-is and assumed to be RGB_565 already.
						if ( rawImage.bpp == 32 ) {
							final ByteBuffer livedata = ByteBuffer.wrap( rawImage.pixels );
							// Little-endian reads turn bytes b0..b3 into b0 | b1<<8 | b2<<16 |
							// b3<<24, so the offsets count from the first byte.
							livedata.order( ByteOrder.LITTLE_ENDIAN );

							// Example: redLength 8 and redOffset 16 give mask 0x00FF0000.
							final int redMask = ( ( ( 1 << rawImage.redLength ) - 1 ) << rawImage.redOffset );
							final int greenMask = ( ( ( 1 << rawImage.greenLength ) - 1 ) << rawImage.greenOffset );
							final int blueMask = ( ( ( 1 << rawImage.blueLength ) - 1 ) << rawImage.blueOffset );

							final int stopPosition = livedata.remaining();
							final int redMax = ( 1 << rawImage.redLength ) - 1;
							final int greenMax = ( 1 << rawImage.greenLength ) - 1;
							final int blueMax = ( 1 << rawImage.blueLength ) - 1;
							// Каналы не 8-битные - нужно масштабирование до 0..255
							final boolean needScale = ( redMax != 255 ) | ( greenMax != 255 ) | ( blueMax != 255 );
							int pixelOffset = 0;

							while ( pixelOffset < stopPosition ) {
								final int pixel = livedata.getInt();
								// The & 0xff drops the sign bits that >> copies in when a channel
								// sits at offset 24.
								int r = ( ( pixel & redMask ) >> rawImage.redOffset ) & 0xff;
								int g = ( ( pixel & greenMask ) >> rawImage.greenOffset ) & 0xff;
								int b = ( ( pixel & blueMask ) >> rawImage.blueOffset ) & 0xff;
								if ( needScale ) {
									r = Math.round( ( r / (float) redMax ) * 255 );
									g = Math.round( ( g / (float) greenMax ) * 255 );
									b = Math.round( ( b / (float) blueMax ) * 255 );
								}

								// getInt has moved past the pixel, so the position is rewound to
								// overwrite the same four bytes in place.
								livedata.position( pixelOffset );

								// Written little-endian, the bytes become R, G, B, 0xFF, the byte
								// order ARGB_8888 expects in copyPixelsFromBuffer; source alpha is
								// dropped and every pixel is opaque.
								livedata.putInt( 0xff000000 | ( b << 16 ) | ( g << 8 ) | r ); // Для Bitmap.Config.ARGB_8888

								pixelOffset += 4;
							}
						}
						// A fresh wrap starts at position 0, so the rewritten array is read from
						// its first byte.
						bitmap.copyPixelsFromBuffer( ByteBuffer.wrap( rawImage.pixels ) );
					}
				}
			}
			// The framebuffer error is recorded even when a bitmap was built.
			final ErrorState errorState = afb.getErrorState();
			if ( errorState != null && errorState != ErrorState.None ) lastError = afb.getErrorState().toString();
		}
		// Any failure without a code of its own ends with this generic code.
		if ( bitmap == null && lastError == null ) lastError = "OTHER2"; //$NON-NLS-1$

		return bitmap;
	}

	// Returns saveFile on success, or null for a null bitmap, a failed compress or an IOException; getBlank is valid
	// after this call.
	public static String saveToPng ( final Bitmap bitmap, final String saveFile )
	{
		// Cleared first so a null bitmap leaves getBlank false.
		blank = false;
		if ( bitmap == null ) {
			TinyLog.logErrorFormat( "Can't save null bitmap" );
			return null;
		}

		FileOutputStream fos = null;
		try {
			// Проверка пустышка скрин или нет
			final int cnt_pixels_to_compare = bitmap.getWidth();
			final int pixels[] = new int[cnt_pixels_to_compare];
			int color = 0;
			blank = true;
			// The scan stops at the first row holding a different pixel; e.g. a 2x2 image of
			// 0xFF000000 stays blank.
			for ( int y = 0; y < bitmap.getHeight() && blank == true; ++y ) {
				bitmap.getPixels( pixels, 0, pixels.length, 0, y, bitmap.getWidth(), 1 );
				if ( y == 0 ) {
					color = pixels[0];
				}
				for ( final int i : pixels ) {
					if ( i != color ) {
						blank = false;
						break;
					}
				}
			}
			// A blank image is only logged; it is still saved.
			if ( blank ) TinyLog.logErrorFormat( "Screenshot is blank with color=%d", color );

			final AppInfo prefs = ExFactory.get( AppInfo.class );
			prefs.isEnabled();
			// Уровень компрессии для JPG
			final int level = 80;
			fos = new FileOutputStream( saveFile );
			// The suffix test is case-sensitive: "a.jpg" becomes JPEG while "a.JPG" becomes PNG.
			if ( !bitmap.compress( saveFile.endsWith( "jpg" ) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, level, fos ) ) {
				lastError = "save.failed";
				return null;
			}
		}
		catch ( final IOException e ) {
			TinyLog.logErrorWithThrowable( "IOException of compress", e ); //$NON-NLS-1$
			lastError = "save.failed";
			return null;
		}
		finally {
			// The stream is closed on every path, including the early returns inside try.
			if ( fos != null ) {
				try {
					fos.close();
				}
				catch ( final IOException e ) {
					// закрытие не влияет на результат
				}
			}
		}
		return saveFile;
	}

	// -----------------------------------------------
	// Приватная часть
	// -----------------------------------------------

	/**
	 * Создание Bitmap из массива raw-байтов
	 *
	 * @param format  Формат пикселов (PixelFormat)
	 * @param width   just width
	 * @param height  just height
	 * @param rawData Массив пикселов изображения
	 * @return Bitmap
	 */
	private static Bitmap decodeRaw ( final int format, final int width, final int height, final byte[] rawData )
	{
		Bitmap.Config config = null;
		Bitmap bitmap = null;

		// Only these three PixelFormat values map to a config; any other returns null.
		switch ( format ) {
			case PixelFormat.RGBA_8888:
				config = Bitmap.Config.ARGB_8888;
				break;
			case PixelFormat.RGB_565:
				config = Bitmap.Config.RGB_565;
				break;
			case PixelFormat.RGBA_4444:
				config = Bitmap.Config.ARGB_4444;
				break;
		}

		if ( config == null ) {
			TinyLog.logErrorFormat( "Unsupported pixel format=%s", format );
		}
		else {
			bitmap = Bitmap.createBitmap( width, height, config );
			// copyPixelsFromBuffer throws if rawData holds fewer than width*height*bytes-per-pixel
			// bytes.
			bitmap.copyPixelsFromBuffer( ByteBuffer.wrap( rawData ) );
		}
		return bitmap;
	}

	/**
	 * Снимает скриншот через команду screencap, выдаёт ошибки
	 */
	private static Bitmap captureViaScreencap ( final CaptureListener callback )
	{
		Bitmap capture = null;
		Process process = null;

		try {
			// Opens a root shell and feeds it the script on stdin, so the command runs as root.
			final String[] cmd = { "su", "-c", "sh" };
			// screencap -p writes a PNG to stdout; exit ends the shell so the output stream
			// closes.
			final String script = "screencap -p; exit\n";

			process = Runtime.getRuntime().exec( cmd );

			final BufferedWriter osw = new BufferedWriter( new OutputStreamWriter( process.getOutputStream() ) );
			osw.write( script );
			osw.flush();

			final BufferedInputStream buffer = new BufferedInputStream( process.getInputStream() );
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// inMutable asks for a mutable bitmap instead of the default immutable one.
			options.inMutable = true;
			// decodeStream reads the PNG straight from the shell output and returns null if it
			// cannot decode it.
			capture = BitmapFactory.decodeStream( buffer, null, options );
			if ( callback != null && capture != null ) callback.onResult( CaptureStage.Prepared, null );
		}

		catch ( final Exception e ) {
			// Any exception gives a null result, so capture falls through to its next method.
			TinyLog.logErrorWithCause( "Screenshoter", "doScreenShotScreencap()", e ); //$NON-NLS-1$
		}
		finally {
			if ( process != null ) {
				try {
					// destroy kills the shell even if it is still running after decoding stops.
					process.destroy();
				}
				catch ( final Exception e ) {
					// процесс уже завершён
				}
			}
		}
		return capture;
	}

	public static String getLastError ()
	{
		return lastError;
	}

	public static boolean getBlank ()
	{
		return blank;
	}

}
