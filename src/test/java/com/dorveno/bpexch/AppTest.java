package com.dorveno.bpexch;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Base of the app's tests: a fresh server seeded from stubs/seed.json and nobody signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void resetServer() throws Exception {
		FirebaseDatabase.reset();
		FirebaseDatabase.loadSeed(AppTest.class.getResourceAsStream("/seed.json"));
		FirebaseAuth.getInstance().e();
		FirebaseAuth.getInstance().j.clear();
	}

	/** Creates an account and signs it in, as a finished registration leaves it. */
	static FirebaseUser signIn(String email, String password) {
		FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
		idle();
		return FirebaseAuth.getInstance().getCurrentUser();
	}

	static DatabaseReference db(String path) {
		return FirebaseDatabase.getInstance().getReference(path);
	}

	static void idle() {
		ShadowLooper.idleMainLooper();
	}
}
