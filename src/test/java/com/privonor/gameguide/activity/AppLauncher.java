package com.privonor.gameguide.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privonor.gameguide.tinythief.R;

import example.gameportal.PortalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of the README's start command (-Dtest=AppLauncher; its name keeps it out of the
 * default test run): starts the portal stand-in unless -Dportal=off, launches the manifest's
 * launcher activity, lets its work finish, prints what the screen shows and saves it, and with the
 * menu open, as PNG files under target/. The tests start the app through startApp too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	static Activity startApp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		finishBackgroundWork();
		return activity;
	}

	/** Waits for the AsyncTasks started so far, then delivers their results on the main thread. */
	static void finishBackgroundWork() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(30, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launch() throws Exception {
		PortalServer portal = "off".equals(System.getProperty("portal"))
				? null : new PortalServer(Integer.getInteger("http.proxyPort"));
		try {
			MainActivity activity = (MainActivity) startApp();
			System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
			System.out.println("Tabs: " + text(activity, R.id.tvLeft) + " " + text(activity, R.id.tvCountLeft)
					+ " | " + text(activity, R.id.tvRight) + " " + text(activity, R.id.tvCountRight));
			ListView list = (ListView) activity.findViewById(R.id.lvList);
			ListAdapter adapter = list.getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, list);
				System.out.println("  " + text(row, R.id.tvDate).replace('\n', ' ') + "  " + text(row, R.id.tvTitle));
			}
			if (ShadowToast.getTextOfLatestToast() != null) {
				System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			}
			save(activity, "target/home.png");
			activity.toggle();
			save(activity, "target/home-menu.png");
		} finally {
			if (portal != null) {
				portal.stop();
			}
		}
	}

	static String text(Object parent, int id) {
		View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
		return ((TextView) view).getText().toString();
	}

	private static void save(Activity activity, String file) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to " + file);
	}
}
