/*
 * Drives the sign-up, sign-in, password and profile screens under Robolectric against a
 * StubServer, pressing the same buttons a user would and then checking the server's records, the
 * session and the screen that opened next. Phone.setUp gives each test a fresh server, and
 * Phone.settle lets the pending requests and their replies finish before anything is checked.
 * Phone.next reports the activity a screen started, or null when it started none, which is how the
 * tests tell a refused sign-in from an accepted one. The photo tests also stand in for the gallery
 * and the camera.
 */
package com.sytenia.design.forusall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.LoginRegister.Login;
import com.sytenia.design.forusall.LoginRegister.Register;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import server.StubServer;

/** Accounts: register, sign in, forgot password, log out, profile and password in Settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer server;
    private String email;

    @Before
    public void setUp() {
        server = Phone.setUp();
        // The nanosecond time gives each test an address of its own, so a user added by one test
        // cannot answer for another.
        email = "user" + System.nanoTime() + "@example.org";
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the Login screen itself, not the screen it opens, so a caller can check whether
     * anything was started after a failed attempt.
     */
    private Activity signInThroughLogin(String password) {
        Login login = Phone.start(Login.class);
        type(login, R.id.login_email, email);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_button).performClick();
        Phone.settle();
        return login;
    }

    /** Signs in as the given server user by the Login screen and returns the home screen. */
    private HD_HomeScreenActivity home(String password) {
        // The cast fails the test if the sign-in opened anything other than the home screen; a
        // refused sign-in gives null, which casts without error.
        return (HD_HomeScreenActivity) Phone.next(signInThroughLogin(password));
    }

    @Test
    public void registeringOpensHomeWithTheNameInTheDrawer() {
        Login login = Phone.start(Login.class);
        login.findViewById(R.id.go_to_register).performClick();
        Activity register = Phone.next(login);
        assertTrue(register instanceof Register);
        type(register, R.id.register_name, "Zoe");
        type(register, R.id.register_email, email);
        type(register, R.id.register_password, "pass1");
        register.findViewById(R.id.register_button).performClick();
        Phone.settle();

        Activity home = Phone.next(register);
        assertTrue(home instanceof HD_HomeScreenActivity);
        // The drawer header shows the name typed at registration, without the user signing in
        // again.
        assertEquals("Zoe", ((TextView) home.findViewById(R.id.user_name_header)).getText().toString());
        assertTrue(new UserSessionManager(home).isUserRegistered());
        // Checked on the server as well, so the name was actually posted and not only shown
        // locally.
        assertEquals("Zoe", server.userByEmail(email).get("name"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheRightOneSignsIn() {
        Map<String, String> user = server.addUser("Ann", email, "right1");
        Activity login = signInThroughLogin("wrong");
        // The text comes from the server's reply, so the app shows the server's message as it is.
        assertEquals("Wrong e-mail address or password", Phone.alert());
        assertFalse(new UserSessionManager(login).isUserLoggedIn());
        // A refused sign-in opens no screen and leaves the session logged out.
        assertNull(Phone.next(login));

        HD_HomeScreenActivity home = home("right1");
        assertNotNull(home);
        // The session keeps the id the server assigned, and the next line checks that no value in
        // the AndroidPref preferences equals the password.
        assertEquals(user.get("rId"), new UserSessionManager(home).getUserid());
        assertFalse(home.getSharedPreferences("AndroidPref", 0).getAll().containsValue("right1"));
        assertEquals("Ann", ((TextView) home.findViewById(R.id.user_name_header)).getText().toString());
    }

    @Test
    public void anEmptyEmailGetsTheAppsAlertAndPostsNothing() {
        Login login = Phone.start(Login.class);
        type(login, R.id.login_password, "secret");
        login.findViewById(R.id.login_button).performClick();
        Phone.settle();
        // An empty e-mail is caught by the app's own check, so the alert uses the app's string and
        // the Login screen starts nothing.
        assertEquals(login.getString(R.string.login_enter_email), Phone.alert());
        assertNull(Phone.next(login));
    }

    @Test
    public void forgotPasswordMailsANewPasswordThatSignsIn() {
        server.addUser("Ann", email, "old1");
        Login login = Phone.start(Login.class);
        login.findViewById(R.id.forgot_password).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        ((EditText) forgot.findViewById(R.id.forgot_email)).setText(email);
        forgot.findViewById(R.id.forgot_send).performClick();
        Phone.settle();
        assertEquals("A new password has been sent to your e-mail address", Phone.alert());

        String mail = server.lastMailTo(email);
        // Skips the 13 characters of "password is: " and trims the rest, so a mail ending
        // "password is: k3x9\n" gives "k3x9", which must then sign in.
        String newPassword = mail.substring(mail.indexOf("password is: ") + 13).trim();
        assertTrue(home(newPassword) instanceof HD_HomeScreenActivity);
    }

    @Test
    public void loggingOutClearsSessionAndLocalChartsAndOpensLogin() {
        server.addUser("Ann", email, "pw");
        HD_HomeScreenActivity home = home("pw");
        // A local chart is stored first so the test can show that logging out deletes it.
        new DBHelper(home).insertContact(home, "Ann", "Delhi", "05-03-1990", "09:05", "05 03 1990 03:35",
                "28.65,77.23", "", "", "", "");
        Phone.tapDrawerItem(home, home.getString(R.string.logout));
        // Logging out first asks for confirmation, and only the dialog's logout button goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.alertLogoutButton).performClick();
        Phone.settle();

        assertFalse(new UserSessionManager(home).isUserLoggedIn());
        assertTrue(new DBHelper(home).getAllCotacts().isEmpty());
        // Read from the application's record of started activities, where the Login start is
        // expected to appear.
        Intent next = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
    }

    /** The gallery: answers a pick with the image file a user chose. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before each pick; every query returns this path.
         */
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row with only the DATA column, whatever the URI or projection, so any picked
            // media URI resolves to the file in picture.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Picking only reads, so the write methods change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Decoding the picked file needs the phone's native graphics, as in the README's start. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsChangeTheNameAndTheGalleryPhoto() throws Exception {
        Map<String, String> user = server.addUser("Ann", email, "pw");
        HD_HomeScreenActivity home = home("pw");
        Phone.tapDrawerItem(home, home.getString(R.string.Settings));
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ((EditText) home.findViewById(R.id.name_of_user)).setText("Ann Lee");

        // A new photo, then another: the drawer header shows each at once.
        for (int width : new int[]{40, 20}) {
            // Widths 40 and then 20, with height 30, so the header image of the second photo can
            // be told apart from the first by its width.
            File file = new File(home.getCacheDir(), "me" + width + ".png");
            ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            Gallery.picture = file.getPath();
            home.findViewById(R.id.profile_pic_change_button).performClick();
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Item 1 of the choice dialog is the gallery; the camera test below uses item 0.
            choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
            ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
            shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            home.findViewById(R.id.save_profile).performClick();
            Phone.settle();

            Map<String, String> saved = server.userById(user.get("rId"));
            assertEquals("Ann Lee", saved.get("name"));
            // The server holds exactly the bytes of the chosen file, and a byte-for-byte match is
            // possible because the picked file is the one made here.
            assertArrayEquals(Files.readAllBytes(file.toPath()), server.picture(saved.get("profile")));
            assertEquals("Ann Lee", HD_HomeScreenActivity.user_name_header.getText().toString());
            Drawable header = null;
            // The header loads its image asynchronously, so this polls up to 50 times at 100 ms,
            // about 5 seconds, until a bitmap of the expected width appears; header starts as
            // null, so the loop always runs at least once.
            for (int i = 0; i < 50 && !(header instanceof BitmapDrawable && ((BitmapDrawable) header).getBitmap().getWidth() == width); i++) {
                Thread.sleep(100);
                Phone.settle();
                header = HD_HomeScreenActivity.profile_pc_imageview.getDrawable();
            }
            assertEquals(width, ((BitmapDrawable) header).getBitmap().getWidth());
        }
    }

    /** A camera app answers with the photo as a small bitmap in the "data" extra and no URI. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsUploadTheCameraPhoto() {
        Map<String, String> user = server.addUser("Ann", email, "pw");
        HD_HomeScreenActivity home = home("pw");
        Phone.tapDrawerItem(home, home.getString(R.string.Settings));
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Shoot";
        // Registers a camera app for the capture intent, so that intent has an activity to resolve
        // to.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        home.findViewById(R.id.profile_pic_change_button).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        ShadowActivity.IntentForResult shot = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        shadowOf(home).receiveResult(shot.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        home.findViewById(R.id.save_profile).performClick();
        Phone.settle();

        byte[] uploaded = server.picture(server.userById(user.get("rId")).get("profile"));
        assertNotNull(uploaded);
        // The upload is compared by its decoded width and not byte for byte, since the returned
        // bitmap has no source file to compare against.
        assertEquals(40, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth());
    }

    @Test
    public void settingsChangeThePasswordThenOnlyTheNewOneSignsIn() {
        server.addUser("Ann", email, "old1");
        HD_HomeScreenActivity home = home("old1");
        Phone.tapDrawerItem(home, home.getString(R.string.Settings));
        home.findViewById(R.id.change_password).performClick();
        Activity change = Phone.next(home);
        type(change, R.id.current_password, "old1");
        type(change, R.id.new_password, "new2");
        type(change, R.id.confirm_password, "new2");
        change.findViewById(R.id.change_password).performClick();
        Phone.settle();

        // Logs out through the session manager, not the drawer, so that only the password change
        // is under test.
        new UserSessionManager(home).logoutUser(home);
        assertFalse(new UserSessionManager(home).isUserLoggedIn());
        signInThroughLogin("old1");
        // The old password now fails with the server's message, and only the new one opens the
        // home screen.
        assertEquals("Wrong e-mail address or password", Phone.alert());
        assertTrue(home("new2") instanceof HD_HomeScreenActivity);
    }
}
