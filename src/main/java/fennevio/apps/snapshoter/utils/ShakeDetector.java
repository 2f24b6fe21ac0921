package fennevio.apps.snapshoter.utils;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;

import unnamed.TinyLog;

/**
 * Counts accelerometer jolts and calls the listener after three strong ones within the shake
 * window.
 */
public final class ShakeDetector implements SensorListener {

	/** Time that the last shake was detected */
	private long lastShakeTime;

	/** Time of the last processed sample */
	private long lastSampleTime;

	private SensorManager sensorManager;
	private Context context;
	private int threshold;
	private Callback listener;
	private float lastX = -1.0f;
	private float lastY = -1.0f;
	private float lastZ = -1.0f;
	private long lastTriggerTime;
	private int shakeCount = 0;

	public ShakeDetector (final Context ctx)
	{
		this.context = ctx;
		this.threshold = 800;
		// Registration happens in the constructor; stop must be called to release the sensor.
		this.start();
	}

	public final void stop ()
	{
		if ( sensorManager != null ) {
			sensorManager.unregisterListener( this, SensorManager.SENSOR_ACCELEROMETER );
			sensorManager = null;
		}
	}

	public final boolean start ()
	{
		boolean success = true;
		sensorManager = (SensorManager) context.getSystemService( Context.SENSOR_SERVICE );
		if ( sensorManager == null ) {
			TinyLog.logErrorWithThrowable( "ShakerService: %s", new UnsupportedOperationException( "Sensors not supported" ) );
			success = false;
		}
		else {
			boolean supported = sensorManager.registerListener( this, SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME );
			if ( !supported ) {
				sensorManager.unregisterListener( this, SensorManager.SENSOR_ACCELEROMETER );
				TinyLog.logErrorWithThrowable( "ShakerService: %s", new UnsupportedOperationException( "Accelerometer not supported" ) );
				success = false;
			}
		}
		return success;
	}

	/**
	 * Set the shake threshold. A lower value detects more subtle shakes but
	 * risks false positives. The default threshold is 800.
	 * 
	 * @param percentage
	 *          множитель для порога 800
	 */
	public final void setThreshold ( final float percentage )
	{
		// The value is a multiplier of 800; for example, 0.5 gives 400, which detects gentler
		// shakes.
		this.threshold = Math.round( 800 * percentage );
	}

	public final void setListener ( final Callback callback )
	{
		this.listener = callback;
	}

	@Override
	public final void onAccuracyChanged ( int sensor, int accuracy )
	{
	}

	@Override
	public final void onSensorChanged ( final int sensor, final float[] values )
	{
		if ( sensor == SensorManager.SENSOR_ACCELEROMETER ) {
			final long now = System.currentTimeMillis();
			// Strong samples further apart than this restart the count.
			final long SHAKE_WINDOW_TIME_INTERVAL = 500;


			// Если дольше 0.5 секунды - то это уже не те трясения.
			if ( ( now - lastShakeTime ) > SHAKE_WINDOW_TIME_INTERVAL ) {
				shakeCount = 0;
			}

			final long SHAKE_SAMPLE_INTERVAL = 130;


			// Обрабатываем показания не чаще раза в 130 мс
			if ( ( now - lastSampleTime ) > SHAKE_SAMPLE_INTERVAL ) {
				// Always more than 130 ms here, so there is no division by zero. The first sample
				// compares against -1 and may produce a spurious jolt.
				long timeDiff = now - lastSampleTime;

				lastSampleTime = now;
				final float deltaX = values[0] - lastX;
				final float deltaY = values[1] - lastY;
				final float deltaZ = values[2] - lastZ;


				// Скорость изменения ускорения
				final double speed = Math.sqrt( deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ ) / timeDiff * 10000;

				// Если скорость больше порога - считаем встряской
				if ( speed > this.threshold ) {
					// Нужно минимум 3 встряски подряд, срабатывание не чаще раза в секунду
					if ( ( ++shakeCount >= 3 ) && ( now - lastTriggerTime > 1000 ) ) {
						lastTriggerTime = now;
						shakeCount = 0;
						if ( listener != null ) {
							listener.onShake();
						}
					}
					// Only strong samples refresh this, so weak samples in between don't reset the
					// window.
					lastShakeTime = now;
				}

				// Запоминаем последние показания
				lastX = values[0];
				lastY = values[1];
				lastZ = values[2];

			}
		}
	}
}
