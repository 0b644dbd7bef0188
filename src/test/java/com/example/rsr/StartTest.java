/*
 * Checks the splash screen, which animates the logo, saves a push registration id and after a
 * delay opens the login screen. Calling ServerTest.await loads ServerTest, and that runs its
 * static block, which starts the stub server.
 */
package com.example.rsr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bbg.rsr.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashRegistersForPushesThenOpensLogin() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertNotNull(splash.findViewById(R.id.logo).getAnimation());
		ServerTest.await(() -> !new SessionManager(splash).getRegId().isEmpty());
		// Moves the main looper 3 seconds ahead, past the splash delay, so the login screen is
		// started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		LoginActivity login = ServerTest.next(splash, LoginActivity.class);
		assertNotNull(login.findViewById(R.id.userid));
		assertNotNull(login.findViewById(R.id.forgetpassword));
		assertFalse(login.isFinishing());
		System.out.println("SplashActivity landed on " + login.getLocalClassName());
	}
}
