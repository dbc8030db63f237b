package com.privonor.gameguide.activity;

import static com.privonor.gameguide.activity.AppLauncher.text;
import static org.junit.Assert.*;

import android.widget.ListView;

import com.bellebex.core.ApiFactory;
import com.bellebex.core.LibException;
import com.bellebex.core.ServiceProvider;
import com.bellebex.core.api.GameService;
import com.bellebex.core.http.auth.Authorization;
import com.privonor.gameguide.entity.Article;
import com.privonor.gameguide.tinythief.R;

import example.gameportal.PortalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GuideRefreshTest {

	private static MainActivity startWithPortal() throws Exception {
		PortalServer portal = new PortalServer(Integer.getInteger("http.proxyPort"));
		try {
			return (MainActivity) AppLauncher.startApp();
		} finally {
			portal.stop();
		}
	}

	@Test
	public void refreshAddsOnlyNewArticlesAndSavesTheAnswer() throws Exception {
		MainActivity activity = startWithPortal();
		assertEquals("07", text(activity, R.id.tvCountLeft));
		assertEquals("12", text(activity, R.id.tvCountRight));
		ListView list = (ListView) activity.findViewById(R.id.lvList);
		Set<String> urls = new HashSet<>();
		for (int tab : new int[] {R.id.llRight, R.id.llLeft}) {
			activity.findViewById(tab).performClick();
			for (int i = 0; i < list.getCount(); i++) {
				urls.add(((Article) list.getItemAtPosition(i)).getUrl());
			}
		}
		assertEquals(19, urls.size());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/portal/data/com.gameportal.example.game.json")),
				Files.readAllBytes(new File(activity.getFilesDir(), "gameguide.txt").toPath()));
	}

	@Test
	public void failedFetchListsTheSavedAnswerAndShowsTheTip() throws Exception {
		startWithPortal();
		MainActivity offline = (MainActivity) AppLauncher.startApp();
		assertEquals("07", text(offline, R.id.tvCountLeft));
		assertEquals("12", text(offline, R.id.tvCountRight));
		assertEquals(offline.getString(R.string.str_tip_turn_on_net), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameServiceFailuresHaveTheirCodes() throws Exception {
		GameService service = ApiFactory.getGameService(new Authorization(ServiceProvider.SelfService));
		assertEquals(3, errorCode(service, ""));
		assertEquals(LibException.NETWORK_ERROR, errorCode(service, "com.gameportal.example.game"));
		PortalServer portal = new PortalServer(Integer.getInteger("http.proxyPort"));
		try {
			assertEquals(LibException.HTTP_ERROR, errorCode(service, "com.gameportal.example.unknown"));
		} finally {
			portal.stop();
		}
	}

	private static int errorCode(GameService service, String appId) {
		try {
			service.getGameGuide(appId);
			return 0;
		} catch (LibException e) {
			return e.getErrorCode();
		}
	}
}
